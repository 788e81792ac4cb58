/*
 * Keeps a WeShopMyOrderView and passes each order given to setOrder straight to its showOrder.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMyOrderView;

public class WeShopMyOrderHolder
{
  public final WeShopMyOrderView view;

  public WeShopMyOrderHolder(WeShopMyOrderView view)
  {
    this.view = view;
  }

  public void setOrder(WeShopOrder order)
  {
    this.view.showOrder(order);
  }
}
