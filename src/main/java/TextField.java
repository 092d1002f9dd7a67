/*
 * A one-row message body with a four-column minimum width. Its preferred width adds room for the
 * input mode text, which paint draws right-aligned at the top end corner.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A one-row field showing its input mode. */
public class TextField extends MessageBody {
	private String inputMode = "";

	public TextField(String text) {
		super(1, 4, 0);
		setText(text);
	}

	public void setInputMode(String inputMode) {
		this.inputMode = inputMode;
	}

	public int getPreferredWidth() {
		return super.getPreferredWidth() + Font.getDefaultFont().stringWidth(inputMode) + 2;
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.drawString(inputMode, x + width - insets.spacing[3], y + insets.spacing[0], Graphics.TOP | Graphics.RIGHT);
	}
}
