/*
 * Adapts a list of path strings into rows of the file browser in FileListActivity. getView reuses
 * or inflates a row, shades it by row parity, and attaches touch and click listeners that carry
 * the row's position. Row 0 always shows the go-up entry. Other rows build a File and show a
 * folder icon for directories, or a plain icon with the modification time and size for files. The
 * null check reads this adapter's list, but the File is built from the activity's file list, so
 * both must hold the same paths in the same order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.FileListActivity;
import cn.zhui.client2370490.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	final FileListActivity activity;
	private int itemLayout;
	/**
	 * Raw list of path strings. getItem returns entries unchanged, and getView casts them to
	 * String.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		itemLayout = R.layout.file_list_item;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// The id is simply the position, so ids shift whenever entries are inserted or removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// A recycled row is reused as is, so every branch below resets icon, text and visibility
		// rather than relying on the inflated defaults.
		if (view == null)
			view = this.inflater.inflate(this.itemLayout, parent, false);
		String path = (String)this.items.get(position);
		// A null path returns the row with whatever content and listeners it already had.
		if (path != null)
		{
			// Alternates the row colour by position; for example, row 3 gets file_row_odd and row
			// 4 gets file_row_even.
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.file_row_odd));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.file_row_even));
			view.setOnTouchListener(new FileItemTouchListener(this, position));
			TextView titleText = (TextView)view.findViewById(R.id.item_title);
			// The title is made visible on every bind because a recycled row may have had it
			// changed.
			titleText.setVisibility(View.VISIBLE);
			// the first row is the entry for going up one level
			if (position > 0)
			{
				File file = new File((String)FileListActivity.getFileList(this.activity).get(position));
				if (file.isDirectory())
				{
					((ImageView)view.findViewById(R.id.item_icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_folder));
					// Directories hide the info line, since a row recycled from a file would
					// otherwise keep its date and size.
					view.findViewById(R.id.item_info).setVisibility(View.GONE);
				}
				else
				{
					((ImageView)view.findViewById(R.id.item_icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_plain));
					TextView infoText = (TextView)view.findViewById(R.id.item_info);
					Date modified = new Date(file.lastModified());
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(modified);
					Object[] dateArgs = new Object[5];
					dateArgs[0] = Integer.valueOf(calendar.get(Calendar.YEAR));
					// Calendar.MONTH is zero-based, hence the +1. Month value 2 with minute 5
					// prints its month as 03 and its minute as 05 in the "yyyy-MM-dd HH:mm" style
					// string.
					dateArgs[1] = Integer.valueOf(calendar.get(Calendar.MONTH) + 1);
					dateArgs[2] = Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
					dateArgs[3] = Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
					dateArgs[4] = Integer.valueOf(calendar.get(Calendar.MINUTE));
					String date = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", dateArgs);
					long size = file.length();
					String sizeText = "";
					// Size bands: below 1024 shows bytes (500 gives "500字节"); below 1048576 shows
					// truncated KB (1536 gives "1KB"); otherwise it shows truncated MB (3500000 /
					// 1024 / 1024 gives "3MB").
					if (size < 1024L)
					{
						Object[] sizeArgs = new Object[1];
						sizeArgs[0] = Long.valueOf(size);
						sizeText = String.format("%d字节", sizeArgs);
					}
					else if ((size >= 1024L) && (size < 1048576L))
					{
						Object[] sizeArgs = new Object[1];
						sizeArgs[0] = Long.valueOf(size / 1024L);
						sizeText = String.format("%dKB", sizeArgs);
					}
					else if (size >= 1048576L)
					{
						Object[] sizeArgs = new Object[1];
						sizeArgs[0] = Long.valueOf(size / 1024L / 1024L);
						sizeText = String.format("%dMB", sizeArgs);
					}
					// The date and size are joined by four spaces into one info line.
					infoText.setText(date + "    " + sizeText);
					infoText.setVisibility(View.VISIBLE);
				}
				titleText.setText(file.getName());
			}
			else
			{
				((ImageView)view.findViewById(R.id.item_icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_up));
				titleText.setText(R.string.file_up);
				view.findViewById(R.id.item_info).setVisibility(View.GONE);
			}
			// Every row is at least two text lines tall, whether or not the info line is shown.
			titleText.setMinLines(2);
			view.findViewById(R.id.item_arrow).setVisibility(View.GONE);
			// A new click listener is attached on each bind, so a recycled row always reports its
			// current position.
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}
}
