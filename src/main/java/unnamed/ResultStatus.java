package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The status that every answer of the server carries: {"success": …, "message": …}. */
public final class ResultStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";

	/** Reads the "status" object of an answer; a missing one is a failure. */
	public ResultStatus(JSONObject answer) {
		JSONObject o = answer == null ? null : answer.optJSONObject("status");
		if (o != null) {
			success = o.optBoolean("success");
			message = o.optString("message");
		}
	}
}
