package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	final FileListActivity activity;
	private int itemLayout;
	private ArrayList items;
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity paramFileListActivity, Context paramContext, ArrayList arrayList)
	{
		this.activity = paramFileListActivity;
		this.items = arrayList;
		itemLayout = 2130903077;
		inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		View localView = paramView;
		int i = this.itemLayout;
		if (localView == null)
			localView = this.inflater.inflate(i, paramViewGroup, false);
		String str = (String)this.items.get(paramInt);
		if (str != null)
		{
			if (paramInt % 2 == 1)
				localView.setBackgroundColor(localView.getResources().getColor(2131230752));
			else
				localView.setBackgroundColor(localView.getResources().getColor(2131230753));
			localView.setOnTouchListener(new FileItemTouchListener(this, paramInt));
			TextView localTextView2 = (TextView)localView.findViewById(2131296441);
			localTextView2.setVisibility(0);
			// the first row is the entry for going up one level
			if (paramInt > 0)
			{
				File localFile = new File((String)FileListActivity.getFileList(this.activity).get(paramInt));
				if (localFile.isDirectory())
				{
					((ImageView)localView.findViewById(2131296465)).setImageDrawable(localView.getResources().getDrawable(2130837663));
					localView.findViewById(2131296468).setVisibility(8);
				}
				else
				{
					((ImageView)localView.findViewById(2131296465)).setImageDrawable(localView.getResources().getDrawable(2130837667));
					TextView localTextView3 = (TextView)localView.findViewById(2131296468);
					Date localDate = new Date(localFile.lastModified());
					Calendar localCalendar = Calendar.getInstance();
					localCalendar.setTime(localDate);
					Object[] arrayOfObject2 = new Object[5];
					arrayOfObject2[0] = Integer.valueOf(localCalendar.get(1));
					arrayOfObject2[1] = Integer.valueOf(localCalendar.get(2) + 1);
					arrayOfObject2[2] = Integer.valueOf(localCalendar.get(5));
					arrayOfObject2[3] = Integer.valueOf(localCalendar.get(11));
					arrayOfObject2[4] = Integer.valueOf(localCalendar.get(12));
					String str2 = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", arrayOfObject2);
					long l = localFile.length();
					String str3 = "";
					if (l < 1024L)
					{
						Object[] arrayOfObject4 = new Object[1];
						arrayOfObject4[0] = Long.valueOf(l);
						str3 = String.format("%d字节", arrayOfObject4);
					}
					else if ((l >= 1024L) && (l < 1048576L))
					{
						Object[] arrayOfObject3 = new Object[1];
						arrayOfObject3[0] = Long.valueOf(l / 1024L);
						str3 = String.format("%dKB", arrayOfObject3);
					}
					else if (l >= 1048576L)
					{
						Object[] arrayOfObject1 = new Object[1];
						arrayOfObject1[0] = Long.valueOf(l / 1024L / 1024L);
						str3 = String.format("%dMB", arrayOfObject1);
					}
					localTextView3.setText(str2 + "    " + str3);
					localTextView3.setVisibility(0);
				}
				localTextView2.setText(localFile.getName());
			}
			else
			{
				((ImageView)localView.findViewById(2131296465)).setImageDrawable(localView.getResources().getDrawable(2130837664));
				localTextView2.setText(2131165326);
				localView.findViewById(2131296468).setVisibility(8);
			}
			localTextView2.setMinLines(2);
			localView.findViewById(2131296466).setVisibility(8);
			localView.setOnClickListener(new FileItemClickListener(this, paramInt));
		}
		return localView;
	}
}
