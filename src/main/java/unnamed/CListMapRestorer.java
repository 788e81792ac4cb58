/*
 * Hands a saved Bundle to the map view that CListMapView exposes statically, so it restores its
 * instance state.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2370490.view.CListMapView;

public class CListMapRestorer
{
  public CListMapRestorer(CListMapView view)
  {
  }

  public void restoreState(Bundle bundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(bundle);
  }
}
