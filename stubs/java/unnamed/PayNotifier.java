package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the wallet payment SDK's payer, a billing service that can't be had here: it takes
 * the pay order and posts the payer's result text to the handler under the given what. It answers
 * unpaid (resultStatus={4000}); only a test's call to PayUtils.answerPaid makes it answer {9000}.
 */
public final class PayNotifier {
	/** Starts the payment; true when it started. */
	public boolean notifyPay(String orderInfo, Handler handler, int what, Activity activity) {
		String status = PayUtils.paid ? "{9000}" : "{4000}";
		handler.sendMessage(handler.obtainMessage(what, "resultStatus=" + status + ";memo={};result={" + orderInfo + "}"));
		return true;
	}
}
