/*
 * A screen that fills the device canvas. show sizes it to the canvas and hands it to Device, which
 * puts its commands on the soft keys and calls back paint and keyPressed. Painting fills the
 * background and a title bar using theme colours from Cache, then paints the items shifted below
 * the bar.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A screen: a title bar, items below it, and commands. */
public class Form extends Container {
	String title;
	Vector commands = new Vector();
	ActionListener listener;

	public Form(String title) {
		this.title = title;
	}

	public void setTitle(String title) {
		this.title = title;
		Device.getInstance().repaint();
	}

	public void addCommand(Command command) {
		commands.addElement(command);
	}

	public void setCommandListener(ActionListener listener) {
		this.listener = listener;
	}

	public void show() {
		Device device = Device.getInstance();
		x = y = 0;
		width = device.getWidth();
		height = device.getHeight();
		device.setForm(this);
	}

	public void paint(Graphics g) {
		Cache cache = Cache.getInstance();
		// The bar is the default font's height plus 2 pixels above and 2 below the title text.
		int titleHeight = Font.getDefaultFont().getHeight() + 4;
		g.setColor(cache.color("bg", 0xFFFFFF));
		g.fillRect(x, y, width, height);
		g.setColor(cache.color("title", 0x000080));
		g.fillRect(x, y, width, titleHeight);
		// The title text is drawn in the background colour on top of the title colour.
		g.setColor(cache.color("bg", 0xFFFFFF));
		g.drawString(title, x + 2, y + 2, Graphics.TOP | Graphics.LEFT);
		g.setColor(cache.color("fg", 0x000000));
		g.translate(0, titleHeight);
		super.paint(g);
		g.translate(0, -titleHeight);
	}

	public void keyPressed(int key) {
		for (int i = 0; i < getItemCount(); i++) {
			// Every selectable item receives each key, not just one focused item.
			if (getItem(i).selectable) {
				getItem(i).keyPressed(key);
			}
		}
	}
}
