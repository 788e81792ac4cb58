/*
 * Menu handler that opens the view's webUrl in whatever app handles ACTION_VIEW for that Uri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2370490.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public OpenInBrowserListener(ContentShowView view) {
		this.view = view;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
	   	// When webUrl is null, the click is ignored and no activity is started.
	   	if(view.webUrl!=null){
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse(view.webUrl));
            view.context.startActivity(intent);
    	}
        // Returns false so the click is not consumed.
        return false;
    }//end onMenuItemClick
};
