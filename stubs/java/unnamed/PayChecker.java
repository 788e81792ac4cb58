package unnamed;

import android.app.Activity;

/**
 * Stand-in for the wallet payment SDK's check that its payer is installed; the stand-in payer
 * (PayNotifier) always is.
 */
public final class PayChecker {
	public PayChecker(Activity activity) {
	}

	public boolean check() {
		return true;
	}
}
