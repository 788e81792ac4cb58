/*
 * Fetches the grid's current page in the background through ApiClient.fetchPage, using the grid's
 * source, page number and params, and stores the result as the grid's page data. An unsuccessful
 * result is posted to the grid's handler as a GridResultTask. A successful one goes to postResult.
 */
package unnamed;

import cn.zhui.client2370490.view.CListGridImgTxtView;

public final class GridLoadTask implements Runnable {
  final CListGridImgTxtView gridView;

  public GridLoadTask(CListGridImgTxtView _grid) {
    this.gridView = _grid;
  }

  @Override
  public final void run() {
    // The loading flag is raised before the fetch. EndlessScrollListener checks this flag so that
    // it does not start a second load.
    CListGridImgTxtView.setLoading(this.gridView, true);
    try {
      CListGridImgTxtView.setPageData(this.gridView, ApiClient.fetchPage(CListGridImgTxtView.getHostActivity(this.gridView), CListGridImgTxtView.getSource(this.gridView), "", CListGridImgTxtView.getPage(this.gridView), 0, CListGridImgTxtView.getParams(this.gridView)));
      CListGridImgTxtView.setFirstPage(this.gridView, false);
      if(!CListGridImgTxtView.getPageData(this.gridView).result.success) {
    	ContentResult result=CListGridImgTxtView.getPageData(this.gridView).result;
    	String message=CListGridImgTxtView.getPageData(this.gridView).result.message;
    	CListGridImgTxtView.getHandler(this.gridView).post(new GridResultTask(this, result, message));
      }else{
    	CListGridImgTxtView.postResult(this.gridView);
      }
    }catch(Exception e) {
      CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
      CListGridImgTxtView.setLoading(this.gridView, false);
      CListGridImgTxtView.getHandler(this.gridView).post(new LoadErrorTask(this, e));
    }
  }
}
