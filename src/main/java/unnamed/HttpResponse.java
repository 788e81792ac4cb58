package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON answer whose fields are read one by one, each as the text that its own parser takes. */
public final class HttpResponse {
	private final JSONObject body;

	public HttpResponse(String body) throws JSONException {
		this.body = new JSONObject(body);
	}

	/** The named field as JSON text (an object's text for an object), or "" when it is missing. */
	public String getField(String name) {
		Object value = body.opt(name);
		return value == null ? "" : value.toString();
	}
}
