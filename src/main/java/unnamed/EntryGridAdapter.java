/*
 * Supplies the cells of an image/text grid and routes their taps. It shows the grid's entries when
 * there are any, else its image items, each as an image with a title. Tapping an entry dispatches
 * the entry's own action. Tapping an image dispatches an image-viewing action built for it.
 * Tapping the trailing "more" cell calls the grid's nextPage, shows its progress dialog and runs
 * its load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.CListGridImgTxtView;

/**
 * The cells of the image/text grid: entries open their item, images open their source's images,
 * and the trailing "more" cell loads the next page.
 */
public final class EntryGridAdapter extends BaseAdapter {
	/** The type code that opens a source's images (ImageViewerActivity). */
	private static final int TYPE_IMAGES = 6001;

	public ArrayList items;
	private final CListGridImgTxtView grid;
	private final BaseActivity host;

	public EntryGridAdapter(CListGridImgTxtView grid, BaseActivity host) {
		this.grid = grid;
		this.host = host;
		// The choice is made once, here: an empty entries list means the image items are shown,
		// and addMore relies on this choice.
		items = CListGridImgTxtView.getEntries(grid).size() > 0 ? CListGridImgTxtView.getEntries(grid)
				: CListGridImgTxtView.getImageItems(grid);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is never reused, so no view state
		// carries over between rows.
		View v = View.inflate(host, R.layout.gridcell, null);
		ImageView image = (ImageView) v.findViewById(R.id.gridcell_imageview);
		TextView text = (TextView) v.findViewById(R.id.gridcell_textview);
		final Object item = items.get(i);
		if (item instanceof EntryMoreItem || item instanceof ImageMoreItem) {
			image.setImageResource(R.drawable.moreoption);
			text.setText(R.string.more_options);
		} else {
			// Anything that is not an EntryItem is cast to ImageItem, so the list may hold only
			// these two types besides the two "more" cells.
			String url = item instanceof EntryItem ? ((EntryItem) item).imageUrl : ((ImageItem) item).imagePath;
			host.imageLoader.loadImage(host, ApiClient.getImageUrl(host, url, 0, 0), image, host.defaultImage, 0, 0, null, 0);
			text.setText(item instanceof EntryItem ? ((EntryItem) item).title : ((ImageItem) item).title);
		}
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (item instanceof EntryMoreItem || item instanceof ImageMoreItem) {
					// nextPage runs before the load thread starts, so the task sees its effect.
					CListGridImgTxtView.nextPage(grid);
					CListGridImgTxtView.getProgressDialog(grid).show();
					new Thread(CListGridImgTxtView.getLoadTask(grid)).start();
				} else if (item instanceof EntryItem) {
					ActionDispatcher.dispatch(host, ((EntryItem) item).action, null);
				} else {
					// An image item has no action of its own, so one is built with type 6001 and
					// the item's source id and title.
					ActionItem images = new ActionItem();
					images.actionType = TYPE_IMAGES;
					images.sourceId = ((ImageItem) item).sourceId;
					images.title = ((ImageItem) item).title;
					ActionDispatcher.dispatch(host, images, null);
				}
			}
		});
		return v;
	}

	/** Appends the "more" cell to the shown list. */
	public void addMore() {
		// The identity test appends an EntryMoreItem when the entries list is shown and an
		// ImageMoreItem otherwise. notifyDataSetChanged makes the grid draw the new cell.
		items.add(items == CListGridImgTxtView.getEntries(grid) ? new EntryMoreItem() : new ImageMoreItem());
		notifyDataSetChanged();
	}
}
