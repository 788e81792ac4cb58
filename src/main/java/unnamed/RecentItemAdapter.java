/*
 * Grid adapter for the detail page's recently viewed products. Each call builds a new vertical
 * cell with the product's image above its title, and the image is loaded through the activity's
 * image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopDetailPageView;

/** The recent views' grid: each product's image and title. */
final class RecentItemAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList items;

	RecentItemAdapter(WeShopDetailPageView view, ArrayList items) {
		// The activity is taken once here and serves both building views and loading images.
		this.activity = WeShopDetailPageView.getActivity(view);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItem item = (ProductItem) items.get(position);
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(activity);
		// The image URL goes through ApiClient.getImageUrl first, and the activity's defaultImage
		// is handed to the loader.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), image,
				activity.defaultImage, 0, 0, null, 0);
		TextView title = new TextView(activity);
		title.setText(item.title);
		// The image fills the cell's width and is a quarter of the screen width tall; a 1080 px
		// screen gives 270 px.
		cell.addView(image, new LinearLayout.LayoutParams(-1, activity.screenWidth / 4));
		cell.addView(title);
		return cell;
	}
}
