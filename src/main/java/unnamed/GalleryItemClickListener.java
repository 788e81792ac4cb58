/*
 * Reloads the gallery for a tapped image. It resets the page to 1, writes the item's sourceId into
 * the gallery's query, sets the reload flag and shows a new loading dialog. Then it starts the
 * gallery's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
  private ImageItem item;
  private GalleryAdapter adapter;

  GalleryItemClickListener(GalleryAdapter _adapter, ImageItem _item) {
    this.adapter = _adapter;
    this.item = _item;
  }

  @Override
  public final void onClick(View v) {
    CListGalleryView.setPage(this.adapter.gallery, 1);
    CListGalleryView.getQuery(this.adapter.gallery).sourceId = this.item.sourceId;
    CListGalleryView.setReload(this.adapter.gallery, true);
    CListGalleryView.setProgressDialog(this.adapter.gallery, LoadingDialog.create(v.getContext()));
    CListGalleryView.getProgressDialog(this.adapter.gallery).show();
    new Thread(CListGalleryView.getLoadTask(this.adapter.gallery)).start();
  }
}
