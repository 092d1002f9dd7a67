import javax.microedition.lcdui.Graphics;

/** A form shown for a while over the current form. */
public class Dialog extends Form {
	private Transition transition;
	/** How long the transition takes. */
	private Delay timeout;
	private int position;
	private long duration;
	private Form under;

	public Dialog(String title) {
		super(title);
	}

	/**
	 * Only "Center" centres the dialog and the item. Any other place just appends.
	 */
	public void add(Object where, Item item) {
		if ("Center".equals(where)) {
			setLayout(new FlowLayout(2));
			item.setLayout(4);
		}
		append(item);
	}

	public void setTransition(Transition transition) {
		this.transition = transition;
	}

	public void setTimeout(Delay timeout) {
		this.timeout = timeout;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/** Outer: room between the screen's edges and the dialog; else inside it. */
	public void setPadding(int top, int bottom, int left, int right, boolean outer) {
		insets.set(outer, top, bottom, left, right);
	}

	/** Blocks for the duration, then puts the form back. */
	public void show() {
		Device device = Device.getInstance();
		under = device.form;
		// margin order is 0 top, 1 start, 2 bottom, 3 end, as setPadding fills it.
		x = insets.margin[1];
		width = device.getWidth() - x - insets.margin[3];
		// The slide ends with the dialog this far below the screen's top.
		int top = position + insets.margin[0];
		height = device.getHeight() - top - insets.margin[2];
		device.setForm(this);
		long start = System.currentTimeMillis();
		// Runs until duration ms pass. A 40 ms sleep gives about 25 frames a second.
		for (long t = 0; t < duration; t = System.currentTimeMillis() - start) {
			// The offset shrinks to 0 over timeout ms. For example, 200 px is left at t=0 and 100
			// px at half the timeout.
			y = top + transition.distance(device.getHeight() - top, t, timeout);
			device.repaint();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
		// If no form was shown before, the dialog stays on screen.
		if (under != null) {
			device.setForm(under);
		}
	}

	public void paint(Graphics g) {
		// The form underneath is painted first, so the dialog covers it.
		if (under != null) {
			under.paint(g);
		}
		super.paint(g);
		g.drawRect(x, y, width - 1, height - 1);
	}
}
