package unnamed;

import android.app.Activity;

/**
 * Stand-in for the bank-card payment SDK (its plug-in start and plug-in install calls), a billing
 * service that can't be had here. It answers unpaid: the payment never starts. Only a test's own
 * call to answerPaid makes this stand-in and PayNotifier answer paid.
 */
public final class PayUtils {
	static boolean paid;

	private PayUtils() {
	}

	/** For tests only: whether the stand-ins answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Starts the payment of a pay order; 0 when it started, -1 when it could not. */
	public static int query(Activity activity, String spId, String sysProvider, String orderNo, String mode) {
		return paid ? 0 : -1;
	}

	/** Installs the payment plug-in; there is none to install here. */
	public static void retry(Activity activity) {
	}
}
