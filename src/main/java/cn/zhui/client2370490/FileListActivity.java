package cn.zhui.client2370490;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;

/**
 * Lists a folder: the first row goes up one level, then its folders and files. With "isExtends"
 * only image files are listed. A chosen file is returned to the caller as the result's data.
 */
public class FileListActivity extends BaseActivity {
	private final ArrayList<String> files = new ArrayList<String>();
	private FileListAdapter adapter;
	private boolean imagesOnly;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagesOnly = getIntent().getBooleanExtra("isExtends", false);
		ListView list = new ListView(this);
		adapter = new FileListAdapter(this, this, files);
		list.setAdapter(adapter);
		setContentView(list);
		open(Environment.getExternalStorageDirectory());
	}

	/** Lists a folder; the up row is null at the top. */
	public void open(File dir) {
		setTitle(dir.getPath());
		files.clear();
		files.add(dir.getParent());
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File f : children) {
				if (f.isDirectory() || !imagesOnly || f.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp)")) {
					files.add(f.getPath());
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	public static ArrayList getFileList(FileListActivity activity) {
		return activity.files;
	}
}
