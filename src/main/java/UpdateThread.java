import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/** Plays a tone every interval seconds while the beeper is running. */
public class UpdateThread extends Thread {
	private final Beeper beeper;
	/** When the next tone is due; 0 while the beeper is off. */
	long next;

	public UpdateThread(Beeper beeper) {
		this.beeper = beeper;
	}

	public void run() {
		while (true) {
			long now = System.currentTimeMillis();
			if (!beeper.running) {
				// Zero makes a tone due at once when the beeper starts again.
				next = 0;
			} else if (now >= next) {
				// Seconds to ms in long, so a large interval cannot overflow int.
				next = now + beeper.interval * 1000L;
				try {
					Manager.playTone(84, 200, 100);
				} catch (MediaException e) {
				}
			}
			try {
				// Polls every 100 ms, so starting and stopping take effect within about that time.
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}
}
