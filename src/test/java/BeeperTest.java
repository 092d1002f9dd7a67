import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Drives Beeper in the headless emulator, as the host does. */
public class BeeperTest {
	interface Condition {
		boolean holds() throws Exception;
	}

	/** Starts Beeper with the JAD (or none) and returns it, or null once it has ended. */
	static Beeper start(String jad) {
		Headless.main(jad == null ? new String[] {"--appclassloader", "system", "Beeper"}
			: new String[] {"--appclassloader", "system", "Beeper", "--propertiesjad", "stubs/" + jad});
		Object midlet = MIDletBridge.getCurrentMIDlet();
		return midlet instanceof Beeper ? (Beeper) midlet : null;
	}

	static void await(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static Form form() {
		return Device.getInstance().form;
	}

	static String softKeys() {
		Device device = Device.getInstance();
		String labels = "";
		for (int i = 0; i < device.softKeys.size(); i++) {
			labels += ((javax.microedition.lcdui.Command) device.softKeys.elementAt(i)).getLabel() + ";";
		}
		return labels;
	}

	@Test
	public void startsWithTextAd() {
		assertNotNull(start("text-ad.jad"));
		assertEquals("Beeper", form().title);
		assertEquals("Your ad could be here", form().getItem(0).label);
		assertEquals("Interval (sec):", form().getItem(1).label);
		assertEquals("Click ad;Exit;Start;About;", softKeys());
	}

	@Test
	public void startsWithImageAd() {
		start("image-ad.jad");
		ImageItem banner = (ImageItem) form().getItem(0);
		assertNotNull(banner.image);
		assertNull(banner.label);
	}

	@Test
	public void withoutAdShowsErrorAndEnds() {
		long started = System.currentTimeMillis();
		assertNull(start(null));
		assertTrue(System.currentTimeMillis() - started >= 5000);
		assertEquals("Error", form().title);
		MessageBody message = (MessageBody) form().getItem(0);
		assertEquals(2 * Font.getDefaultFont().getHeight() + 4, message.height);
	}
}
