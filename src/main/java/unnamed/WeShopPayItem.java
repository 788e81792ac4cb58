/*
 * Holds one WeShop payment option's display label and pay type code; the activity argument is not
 * stored.
 */
package unnamed;

import cn.zhui.client2370490.WeShopPayActivity;

public final class WeShopPayItem
{
	public String label;
	public int payType;

	public WeShopPayItem(WeShopPayActivity activity, String label, int payType)
	{
		this.label = label;
		this.payType = payType;
	}
}
