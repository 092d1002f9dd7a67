/** Slides a dialog up from the screen's bottom edge. */
public class Transition {
	/** The distance still to go of length px after elapsed ms. */
	int distance(int length, long elapsed, Delay delay) {
		// For example, length 200 after 100 of 400 ms leaves 150. The cast comes after the long
		// division.
		return elapsed >= delay.ms ? 0 : (int) (length - length * elapsed / delay.ms);
	}
}
