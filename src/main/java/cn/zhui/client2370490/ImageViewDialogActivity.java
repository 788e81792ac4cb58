/*
 * Shows one image full view: with an "ImageURL" extra it loads that address at once. Without it, a
 * background thread fetches the source's list through ImageViewerActivity.loadImages, and the UI
 * thread loads the first entry. The click listener in another package reads the source ID through
 * getSourceId.
 */
package cn.zhui.client2370490;

import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.ImageViewDialogClickListener;

/**
 * Shows one image of a source ("SourceID" extra): the "ImageURL" extra, or else the source's
 * first image. A tap opens the viewer on the source.
 */
public class ImageViewDialogActivity extends BaseActivity {
	private String sourceId;
	private ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		image = new ImageView(this);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		final String url = getIntent().getStringExtra("ImageURL");
		if (url != null) {
			show(ApiClient.getImageUrl(this, url, 0, 0));
			return;
		}
		new Thread() {
			public void run() {
				try {
					final ArrayList<String> list = ImageViewerActivity.loadImages(ImageViewDialogActivity.this, sourceId);
					runOnUiThread(new Runnable() {
						public void run() {
							// An empty list passes null to the loader together with the default
							// image.
							show(list.isEmpty() ? null : list.get(0));
						}
					});
				} catch (Exception e) {
					// A failed fetch is only logged; the image view stays as it is.
					ApiClient.error("ImageViewDialog", sourceId, e);
				}
			}
		}.start();
	}

	private void show(String url) {
		imageLoader.loadImage(this, url, image, defaultImage, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
