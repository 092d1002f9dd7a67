/*
 * A single line of text whose preferred size is its default-font width and height plus spacing. It
 * is drawn with the item's alignment.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** One line of text. */
public class Label extends Item {
	public Label(String text) {
		setLabel(text);
	}

	public int getPreferredWidth() {
		return Font.getDefaultFont().stringWidth(label) + insets.spacing[1] + insets.spacing[3];
	}

	public int getPreferredHeight() {
		return Font.getDefaultFont().getHeight() + insets.spacing[0] + insets.spacing[2];
	}

	public void paint(Graphics g) {
		drawLine(g, label, 0);
	}
}
