/*
 * Holds one payment option's display label and pay type code.
 */
package unnamed;

import cn.zhui.client2370490.PaylistActivity;

public final class PayItem
{
	String label;
	int payType;

	public PayItem(PaylistActivity activity, String label, int payType)
	{
		this.label = label;
		this.payType = payType;
	}
}
