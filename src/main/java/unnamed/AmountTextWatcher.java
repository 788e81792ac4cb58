package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies typed amount text into each amount entry whose item id matches this row's cart item id,
 * then has the totals summed again.
 */
final
class AmountTextWatcher implements TextWatcher {
    
    private OrderCartItem item;
    
    private OrderCartAdapter adapter;
    
    AmountTextWatcher(OrderCartAdapter adapter, OrderCartItem item) {
		
		this.adapter = adapter;
		this.item = item;
		
	}
    
    @Override
	public final void afterTextChanged(Editable editable) {
    	
		// Text is stored unparsed; empty input stores an empty string.
		for (int i = 0; i < this.adapter.cartView.amountEntries.size(); i++) {
			
			if (((CartAmountEntry)this.adapter.cartView.amountEntries.get(i)).itemId == this.item.cartItemId) {
				
				((CartAmountEntry)this.adapter.cartView.amountEntries.get(i)).value = editable.toString();
				
			}
			
		}
		this.adapter.cartView.updateTotals();
		
	}
    
    @Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
    
    @Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
    
}
