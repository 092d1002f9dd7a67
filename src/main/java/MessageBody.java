/*
 * A text item that can be edited from keys. lines wraps the text to a pixel width, and painting
 * and the preferred height are built on it. Preferred width is at least columns times the width of
 * '0', and at least the longest unwrapped line. Preferred height is at least rows lines.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Text broken at '\n' and at spaces to fit its width. */
public class MessageBody extends Item {
	private final int rows;
	private final int columns;
	/** 2: digits only. */
	private int constraints;
	private String text = "";
	private boolean editable;

	public MessageBody(int rows, int columns, int constraints) {
		this.rows = rows;
		this.columns = columns;
		this.constraints = constraints;
		selectable = true;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setConstraints(int constraints) {
		this.constraints = constraints;
	}

	/** The lines that fit w pixels; a wider word stands alone. */
	Vector lines(int w) {
		Font font = Font.getDefaultFont();
		Vector lines = new Vector();
		String line = null;
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			// A virtual '\n' past the end flushes the last word and line, so no step is needed
			// after the loop.
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (c == ' ' || c == '\n') {
				String word = text.substring(start, i);
				// Example: "ab cd\ne" gives "ab cd" and "e" at a wide width. Once "ab cd" no
				// longer fits, it gives "ab", "cd" and "e".
				if (line != null && font.stringWidth(line + " " + word) > w) {
					lines.addElement(line);
					line = null;
				}
				line = line == null ? word : line + " " + word;
				start = i + 1;
				if (c == '\n') {
					lines.addElement(line);
					line = null;
				}
			}
		}
		return lines;
	}

	public int getPreferredWidth() {
		Font font = Font.getDefaultFont();
		int w = columns * font.charWidth('0');
		Vector lines = lines(Integer.MAX_VALUE);
		for (int i = 0; i < lines.size(); i++) {
			w = Math.max(w, font.stringWidth((String) lines.elementAt(i)));
		}
		return w + insets.spacing[1] + insets.spacing[3];
	}

	public int getPreferredHeight() {
		// Wraps at the assigned width once one is set, else at the preferred width, minus the side
		// spacing.
		int w = (width > 0 ? width : getPreferredWidth()) - insets.spacing[1] - insets.spacing[3];
		return Math.max(rows, lines(w).size()) * Font.getDefaultFont().getHeight() + insets.spacing[0] + insets.spacing[2];
	}

	public void paint(Graphics g) {
		Vector lines = lines(width - insets.spacing[1] - insets.spacing[3]);
		for (int i = 0; i < lines.size(); i++) {
			drawLine(g, (String) lines.elementAt(i), i * Font.getDefaultFont().getHeight());
		}
		if (editable) {
			g.drawRect(x, y, width - 1, height - 1);
		}
	}

	public void keyPressed(int key) {
		if (!editable) {
			return;
		}
		// Key -8 deletes the last character; an empty text stays empty.
		if (key == -8) {
			if (text.length() > 0) {
				text = text.substring(0, text.length() - 1);
			}
		} else if ((key >= '0' && key <= '9') || (constraints != 2 && key >= ' ')) {
			text += (char) key;
		}
	}
}
