/*
 * Merges the loaded page into the grid's lists. A refresh first clears the entry and image lists.
 * Otherwise each list loses a trailing more-item. The page's entries, or else its images, are then
 * appended, and a new adapter is set on page 1 while later pages update the existing one. Finally
 * it clears the loading flag, reports the page to the host activity and dismisses the progress
 * dialog.
 */
package unnamed;

import cn.zhui.client2370490.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridUpdateTask implements Runnable {
  private CListGridImgTxtView gridView;

  public GridUpdateTask(CListGridImgTxtView _grid) {
    this.gridView = _grid;
  }

  @Override
  public final void run() {
    if(CListGridImgTxtView.isRefresh(this.gridView)) {
      CListGridImgTxtView.getEntries(this.gridView).clear();
      CListGridImgTxtView.getImageItems(this.gridView).clear();
    } else {
      // drop the trailing "load more" placeholders before appending the new page
      if(CListGridImgTxtView.getEntries(this.gridView).size() > 0 && CListGridImgTxtView.getEntries(this.gridView).get(CListGridImgTxtView.getEntries(this.gridView).size() - 1) instanceof EntryMoreItem) {
        CListGridImgTxtView.getEntries(this.gridView).remove(CListGridImgTxtView.getEntries(this.gridView).size() - 1);
        // With a page count of 1, the adapter is pointed at the shortened list and redrawn at
        // once.
        if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
          EntryGridAdapter entryAdapter = (EntryGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
          entryAdapter.items = CListGridImgTxtView.getEntries(this.gridView);
          entryAdapter.notifyDataSetChanged();
        }
      }

      // The image list is checked on its own, so both lists can lose their last placeholder in one
      // run.
      if(CListGridImgTxtView.getImageItems(this.gridView).size() > 0 && CListGridImgTxtView.getImageItems(this.gridView).get(CListGridImgTxtView.getImageItems(this.gridView).size() - 1) instanceof ImageMoreItem) {
        CListGridImgTxtView.getImageItems(this.gridView).remove(CListGridImgTxtView.getImageItems(this.gridView).size() - 1);
        if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
          EntryGridAdapter imageAdapter = (EntryGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
          imageAdapter.items = CListGridImgTxtView.getImageItems(this.gridView);
          imageAdapter.notifyDataSetChanged();
        }
      }
    }

    // This check runs before the new page is appended. A refresh therefore always reaches
    // showEmptyView, with the page's hasMore flag.
    if(CListGridImgTxtView.getEntries(this.gridView).size() <= 0 && CListGridImgTxtView.getImageItems(this.gridView).size() <= 0) {
      this.gridView.showEmptyView(CListGridImgTxtView.getPageData(this.gridView).hasMore);
    } else {
      CListGridImgTxtView.setHasMore(this.gridView, CListGridImgTxtView.getPageData(this.gridView).hasMore);
    }

    // Entries take priority. Images are appended only when the page has no entries, so a page
    // holding both adds only its entries.
    if(CListGridImgTxtView.getPageData(this.gridView).entries.size() > 0) {
      for(EntryItem entry : (ArrayList<EntryItem>)CListGridImgTxtView.getPageData(this.gridView).entries) {
        CListGridImgTxtView.getEntries(this.gridView).add(entry);
      }

      // After page 1, the existing adapter is kept and pointed at the grown list, and any
      // exception here is ignored.
      if(CListGridImgTxtView.getPage(this.gridView) > 1) {
        try {
          EntryGridAdapter entryAdapter = (EntryGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
          entryAdapter.items = CListGridImgTxtView.getEntries(this.gridView);
          entryAdapter.notifyDataSetChanged();
        }
        catch(Exception e) {
        }
      } else {
        // On page 1, a new EntryGridAdapter replaces whatever adapter the grid had.
        CListGridImgTxtView.getGridView(this.gridView).setAdapter(new EntryGridAdapter(this.gridView, CListGridImgTxtView.getHostActivity(this.gridView)));
      }
    } else if(CListGridImgTxtView.getPageData(this.gridView).images.size() > 0) {
      for(ImageItem image : (ArrayList<ImageItem>)CListGridImgTxtView.getPageData(this.gridView).images) {
        CListGridImgTxtView.getImageItems(this.gridView).add(image);
      }

      if(CListGridImgTxtView.getPage(this.gridView) > 1) {
        try {
          EntryGridAdapter imageAdapter = (EntryGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
          imageAdapter.items = CListGridImgTxtView.getImageItems(this.gridView);
          imageAdapter.notifyDataSetChanged();
        }
        catch(Exception e) {
        }
      } else {
        CListGridImgTxtView.getGridView(this.gridView).setAdapter(new EntryGridAdapter(this.gridView, CListGridImgTxtView.getHostActivity(this.gridView)));
      }
    }

    // These steps run after either branch, and also when the page has neither entries nor images.
    CListGridImgTxtView.setLoading(this.gridView, false);
    CListGridImgTxtView.getHostActivity(this.gridView).onPageLoaded(CListGridImgTxtView.getPageData(this.gridView));
    CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
  }
}
