/*
 * Passes the grid's current page data to the host activity's onPageLoaded each time onAction is
 * called.
 */
package unnamed;

import cn.zhui.client2370490.view.CListGridImgTxtView;

public final class GridLoadedCallback implements ActionListener {
  private CListGridImgTxtView gridView;

  public GridLoadedCallback(CListGridImgTxtView _grid) {
    this.gridView = _grid;
  }

  @Override
  public final void onAction() {
    CListGridImgTxtView.getHostActivity(this.gridView).onPageLoaded(CListGridImgTxtView.getPageData(this.gridView));
  }
}
