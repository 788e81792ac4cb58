/*
 * Main-thread job, posted by WeiboDetailLoadTask after an exception, that shows the exception
 * message in an alert. The retry button reruns the page's load task and the close button finishes
 * the activity. A failure to show the alert is only logged.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeiboDetailPageView;

final class WeiboDetailErrorDialog implements Runnable {
	private Exception error;
	final WeiboDetailLoadTask owner;

	WeiboDetailErrorDialog(WeiboDetailLoadTask loadTask, Exception e) {
		this.owner = loadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.prompt)    
			.setTitle(R.string.dialog_title)   
			.setMessage(this.error.getMessage())  
			.setPositiveButton(R.string.retry, new WeiboDetailErrorRetryListener(this))
			.setNegativeButton(R.string.close, new WeiboDetailErrorFinishListener(this)).show();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

}
