/*
 * Shows an optional image with an optional label under it, and is selectable so that Form passes
 * it keys. A FIRE game action hands its command to Device.run, which calls the form's listener on
 * a new thread. Its preferred size is the wider of the image and the label, and their stacked
 * heights, plus spacing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** An image and its label below it; FIRE runs its command. */
public class ImageItem extends Item {
	private final Command command;
	AdImage image;

	public ImageItem(Command command) {
		this.command = command;
		selectable = true;
	}

	public void setImage(AdImage image) {
		this.image = image;
	}

	public int getPreferredWidth() {
		int w = image == null ? 0 : image.image.getWidth();
		if (label != null) {
			w = Math.max(w, Font.getDefaultFont().stringWidth(label));
		}
		return w + insets.spacing[1] + insets.spacing[3];
	}

	public int getPreferredHeight() {
		int h = imageHeight() + (label == null ? 0 : Font.getDefaultFont().getHeight());
		return h + insets.spacing[0] + insets.spacing[2];
	}

	private int imageHeight() {
		return image == null ? 0 : image.image.getHeight();
	}

	public void paint(Graphics g) {
		if (image != null) {
			g.drawImage(image.image, start(image.image.getWidth()), y + insets.spacing[0], Graphics.TOP | Graphics.LEFT);
		}
		if (label != null) {
			// The label starts just below the image, or at the top spacing when there is no image.
			drawLine(g, label, imageHeight());
		}
	}

	public void keyPressed(int key) {
		Device device = Device.getInstance();
		if (device.getGameAction(key) == Canvas.FIRE) {
			device.run(command);
		}
	}
}
