/*
 * Builds the options screen: it inflates the shared option layout, stores its list view on the
 * activity with a one-pixel divider, then loads the options.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2370490.OptionListActivity;
import cn.zhui.client2370490.R;

public final class OptionListView extends android.widget.RelativeLayout {
	/**
	 * 创建界面
	 */
    public OptionListView(OptionListActivity activity, Context context)
    {
        super(context);
        
	    // The list view is stored on the activity before loadOptions runs, so it is already set
	    // when the options are loaded.
	    inflate(context, R.layout.activity_option, this);
        (activity).listView = (android.widget.ListView) findViewById(R.id.mm_listview);
        (activity).listView.setDividerHeight(1);
        
        // 装配选项列表
        OptionListActivity.loadOptions(activity);
    }
}
