import javax.microedition.lcdui.Image;

/** The toolkit's image, drawn by ImageItem. */
public class AdImage {
	/**
	 * ImageItem reads this field directly to size and draw the image.
	 */
	final Image image;

	private AdImage(Image image) {
		this.image = image;
	}

	public static AdImage fromImage(Image image) {
		return new AdImage(image);
	}
}
