/*
 * Shows a comment's images: exactly one shows in a lone view half the screen wide, two or more
 * fill a 3×3 grid of quarter-width views row by row. All views are created once in the
 * constructor; setImageResource only switches their visibility and loads each shown image through
 * the activity's image loader at its view's pixel size.
 */
package cn.zhui.client2370490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ApiClient;

/** The images of a comment: a lone image shows large, more show in a grid of up to nine. */
public class LayoutImageView extends LinearLayout {
	/**
	 * Visible only when the list holds exactly one image.
	 */
	private final ImageView single;
	/**
	 * rows[k] holds grid cells 3k to 3k+2.
	 */
	private final LinearLayout[] rows = new LinearLayout[3];
	private final ImageView[] grid = new ImageView[9];

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		single = new ImageView(context);
		addView(single);
		// A new row starts at cells 0, 3 and 6, so cell i always sits in rows[i / 3].
		for (int i = 0; i < 9; i++) {
			if (i % 3 == 0) {
				rows[i / 3] = new LinearLayout(context);
				addView(rows[i / 3]);
			}
			grid[i] = new ImageView(context);
			rows[i / 3].addView(grid[i]);
		}
	}

	/** Shows the images (their addresses), loaded through the activity's image loader. */
	public void setImageResource(BaseActivity activity, ArrayList images) {
		int n = images.size();
		// An empty list gives n = 0, which hides the lone view and every row and cell.
		single.setVisibility(n == 1 ? VISIBLE : GONE);
		if (n == 1) {
			load(activity, single, (String) images.get(0), activity.screenWidth / 2);
		}
		for (int i = 0; i < 9; i++) {
			// A row shows when n reaches into it: for n = 4, row 0 and row 1 show and row 2 hides,
			// while cells 4 and 5 of row 1 are hidden by the next line. Images past the ninth are
			// not shown.
			rows[i / 3].setVisibility(n > 1 && n > i / 3 * 3 ? VISIBLE : GONE);
			grid[i].setVisibility(n > 1 && i < n ? VISIBLE : GONE);
			if (n > 1 && i < n) {
				load(activity, grid[i], (String) images.get(i), activity.screenWidth / 4);
			}
		}
	}

	private static void load(BaseActivity activity, ImageView view, String url, int size) {
		// The same size is used for the view's square layout and for the width and height asked of
		// the image address.
		view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), view, activity.defaultImage, 0, 0, null, 0);
	}

	public ImageView getSingleImage() { return single; }
	public ImageView getFirstImage() { return grid[0]; }
	public ImageView getSecondImage() { return grid[1]; }
	public ImageView getThirdImage() { return grid[2]; }
	public ImageView getFourthImage() { return grid[3]; }
	public ImageView getFifthImage() { return grid[4]; }
	public ImageView getSixthImage() { return grid[5]; }
	public ImageView getSeventhImage() { return grid[6]; }
	public ImageView getEighthImage() { return grid[7]; }
	public ImageView getNinthImage() { return grid[8]; }
}
