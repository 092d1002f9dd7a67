/*
 * Base of every widget. It holds position and size relative to the container, its Insets, an
 * alignment value and a label. Subclasses supply preferred size and painting, and keyPressed does
 * nothing unless overridden.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A widget; x and y are relative to its container. */
public abstract class Item {
	int x, y, width, height;
	Insets insets = new Insets();
	boolean rtl;
	/** Where the content sits inside the item's width: 3 end, 4 center, else start. */
	int layout;
	String label;
	boolean selectable;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Insets getInsets() {
		return insets;
	}

	public boolean isRtl() {
		return rtl;
	}

	public void setRtl(boolean rtl) {
		this.rtl = rtl;
	}

	public void setLayout(int alignment) {
		layout = alignment;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

	public abstract void paint(Graphics g);

	public void keyPressed(int key) {
	}

	/** Where content w pixels wide starts. */
	int start(int w) {
		// Room is the free width left after the start and end spacing and the content. Example:
		// width 100, spacing 2 per side and content 40 give room 56. Centre then starts at x+2+28
		// = x+30, and end at x+2+56 = x+58.
		int room = width - insets.spacing[1] - insets.spacing[3] - w;
		return x + insets.spacing[1] + (layout == 4 ? room / 2 : layout == 3 ? room : 0);
	}

	void drawLine(Graphics g, String text, int dy) {
		// The text's top sits dy pixels below the top spacing; callers pass a line offset or the
		// image height.
		g.drawString(text, start(Font.getDefaultFont().stringWidth(text)), y + insets.spacing[0] + dy, Graphics.TOP | Graphics.LEFT);
	}
}
