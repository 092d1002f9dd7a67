/** Spacing (inside) and margin (outside) per side: 0 top, 1 start (right in RTL), 2 bottom, 3 end. */
public class Insets {
	int[] spacing = {2, 2, 2, 2};
	int[] margin = new int[4];

	public int getSpacing(boolean rtl, int side) {
		return spacing[side(rtl, side)];
	}

	public int getMargin(boolean rtl, int side) {
		return margin[side(rtl, side)];
	}

	/**
	 * Takes a raw index, with no RTL swap.
	 */
	public int getTotal(int side) {
		return spacing[side] + margin[side];
	}

	/**
	 * left always goes to start and right to end, whatever the direction.
	 */
	void set(boolean outer, int top, int bottom, int left, int right) {
		int[] sides = outer ? margin : spacing;
		sides[0] = top;
		sides[1] = left;
		sides[2] = bottom;
		sides[3] = right;
	}

	private static int side(boolean rtl, int side) {
		// In RTL, start and end swap: side 1 gives index 3 and side 3 gives 1. Top and bottom
		// stay.
		return rtl && side % 2 == 1 ? 4 - side : side;
	}
}
