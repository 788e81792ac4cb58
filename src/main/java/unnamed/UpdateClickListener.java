package unnamed;

import android.view.View;

/** The "check for updates" option: asks the server in a worker thread. */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
