package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2370490.FileListActivity;

import java.io.File;

/** A row of the file list: the up row and folders open, a file is returned to the caller. */
final class FileItemClickListener implements View.OnClickListener {
	private final FileListAdapter adapter;
	private final int position;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		File f = new File((String) FileListActivity.getFileList(adapter.activity).get(position));
		if (position == 0 || f.isDirectory()) {
			adapter.activity.open(f);
		} else {
			adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
			adapter.activity.finish();
		}
	}
}
