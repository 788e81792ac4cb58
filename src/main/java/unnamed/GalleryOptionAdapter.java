/*
 * Lists the ActionItem options of a CListGalleryView, one inflated gallery_option_item row each,
 * and reuses rows through an OptionViewHolder kept in the view tag. The row at the gallery's
 * selected index gets the option_selected color. Tapping a title selects that entry and refreshes
 * the gallery through OptionClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryOptionAdapter extends BaseAdapter {
  private ArrayList entries;
  private LayoutInflater inflater;
  final CListGalleryView gallery;

  public GalleryOptionAdapter(CListGalleryView _gallery, ArrayList _entries) {
	super();
	this.gallery = _gallery;
    entries = _entries;
    this.inflater = (LayoutInflater)CListGalleryView.getHostContext(_gallery).getSystemService("layout_inflater");
  }

  @Override
  public final int getCount() {
    return this.entries.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.entries.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ActionItem entry = (ActionItem)this.entries.get(position);
    // A null entry returns the view that was passed in, which may itself be null.
    if(entry==null) {
      return convertView;
    }

    OptionViewHolder holder = null;
    // A recycled view without a tag is treated as new, because the holder can only be read from
    // the tag.
    if((convertView == null) || (convertView.getTag() == null)) {
      holder = new OptionViewHolder(this);
      convertView = this.inflater.inflate(R.layout.gallery_option_item, null);
      holder.title = (TextView)convertView.findViewById(R.id.option_title);
      holder.icon = (ImageView)convertView.findViewById(R.id.option_icon);
      convertView.setTag(holder);
    } else {
      holder = (OptionViewHolder)convertView.getTag();
    }

    // The color is set in both cases because a reused row may still carry the highlight of its
    // previous position.
    if(CListGalleryView.getSelectedIndex(gallery) == position) {
      holder.title.setTextColor(this.gallery.getResources().getColor(R.color.option_selected));
    } else {
      holder.title.setTextColor(this.gallery.getResources().getColor(R.color.option_normal));
    }

    // Only action types 10 and 11 set an icon. Any other type keeps whatever image a reused row
    // already showed.
    if(entry.actionType == 10) {
      holder.icon.setImageResource(R.drawable.option_call);
    } else if(entry.actionType == 11) {
      holder.icon.setImageResource(R.drawable.option_page);
    }

    holder.title.setText(entry.title);
    holder.title.setOnClickListener(new OptionClickListener(this, entry));
    return convertView;
  }
}
