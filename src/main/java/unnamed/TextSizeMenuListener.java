/*
 * Menu handler that opens a single-choice text size dialog with the current setting preselected.
 * The stored txtSize value is an Android TextAppearance style id, not a number of points.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	/**
	 * This field is package-visible rather than private, so other classes in this package that
	 * hold this listener can read the view.
	 */
	final ContentShowView view;
	
	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
        int which=0;
        SharedPreferences sprf =view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        int val=sprf.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Maps the stored style to a list index: Small gives 0 and Medium gives 1. Any other
        // value, including Large, gives 2. A missing key defaults to Small, so the index is 0.
        if(val==android.R.style.TextAppearance_Small)
        	which=0;
        else if(val==android.R.style.TextAppearance_Medium)
        	which=1;
        else
        	which=2;
        // The dialog is kept in view.dialog, and choices go to a TextSizeChoiceListener that holds
        // this listener.
        view.dialog=new AlertDialog.Builder(view.context).setIcon(R.drawable.titlez).setTitle(R.string.setting)
        .setSingleChoiceItems(new CharSequence[]{view.context.getString(R.string.small),view.context.getString(R.string.middle),view.context.getString(R.string.big)}, which, new TextSizeChoiceListener(this))
        .show();
		return false;
    }//end onMenuItemClick
};
