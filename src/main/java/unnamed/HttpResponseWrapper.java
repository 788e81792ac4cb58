package unnamed;

import org.json.JSONException;

/** The pay data of an order: the status, the pay order handed to the payer and the pay request. */
public final class HttpResponseWrapper {
	public final ContentResult response;
	public final String orderNo;
	public final String request;

	public HttpResponseWrapper(HttpResponse r) throws JSONException {
		response = new ContentResult(r.getField("status"));
		orderNo = r.getField("orderNo");
		request = r.getField("request");
	}
}
