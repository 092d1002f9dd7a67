/* Stand-in for the ad network's client library (not available here): it answers from the MIDlet's
 * application properties, Ad-Type (text or image) and Ad-Data (the text, or the image's path),
 * instead of asking the ad server. No Ad-Type is no answer, as with no connection. */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdLoader {
	private final int appId;
	private final MIDlet midlet;

	public AdLoader(int appId, int speedClass, MIDlet midlet) {
		this.appId = appId;
		this.midlet = midlet;
	}

	public AdResponse load() {
		String type = midlet.getAppProperty("Ad-Type");
		if (type == null) {
			return null;
		}
		Object data = midlet.getAppProperty("Ad-Data");
		if (data != null && type.equals("image")) {
			try {
				data = Image.createImage((String) data);
			} catch (IOException e) {
				data = null;
			}
		}
		return new AdResponse(type, data);
	}

	/** Reports the click, then loads the next ad. */
	public void refresh() {
		System.out.println("Ad clicked: app " + appId);
		load();
	}

	/** Nothing is held open by the stand-in. */
	public void release() {
	}
}
