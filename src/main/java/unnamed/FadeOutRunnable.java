/*
 * Fades the HTML-mode activity's tip view out over one second and then hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2370490.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;
	
	public FadeOutRunnable (HtmlModeActivity a) {
		activity = a;
	}
	
	public final void run() {
		// Fade out and hide the tip.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		// The fade runs 1000 ms, from fully opaque to fully transparent.
		animation.setDuration(1000);  
		HtmlModeActivity.getTipView(activity).startAnimation(animation);
		// GONE also takes the tip out of the layout, so it uses no space once hidden.
		HtmlModeActivity.getTipView(activity).setVisibility(View.GONE);
	}
}
