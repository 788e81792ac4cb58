/*
 * Background job that fetches person detail HTML with ApiClient.loadPersonHtml and stores the
 * result on the view. It then builds the UI from the result's person data, clears the loading flag
 * and dismisses the dialog.
 */
package unnamed;

import cn.zhui.client2370490.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	
	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// The loading flag stops overlapping runs; a run that finds it set returns without doing
		// anything.
		if(!PersonDetailPageView.isLoading(this.view)){
			PersonDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try{
				PersonDetailPageView.setDetailResult(view, ApiClient.loadPersonHtml(PersonDetailPageView.getHostActivity(view), PersonDetailPageView.getActionItem(view).zid, PersonDetailPageView.getActionItem(view).actionId, "",
						PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(view), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// An unsuccessful status is passed to the view's handler for
				// PersonDetailResultRunnable to show, and the UI is not built.
				if(!PersonDetailPageView.getDetailResult(view).status.success){
	    			ContentResult status = PersonDetailPageView.getDetailResult(view).status;
	        		PersonDetailPageView.getHandler(view).post(new PersonDetailResultRunnable(this, status));
	        		return;
	    		}
				PersonDetailPageView.updateUI(view, PersonDetailPageView.getHostActivity(view), PersonDetailPageView.getDetailResult(view).detail.personData);
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared before the error dialog is posted, so its retry can pass the
				// guard at the top of run.
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new PersonDetailErrorRunnable(this, e));
			}
		}
	}
}
