/*
 * Starts loading the next page of a CListGridImgTxtView when its list is scrolled to the last row.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2370490.view.CListGridImgTxtView;

public final class EndlessScrollListener implements AbsListView.OnScrollListener {
  private CListGridImgTxtView gridView;

  public EndlessScrollListener(CListGridImgTxtView _grid) {
    this.gridView = _grid;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
    // All five conditions must hold: there are more items than visible rows, the last visible row
    // is the last item, this position was not handled before, the page is below the page count,
    // and no load is running. With 10 visible of 30 starting at 20, a load starts.
    if(visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastScrollPosition(this.gridView) && CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView) && CListGridImgTxtView.isLoading(this.gridView) == false) {
      // Recording the position first stops repeated onScroll calls at the same position from
      // starting a second load.
      CListGridImgTxtView.setLastScrollPosition(this.gridView, firstVisible);
      CListGridImgTxtView.setHasMore(this.gridView, false);
      CListGridImgTxtView.nextPage(this.gridView);
      CListGridImgTxtView.getProgressDialog(this.gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}
