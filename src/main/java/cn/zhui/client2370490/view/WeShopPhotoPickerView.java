/*
 * Collects the JPEG and PNG files lying directly in the public camera and pictures folders and
 * shows their names in a multiple-choice list. On OK it finishes the activity with RESULT_OK and a
 * "SelectedPics" list of file URIs. The photos list and the adapter's names are built in the same
 * order, so a list position is also an index into photos, and the click handler relies on that to
 * turn checked rows back into files.
 */
package cn.zhui.client2370490.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;

/**
 * The photo picker (type 200007): lists the photos in the device's camera and pictures folders;
 * OK answers "SelectedPics", the picks it was given followed by the photos checked here.
 */
public class WeShopPhotoPickerView extends LinearLayout {
	public WeShopPhotoPickerView(final BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		final ArrayList<File> photos = new ArrayList<File>();
		for (String dir : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES }) {
			// listFiles gives null for a folder that is missing or unreadable, and the loop guard
			// then skips it; only the folder's own entries are read, not its subfolders.
			File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				// The whole name is matched, ignoring case: "a.JPG", "b.jpeg" and "c.png" pass,
				// "d.gif" does not.
				if (files[i].getName().matches("(?i).*\\.(jpe?g|png)")) {
					photos.add(files[i]);
				}
			}
		}
		ArrayList<String> names = new ArrayList<String>();
		for (File f : photos) {
			names.add(f.getName());
		}
		final ListView list = new ListView(activity);
		list.setId(R.id.photo_list);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, names));
		Button ok = new Button(activity);
		ok.setId(R.id.photo_ok);
		ok.setText(R.string.ok);
		ok.setOnClickListener(v -> {
			ArrayList<Uri> picks = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
			// The earlier picks come first and keep their order, and contains below skips a photo
			// already among them, so checking it again adds no duplicate.
			ArrayList<Uri> result = picks == null ? new ArrayList<Uri>() : new ArrayList<Uri>(picks);
			for (int i = 0; i < photos.size(); i++) {
				Uri uri = Uri.fromFile(photos.get(i));
				if (list.isItemChecked(i) && !result.contains(uri)) {
					result.add(uri);
				}
			}
			activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SelectedPics", result));
			activity.finish();
		});
		// Height 0 with weight 1 lets the list take all the room above the OK button.
		addView(list, new LayoutParams(-1, 0, 1f));
		addView(ok);
	}
}
