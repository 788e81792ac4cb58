package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Lists action items as titled rows with an icon. The entry at the gallery's selected index gets a
 * distinct title color.
 */
public final class OptionListAdapter2 extends BaseAdapter {
  private ArrayList entries;
  private LayoutInflater inflater;
  final CListGalleryView gallery;

  public OptionListAdapter2(CListGalleryView _gallery, ArrayList _entries) {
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
    return (long)position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ActionItem entry = (ActionItem)this.entries.get(position);
    if(entry==null) {
      // A null entry returns the recycled view unchanged, which may itself be null.
      return convertView;
    }

    OptionViewHolder adapter = null;
    // Views without a holder tag are inflated fresh, so a foreign recycled view is never cast to
    // OptionViewHolder.
    if((convertView == null) || (convertView.getTag() == null)) {
      adapter = new OptionViewHolder(this);
      convertView = this.inflater.inflate(2130903075, null);
      adapter.title = (TextView)convertView.findViewById(2131296324);
      adapter.icon = (ImageView)convertView.findViewById(2131296450);
      convertView.setTag(adapter);
    } else {
      adapter = (OptionViewHolder)convertView.getTag();
    }

    // The color is set on every bind because a recycled row may carry the other state.
    if(CListGalleryView.getSelectedIndex(gallery) == position) {
      adapter.title.setTextColor(this.gallery.getResources().getColor(2131230793));
    } else {
      adapter.title.setTextColor(this.gallery.getResources().getColor(2131230792));
    }

    // Types other than 10 and 11 leave the icon untouched, so a recycled row keeps its previous
    // icon.
    if(entry.actionType == 10) {
      adapter.icon.setImageResource(2130837514);
    } else if(entry.actionType == 11) {
      adapter.icon.setImageResource(2130837513);
    }

    adapter.title.setText(entry.title);
    // Only the title is clickable, not the whole row.
    adapter.title.setOnClickListener(new OptionClickListener(this, entry));
    return convertView;
  }
}
