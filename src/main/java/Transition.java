/** Slides a dialog up from the screen's bottom edge. */
public class Transition {
	/** The distance still to go, of length pixels, when elapsed ms of the delay have passed. */
	int distance(int length, long elapsed, Delay delay) {
		return elapsed >= delay.ms ? 0 : (int) (length - length * elapsed / delay.ms);
	}
}
