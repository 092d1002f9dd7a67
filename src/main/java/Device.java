import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** The one Canvas: shows a form, puts its commands on the soft keys, passes it the keys. */
public class Device extends Canvas implements CommandListener {
	private static Device instance;
	Form form;
	Vector softKeys = new Vector();

	/**
	 * Must run before any form shows, because getInstance is null until then.
	 */
	public static void init(MIDlet midlet) {
		instance = new Device();
		instance.setCommandListener(instance);
		Display.getDisplay(midlet).setCurrent(instance);
	}

	public static Device getInstance() {
		return instance;
	}

	void setForm(Form form) {
		this.form = form;
		showCommands();
	}

	/** Puts the form's commands, as labelled now, on the soft keys. */
	private void showCommands() {
		for (int i = 0; i < softKeys.size(); i++) {
			// Remove the previous form's keys first, or they would stay beside the new ones.
			removeCommand((javax.microedition.lcdui.Command) softKeys.elementAt(i));
		}
		softKeys.removeAllElements();
		for (int i = 0; i < form.commands.size(); i++) {
			String label = ((Command) form.commands.elementAt(i)).getLabel();
			// Priority i keeps the form's command order.
			javax.microedition.lcdui.Command c = new javax.microedition.lcdui.Command(label, javax.microedition.lcdui.Command.SCREEN, i);
			softKeys.addElement(c);
			addCommand(c);
		}
		repaint();
	}

	public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
		// A key's index in softKeys matches its command's index in form.commands, as showCommands
		// built them.
		run((Command) form.commands.elementAt(softKeys.indexOf(c)));
	}

	/** Runs the command on a new thread, so that a dialog can wait. */
	void run(final Command command) {
		// Read before the thread starts, so the listener belongs to the form shown when the
		// command came.
		final ActionListener listener = form.listener;
		new Thread() {
			public void run() {
				listener.actionPerformed(new CommandEvent(command));
				// Rebuild the keys after the listener, since it may have changed labels or the
				// form.
				showCommands();
			}
		}.start();
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		// form is null until the first setForm.
		if (form != null) {
			form.paint(g);
		}
	}

	protected void keyPressed(int key) {
		form.keyPressed(key);
		repaint();
	}
}
