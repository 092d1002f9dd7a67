/** A length of time. */
public class Delay {
	final int ms;

	private Delay(int ms) {
		this.ms = ms;
	}

	/**
	 * Zero or negative means Transition gives distance 0 at once, so there is no slide.
	 */
	public static Delay millis(int ms) {
		return new Delay(ms);
	}
}
