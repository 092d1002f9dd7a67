/*
 * Runs the Beeper MIDlet in the headless emulator with a JAD from stubs and checks it through
 * Device's state. start launches it, while form and softKeys read the current screen. press finds
 * a soft key by label and fires it through commandAction, which runs the command on a new thread.
 * await then polls for the result that thread produces.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Drives Beeper in the headless emulator, as the host does. */
public class BeeperTest {
	/** Starts Beeper with the JAD (or none) and returns it, or null once it has ended. */
	static Beeper start(String jad) {
		Headless.main(jad == null ? new String[] {"--appclassloader", "system", "Beeper"}
			: new String[] {"--appclassloader", "system", "Beeper", "--propertiesjad", "stubs/" + jad});
		Object midlet = MIDletBridge.getCurrentMIDlet();
		return midlet instanceof Beeper ? (Beeper) midlet : null;
	}

	static void await(Callable<Boolean> condition) throws Exception {
		// Polls every 20 ms and fails once 10 seconds pass without the condition holding.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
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

	static void press(String label) {
		Device device = Device.getInstance();
		for (int i = 0; i < device.softKeys.size(); i++) {
			javax.microedition.lcdui.Command c = (javax.microedition.lcdui.Command) device.softKeys.elementAt(i);
			if (c.getLabel().equals(label)) {
				// If several soft keys share the label, each of them is fired.
				device.commandAction(c, device);
			}
		}
	}

	@Test
	public void startsWithTextAd() throws Exception {
		Beeper beeper = start("text-ad.jad");
		assertNotNull(beeper);
		assertEquals("Beeper", form().title);
		assertEquals("Your ad could be here", form().getItem(0).label);
		assertEquals("Interval (sec):", form().getItem(1).label);
		assertEquals("Click ad;Exit;Start;About;", softKeys());
		// The host pauses and restarts the MIDlet when its window is minimized and restored
		Form shown = form();
		// assertSame checks that the restart shows the same form object rather than building a new
		// one.
		MIDletBridge.getMIDletAccess(beeper).pauseApp();
		MIDletBridge.getMIDletAccess(beeper).startApp();
		assertSame(shown, form());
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
		// The run without an ad must show its error for at least 5 seconds before ending.
		assertTrue(System.currentTimeMillis() - started >= 5000);
		assertEquals("Error", form().title);
		MessageBody message = (MessageBody) form().getItem(0);
		// Two lines of default font height plus the default 2 pixels of spacing above and below.
		assertEquals(2 * Font.getDefaultFont().getHeight() + 4, message.height);
	}

	@Test
	public void startAndStopToggleTheBeep() throws Exception {
		Beeper beeper = start("text-ad.jad");
		Field field = Beeper.class.getDeclaredField("updateThread");
		field.setAccessible(true);
		UpdateThread thread = (UpdateThread) field.get(beeper);
		// Device passes the key to each selectable item of the current form.
		Device.getInstance().keyPressed('2');
		press("Start");
		// A played tone sets next to now plus interval times 1000 ms, so a value over 1.5 s ahead
		// shows the beeper is running.
		await(() -> thread.next > System.currentTimeMillis() + 1500);
		assertEquals("Beeper ON", form().title);
		assertTrue(softKeys().contains("Stop"));
		press("Stop");
		// next drops back to 0 once UpdateThread sees the beeper stopped.
		await(() -> thread.next == 0);
		assertEquals("Beeper OFF", form().title);
	}

	@Test
	public void startTakesOnlyAPositiveNumber() throws Exception {
		Beeper beeper = start("text-ad.jad");
		Device device = Device.getInstance();
		press("Start");
		// Gives the command thread time to act before checking that Start was refused.
		Thread.sleep(300);
		assertFalse(beeper.running);
		device.keyPressed('a');
		device.keyPressed('7');
		// Key -8 removes the last accepted character.
		device.keyPressed(-8);
		device.keyPressed('0');
		press("Start");
		await(() -> beeper.running);
		assertEquals("1", ((MessageBody) form().getItem(2)).getText());
		press("Stop");
	}

	@Test
	public void aboutShowsDialogThenGivesFormBack() throws Exception {
		start("text-ad.jad");
		Form main = form();
		press("About");
		await(() -> "About".equals(form().title));
		// The dialog blocks for its duration. Afterwards the main form returns, and showCommands
		// puts its soft keys back.
		await(() -> form() == main && softKeys().endsWith("About;"));
	}

	@Test
	public void exitEnds() throws Exception {
		Beeper beeper = start("text-ad.jad");
		press("Exit");
		// Exit ends the MIDlet, so the emulator's current MIDlet changes.
		await(() -> MIDletBridge.getCurrentMIDlet() != beeper);
	}

	@Test
	public void clickAdReachesLoader() throws Exception {
		start("text-ad.jad");
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		// AdLoader.refresh prints "Ad clicked", so capturing System.out shows that a click reached
		// it.
		System.setOut(new PrintStream(seen, true));
		try {
			press("Click ad");
			await(() -> seen.toString().contains("Ad clicked"));
			seen.reset();
			// The same output must follow key -5, a path through the form's items rather than the
			// soft key.
			Device.getInstance().keyPressed(-5);
			await(() -> seen.toString().contains("Ad clicked"));
		} finally {
			System.setOut(out);
		}
	}
}
