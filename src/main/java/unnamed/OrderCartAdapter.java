/*
 * List adapter for the order cart. In effect a row whose item has a non-null title uses the
 * first-item layout with price and editable amount; other rows use the item layout with name,
 * unit, label, total, extras, note and tag. Each row's OrderCartViewHolder is stored as its view
 * tag and reused only when its kind matches. Amount edits flow through AmountTextWatcher into the
 * cart view's entries and totals. TouchFocusListener records the touched row so rebinding can give
 * that field focus again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final
class OrderCartAdapter extends BaseAdapter {
    
    final WeShopOrderCartView cartView;
    
    private BaseActivity activity;
    
    private LayoutInflater inflater;
    
    private ArrayList items;
    
    /**
     * Position of the amount field last touched, or -1 for none; set by TouchFocusListener and
     * read when rows are rebound.
     */
    int focusPosition;
    
    public OrderCartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity) {
    	
        this.items = new ArrayList();
        this.focusPosition = -1;
        
        this.cartView = cartView;
        
        this.activity = activity;
        this.items = items;
        
        this.inflater = LayoutInflater.from(this.activity);
        
    }
    
	@Override
	public final int getCount() {
		
		return this.items.size();
		
	}
	
	@Override
	public final Object getItem(int pos) {
		
		return this.items.get(pos);
		
	}
	
	@Override
	public final long getItemId(int pos) {
		
		return pos;
		
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		OrderCartViewHolder holder;
		
		View v;
		
		if (convertView == null) {
			
			// The equals test compares this adapter with a string, so a non-null title alone picks
			// the first-item layout.
			if ((((OrderCartItem) this.items.get(position)).title != null)
					&& (!equals(((OrderCartItem) this.items.get(position)).title))) {
				
				holder = new OrderCartViewHolder(this.cartView);
				
				v = this.inflater.inflate(R.layout.cart_list_first_item, null);
				
				holder.titleView = (TextView) v.findViewById(R.id.cart_list_title_value);
				holder.priceView = (TextView) v.findViewById(R.id.product_price);
				holder.amountInput = (EditText) v.findViewById(R.id.item_amount);
				
			} else {
				
				holder = new OrderCartViewHolder(this.cartView);
				
				v = this.inflater.inflate(R.layout.cart_list_item, null);
				
				holder.nameView = (TextView) v.findViewById(R.id.product_name);
				holder.unitView = (TextView) v.findViewById(R.id.product_unit);
				holder.labelView = (TextView) v.findViewById(R.id.product_label);
				holder.totalView = (TextView) v.findViewById(R.id.product_total);
				
				v.findViewById(R.id.product_divider);
				v.findViewById(R.id.product_total_row);
				
				holder.tagView = (TextView) v.findViewById(R.id.product_tag);
				holder.noteView = (TextView) v.findViewById(R.id.product_note);
				
				holder.extraLayout = (LinearLayout) v.findViewById(R.id.productExtraList);
				
			}
			
			v.setTag(holder);
	   	    
     } else {
    	 
    	 // A recycled view is reused only if its holder fits the row kind: a titled row needs a
    	 // holder with titleView, an untitled row one with nameView; otherwise a fresh view and
    	 // holder are inflated.
    	 holder = (OrderCartViewHolder) convertView.getTag();
    	 
    	 if ((((OrderCartItem) this.items.get(position)).title != null)
    			 && (holder.titleView == null)) {
    		 
    		 holder = new OrderCartViewHolder(this.cartView);
    		 
    		 v = this.inflater.inflate(R.layout.cart_list_first_item, null);
			 
			 holder.titleView = (TextView) v.findViewById(R.id.cart_list_title_value);
			 holder.priceView = (TextView) v.findViewById(R.id.product_price);
			 holder.amountInput = (EditText) v.findViewById(R.id.item_amount);
				
			 v.setTag(holder);
			 
		  } else if ((((OrderCartItem) this.items.get(position)).title == null) 
				  && (holder.nameView == null)) {
			  
			  holder = new OrderCartViewHolder(this.cartView);
			  
			  v = this.inflater.inflate(R.layout.cart_list_item, null);
				
			  holder.nameView = (TextView) v.findViewById(R.id.product_name);
			  holder.unitView = (TextView) v.findViewById(R.id.product_unit);
			  holder.labelView = (TextView) v.findViewById(R.id.product_label);
			  holder.totalView = (TextView) v.findViewById(R.id.product_total);
			  
			  v.findViewById(R.id.product_divider);
			  v.findViewById(R.id.product_total_row);
			  
			  holder.tagView = (TextView) v.findViewById(R.id.product_tag);
			  holder.noteView = (TextView) v.findViewById(R.id.product_note);
			  
			  holder.extraLayout = (LinearLayout) v.findViewById(R.id.productExtraList);
			
			  v.setTag(holder);
				
		  } else {
			  
			  v = convertView;
			  
		  }
		  
      }
    
		OrderCartItem item = (OrderCartItem) this.items.get(position);
		
		if ((((OrderCartItem) this.items.get(position)).title != null)
				&& (!equals(((OrderCartItem) this.items.get(position)).title))) {
			
			holder.titleView.setText(item.title);
			
			// A price of 12.5 shows as the cart's currency symbol followed by 12.50.
			holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", Double.valueOf(item.price)));
			
			// A new touch listener on each bind ties the field to this position, since recycled
			// views move between positions.
			holder.amountInput.setOnTouchListener(new TouchFocusListener(this, position));
			// The row's earlier item keeps its amount: its watcher goes before the text is set.
			holder.amountInput.removeTextChangedListener(holder.amountWatcher);
			String amount = this.cartView.amountOf(item.cartItemId);
			// The amount comes from the cart view's entries; setText is skipped when the field
			// already shows it, leaving the field as it is.
			if (!amount.equals(holder.amountInput.getText().toString())) {
				holder.amountInput.setText(amount);
			}
			// Adding the watcher only after setText keeps the rebinding itself from writing the
			// shown amount back into the entries.
			holder.amountWatcher = new AmountTextWatcher(this, item);
			holder.amountInput.addTextChangedListener(holder.amountWatcher);
			// Focus is cleared on each bind and requested again only for the recorded position, so
			// a recycled field does not keep another row's focus.
			holder.amountInput.clearFocus();
			
			if ((this.focusPosition != -1) && (this.focusPosition == position)) {
				
				holder.amountInput.requestFocus();
				
			}
			
	} else {
		
			holder.nameView.setText(item.name);
			holder.unitView.setText(item.unit + this.activity.getResources().getString(R.string.unit_text) + "  ");
			holder.labelView.setText(item.label);
			holder.totalView.setText(item.totalFee.text());
			
			// Rows with extras show their group, looked up in the cart view's itemGroups by
			// extraId, inside the extra layout; others hide that layout.
			if (item.hasExtra) {
				
				holder.extraLayout.setVisibility(View.VISIBLE);
				
				this.cartView.showExtraItems((List)this.cartView.itemGroups.get(Integer.valueOf(item.extraId)), holder.extraLayout);
				
			} else {
				
				holder.extraLayout.setVisibility(View.GONE);
				
			}
			
			// A flag of 0 hides the note and any other value shows noteText; the tag below follows
			// the same rule with tagFlag and tagText.
			if (item.noteFlag == 0) {
				
				holder.noteView.setVisibility(View.GONE);
				
			} else {
				
				holder.noteView.setVisibility(View.VISIBLE);
				holder.noteView.setText(item.noteText);
				
			}
			
			if (item.tagFlag == 0) {
				
				holder.tagView.setVisibility(View.GONE);
				
			} else {
				
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.tagText);
				
			}
		
	}
	
		return v;
		
	}
	
}
