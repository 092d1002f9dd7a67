/* Stand-in for the ad network's client library: answers from the JAD's Ad-Type and Ad-Data. */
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

	public void refresh() {
		System.out.println("Ad clicked: app " + appId);
		load();
	}

	/** Nothing to free. */
	public void release() {
	}
}
