import java.util.Hashtable;

/** Keeps the theme that painting reads its colours from. */
public class Cache {
	private static final Cache instance = new Cache();
	private Hashtable theme = new Hashtable();

	public static Cache getInstance() {
		return instance;
	}

	/**
	 * Replaces the whole theme, so the argument must be a Hashtable.
	 */
	public void add(Object theme) {
		this.theme = (Hashtable) theme;
	}

	/**
	 * Values are hex with no prefix: "E8F5E0" gives 0xE8F5E0. Text that is not hex throws
	 * NumberFormatException.
	 */
	int color(String name, int builtIn) {
		String value = (String) theme.get(name);
		return value == null ? builtIn : Integer.parseInt(value, 16);
	}
}
