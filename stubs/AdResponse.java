/* Stand-in for the ad network's client library: an ad answer. */
public class AdResponse {
	private final String type;
	private final Object data;

	AdResponse(String type, Object data) {
		this.type = type;
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public Object getData() {
		return data;
	}
}
