/*
 * Sets the tab title to the gobackto text followed by the given text in double quotes and an
 * ellipsis. As a Runnable, it can be posted to the UI thread.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

public final class SetTitleRunnable  implements Runnable
{
  private main activity ;
  private String text;
	
  public SetTitleRunnable(main activity,String text)
  {
  	this.activity=activity;
  	this.text=text;
  }
  
  public final void run()
  {
  	TextView title=(TextView)activity.findViewById(R.id.main_tabwidget_tab_title	);
	title.setText(activity.getString(R.string.gobackto)	+ "\""
	+ text + "\"...");
	
	 
  }
}
