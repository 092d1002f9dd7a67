/*
 * Unit checks of layout, theme, resource and wrapping code. container builds a Container of a
 * given width and layout holding count anonymous items, each preferring itemWidth by 10 pixels.
 * The expected positions follow from these numbers and the default 2-pixel spacing.
 */
import static org.junit.Assert.*;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ToolkitTest {
	static Container container(int width, Layout layout, int count, final int itemWidth) {
		Container c = new Container();
		c.setWidth(width);
		c.setLayout(layout);
		for (int i = 0; i < count; i++) {
			c.append(new Item() {
				public int getPreferredWidth() {
					return itemWidth;
				}

				public int getPreferredHeight() {
					return 10;
				}

				public void paint(Graphics g) {
				}
			});
		}
		return c;
	}

	@Test
	public void flowLayoutWrapsAndCentresRows() {
		Container c = container(100, new FlowLayout(2), 3, 40);
		c.layout.layoutItems(c);
		assertEquals(11, c.getItem(0).x);
		assertEquals(51, c.getItem(1).x);
		assertEquals(31, c.getItem(2).x);
		assertEquals(2, c.getItem(1).y);
		assertEquals(12, c.getItem(2).y);
	}

	@Test
	public void flowLayoutPlacesRtlRowsRightToLeft() {
		Container c = container(100, new FlowLayout(), 2, 40);
		c.setRtl(true);
		c.layout.layoutItems(c);
		assertEquals(60, c.getItem(0).x);
		assertEquals(20, c.getItem(1).x);
	}

	@Test
	public void flowLayoutStretchSpreadsTheLeftover() {
		FlowLayout layout = new FlowLayout();
		Container c = container(44, layout, 3, 10);
		layout.setStretch(true);
		layout.layoutItems(c);
		assertEquals(13, c.getItem(1).width);
		assertEquals(14, c.getItem(2).width);
		// Layout.equals compares classes only, so this inequality depends on FlowLayout's own
		// equality reflecting the stretch setting.
		assertFalse(layout.equals(new FlowLayout()));
		layout.setStretch(false);
		layout.layoutItems(c);
		assertEquals(10, c.getItem(2).width);
		assertEquals(new FlowLayout(), layout);
	}

	@Test
	public void flowLayoutPreferredSizeWrapsOnlyInAWidth() {
		Container c = container(0, new FlowLayout(), 2, 40);
		// 84 is two 40-pixel items on one row plus 4, and 14 is one 10-pixel row plus 4. In width
		// 60 they wrap to two rows: 24.
		assertEquals(84, c.getPreferredWidth());
		assertEquals(14, c.getPreferredHeight());
		c.setWidth(60);
		assertEquals(24, c.getPreferredHeight());
	}

	@Test
	public void themeComesFromGreenRes() throws IOException {
		Resource resource = Resource.load("/green.res");
		Cache.getInstance().add(resource.getValue(resource.getKeys()[0]));
		assertEquals(0xE8F5E0, Cache.getInstance().color("bg", 0));
		// A missing key falls back to the default given.
		assertEquals(7, Cache.getInstance().color("none", 7));
		try {
			Resource.load("/none.res");
			fail();
		} catch (IOException e) {
		}
	}

	@Test
	public void messageBodyBreaksLinesToFitItsWidth() {
		// Starts the app in the emulator before any default-font measurements.
		BeeperTest.start("text-ad.jad");
		MessageBody body = new MessageBody(1, 1, 0);
		body.setText("ab cd\ne");
		assertEquals(2, body.lines(1000).size());
		body.setWidth(Font.getDefaultFont().stringWidth("ab cd") + 3);
		// The inner width is the "ab cd" width plus 3 minus 4, too narrow for "ab cd". That gives
		// three lines, "ab", "cd" and "e", plus 4 pixels of spacing.
		assertEquals(3 * Font.getDefaultFont().getHeight() + 4, body.getPreferredHeight());
	}
}
