/*
 * Implements LoadCallback by forwarding reloadPage to CListGridImgTxtView.reload on the grid it
 * was built with.
 */
package unnamed;

import cn.zhui.client2370490.view.CListGridImgTxtView;

public final class GridRetryCallback implements LoadCallback {
  private CListGridImgTxtView gridView;

  public GridRetryCallback(CListGridImgTxtView _grid) {
    this.gridView = _grid;
  }

  @Override
  public final void reloadPage() {
    CListGridImgTxtView.reload(this.gridView);
  }
}
