/*
 * Loads a product's details off the UI thread, then either opens them in a new BaseActivity or
 * adds a WeShopDetailPageView to a given container. The constructor shows a loading dialog at
 * once. loadItemDetail fetches and parses the item into itemInfo, and onPostExecute acts on
 * itemInfo and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.component.LayoutRelative;
import cn.zhui.client2370490.view.WeShopDetailPageView;

public final
class ProductDetailLoadTask extends AsyncTask {
    
    private ItemDetailResult itemInfo;
    
    private LoadingDialog loadingDialog;
    
    private Intent intent;
    
    private Context context;
    
    private ActionItem actionItem;
    
    /**
     * Taken from nItemIndex: 0 starts the activity, 1 starts it for a result, and a negative value
     * embeds the detail view instead.
     */
    private int actionType;

    private InnerItemInfo innerItem;
    
    private LayoutRelative container;
    
    private RelativeLayout.LayoutParams layoutParams;
    
	public ProductDetailLoadTask(Context context, ActionItem actionItem, 
			int nItemIndex, InnerItemInfo innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		
		this.context = context;
		this.actionItem = actionItem;
		this.actionType = nItemIndex;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		// The dialog is shown during construction, so the task must be created on the UI thread.
		this.loadingDialog = LoadingDialog.create(this.context);
		
		this.loadingDialog.show();
		
	}
    
	@Override
	protected final Object doInBackground(Object... params) {
		
		return this.loadItemDetail();
		
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		ItemDetailResult itemResult = (ItemDetailResult)result;
		
		// itemInfo stays null when loading failed, and then only the dialog is dismissed.
		if (this.itemInfo != null) {
			
			if (this.itemInfo.status.success) {
				
				if (this.actionType >= 0) {
					
					this.intent = new Intent(this.context, BaseActivity.class);
	                this.intent.putExtra("WeShopItemInfo", this.itemInfo);
	                this.intent.putExtra("ActionItem", this.actionItem);
	                this.intent.putExtra("ZID", this.actionItem.zid);
	                this.intent.putExtra("ActionID", this.actionItem.actionId);
	                this.intent.putExtra("SourceID", this.actionItem.sourceId);
	                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
	                this.intent.putExtra("InnerItem", this.innerItem);
	                
	                // Without keepHistory the new activity is not kept in the back stack.
	                if (!actionItem.keepHistory) {
	                	
	                	this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                	
	                }
	                
	                // The result path uses request code 60234, the same code
	                // OrderCartReceiverListener checks.
	                if (this.actionType == 0) {
	                	
	                	this.context.startActivity(this.intent);
	                	
	                } else if (this.actionType == 1) {
	                	
	                	((Activity)this.context).startActivityForResult(this.intent, 60234);
	                	
	                }
					
				} else {
					
					WeShopDetailPageView detailView = new WeShopDetailPageView(this.context);
					detailView.setLayoutParams(this.layoutParams);
					detailView.showProduct((BaseActivity)this.context, this.actionItem, this.itemInfo);
					this.container.addView(detailView);
					
				}
				
			} else {
				
				// A response with a failed status shows its message instead.
				ActionDispatcher.showMessage((Activity)this.context, this.itemInfo.status.message, this.itemInfo.status);
				
			}
			
		}
		
		this.loadingDialog.dismiss();
		
		super.onPostExecute(itemResult);
		
	}
	
	private ItemDetailResult loadItemDetail() {
		
		try {
			
			// A non-numeric sourceId, like a network or parse error, is caught below and leaves
			// itemInfo null.
			long itemId = Long.parseLong(this.actionItem.sourceId);
			
			String functionUrl = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?itemId=" + itemId + AppConfig.getCommonParams(context);
			String response = HttpClient.get(context, functionUrl, 0, true, false);
			
			this.itemInfo = new ItemDetailResult(response);
			
		} catch (Exception e) {
			
			e.printStackTrace();
			// On failure the dialog is closed here and the exception message is shown with no
			// status.
			this.loadingDialog.dismiss();
			ActionDispatcher.showMessage((Activity)this.context, e.getMessage(), null);
			
		}
		
		return this.itemInfo;
		
	}
	
}
