/*
 * Keeps a CShakeView and starts the shake listener that CShakeView returns for that view.
 */
package unnamed;

import cn.zhui.client2370490.view.CShakeView;

public class CShakeViewHolder
{
  public final CShakeView view;

  public CShakeViewHolder(CShakeView view)
  {
    this.view = view;
  }

  public void startShake()
  {
    CShakeView.getShakeListener(this.view).start();
  }
}
