/*
 * Makes the tapped option the gallery's selected item, then refreshes the gallery.
 * GalleryOptionAdapter builds one such listener per row, bound to that row's entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.CListGalleryView;

final class OptionClickListener implements View.OnClickListener {
  private GalleryOptionAdapter adapter;
  private ActionItem entry;

  OptionClickListener(GalleryOptionAdapter _adapter, ActionItem _entry) {
    this.adapter = _adapter;
    this.entry = _entry;
  }

  @Override
  public final void onClick(View v) {
	  CListGalleryView.setSelectedItem(this.adapter.gallery, this.entry);
	  CListGalleryView.refresh(this.adapter.gallery);
  }
}
