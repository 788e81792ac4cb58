package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

public final class ActivityResultListener2
    implements ActivityResultListener {
    private WeShopMessageLastListView listView;

    public ActivityResultListener2(WeShopMessageLastListView view)
    {
        listView = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 60235 triggers a reload. The list is cleared (and its adapter told) and
        // loading restarts from page 1 on a background thread.
        if(resultCode == 60235)
        {
            WeShopMessageLastListView.getMessages(listView).clear();
            if (WeShopMessageLastListView.getAdapter(listView) != null) {
                WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            }
            WeShopMessageLastListView.setCurrentPage(listView, 1);
            (new Thread(WeShopMessageLastListView.getLoadTask(listView))).start();
        }
    }
}
