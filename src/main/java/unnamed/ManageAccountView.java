/*
 * Builds the account-management screen. It inflates the shared option layout, stores its list view
 * on the activity, fills the list with four string resources and routes taps to
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import cn.zhui.client2370490.ManageAccountActivity;
import cn.zhui.client2370490.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;
	
	public ManageAccountView (ManageAccountActivity a, Context context) {
		super(context);
		this.activity=a;
		
		 // activity_option is the same layout that OptionListView inflates; mm_listview is looked
		 // up after inflating into this view.
		 inflate(context, R.layout.activity_option, this);
         (a).listView = (android.widget.ListView) findViewById(R.id.mm_listview);
         (a).listView.setDividerHeight(1);
         
         // The label order here fixes the positions that ManageAccountItemClickListener switches
         // on: modify user name, modify password, sign out, my information.
         a.listView
         .setAdapter(new ArrayAdapter<String>(a,
                 	android.R.layout.simple_list_item_1, new String[]
                        {  (a).getString(R.string.modify_username), (a).getString(R.string.modify_pwd), (a).getString(R.string.sign_out), (a).getString(R.string.my_infomation)}));

          a.listView
         	.setOnItemClickListener(new ManageAccountItemClickListener(this, a));
          
          a.setHeaderTitle(getResources().getString(R.string.manage_account), null);
	}
}
