/*
 * Reads a text resource from the classpath into named sections. The stream is read byte by byte as
 * characters, and a newline is appended so the last line is split off too. A bracketed line starts
 * a new section table. A later line with '=' after its first character adds a trimmed key and
 * value to that section. Lines before any section, or without such '=', are ignored.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/** Sections: a "[name]" line, then "key=value" lines, its value. */
public class Resource {
	private final Vector keys = new Vector();
	private final Hashtable values = new Hashtable();

	public static Resource load(String path) throws IOException {
		InputStream in = Resource.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException(path);
		}
		StringBuffer buffer = new StringBuffer();
		for (int c = in.read(); c != -1; c = in.read()) {
			buffer.append((char) c);
		}
		in.close();
		String text = buffer.append('\n').toString();
		Resource resource = new Resource();
		Hashtable section = null;
		for (int start = 0, end; (end = text.indexOf('\n', start)) != -1; start = end + 1) {
			String line = text.substring(start, end).trim();
			int eq = line.indexOf('=');
			if (line.startsWith("[") && line.endsWith("]")) {
				section = new Hashtable();
				// keys keeps the section names in file order, so getKeys()[0] is the first
				// section.
				resource.keys.addElement(line.substring(1, line.length() - 1));
				resource.values.put(line.substring(1, line.length() - 1), section);
			} else if (section != null && eq > 0) {
				section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		return resource;
	}

	public String[] getKeys() {
		String[] names = new String[keys.size()];
		keys.copyInto(names);
		return names;
	}

	public Object getValue(String key) {
		return values.get(key);
	}
}
