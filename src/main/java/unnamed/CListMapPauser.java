/*
 * Forwards a pause call to the map view that CListMapView exposes statically.
 */
package unnamed;

import cn.zhui.client2370490.view.CListMapView;

public class CListMapPauser
{
  public CListMapPauser(CListMapView view)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
