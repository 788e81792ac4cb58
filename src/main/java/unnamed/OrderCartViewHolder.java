/*
 * Cached views for one cart row; the adapter tells titled-row holders from item holders by whether
 * titleView or nameView is set.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.view.WeShopOrderCartView;

public final
class OrderCartViewHolder {
    
	OrderCartViewHolder(WeShopOrderCartView orderCartView) {
		
	}
	
    TextView labelView;
    
    TextView tagView;
    
    TextView noteView;
    
    TextView totalView;
    
    TextView unitView;
    
    EditText amountInput;
    /**
     * Kept so the next bind can remove it before changing the text.
     */
    AmountTextWatcher amountWatcher;
    
    LinearLayout extraLayout;
    
    TextView nameView;    
    
    TextView priceView;
    
    TextView titleView;
    
}
