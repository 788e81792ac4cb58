package unnamed;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

/**
 * Loads one page of 20 messages for the current page number off the UI thread.
 */
public final class LoadMessagesRunnable
    implements Runnable {
    final WeShopMessageLastListView listView;

    public LoadMessagesRunnable(WeShopMessageLastListView listView)
    {
        this.listView = listView;
    }


    public final void run(){
    	// The loading flag is set first, so the scroll listener does not start a second load.
    	WeShopMessageLastListView.setLoading(listView, true);
        try
        {
        	WeShopMessageLastListView.setMessageResult(listView, ApiClient.loadMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getCurrentPage(listView)));

            // A failed status gives the page back, clears the flag and shows the server's message.
            // A successful one is handed to onLoadSuccess.
            if(!WeShopMessageLastListView.getMessageResult(listView).status.success)
            {
                if(WeShopMessageLastListView.getCurrentPage(listView) > 1) WeShopMessageLastListView.setCurrentPage(listView, WeShopMessageLastListView.getCurrentPage(listView) - 1);
                WeShopMessageLastListView.setLoading(listView, false);
            	WeShopMessageLastListView.getHandler(listView).post(new ShowMessagesRunnable(this));
            } else
            {
            	WeShopMessageLastListView.onLoadSuccess(listView);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // On an exception the page is given back and the flag cleared, so a later scroll loads
            // it again, and the error is shown on the UI thread.
            if(WeShopMessageLastListView.getCurrentPage(listView) > 1) WeShopMessageLastListView.setCurrentPage(listView, WeShopMessageLastListView.getCurrentPage(listView) - 1);
            WeShopMessageLastListView.setLoading(listView, false);
            WeShopMessageLastListView.getHandler(listView).post(new LoadErrorToastRunnable(this, exception));
        }
    }
}
