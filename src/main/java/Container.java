/*
 * Groups child items and hands their placement and preferred size to a Layout, which is a
 * FlowLayout unless setLayout replaces it. measure sizes each child to its own preferred width and
 * height. paint places the children first, then draws them relative to the container's x and y.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** An item that holds items, placed by its layout. */
public class Container extends Item {
	Vector items = new Vector();
	Layout layout = new FlowLayout();

	public void append(Item item) {
		items.addElement(item);
	}

	public Item getItem(int i) {
		return (Item) items.elementAt(i);
	}

	public int getItemCount() {
		return items.size();
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public int getLayoutWidth() {
		return width;
	}

	/** Room for a scroll bar: none is drawn. */
	public int getGap() {
		return 0;
	}

	public void measure() {
		for (int i = 0; i < getItemCount(); i++) {
			Item item = getItem(i);
			item.setWidth(item.getPreferredWidth());
			item.setHeight(item.getPreferredHeight());
		}
	}

	public int getPreferredWidth() {
		return layout.preferredSize(this).getWidth();
	}

	public int getPreferredHeight() {
		return layout.preferredSize(this).getHeight();
	}

	public void paint(Graphics g) {
		// Layout runs on every paint, so items appended or resized since the last frame are placed
		// before they are drawn.
		layout.layoutItems(this);
		g.translate(x, y);
		for (int i = 0; i < getItemCount(); i++) {
			getItem(i).paint(g);
		}
		// Undoing the shift leaves the caller's origin as it was, which the parent's own translate
		// pairs rely on.
		g.translate(-x, -y);
	}
}
