/*
 * Handles a tap in a dialog shown over a CListGridImgTxtView. It dismisses the grid's progress
 * dialog on every tap, then maps the tapped index onto the result's action list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2370490.view.CListGridImgTxtView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
  private CharSequence[] choices;
  private ContentResult result;
  private Context context;
  private CListGridImgTxtView gridView;

  public ChoiceClickListener(CListGridImgTxtView _grid, ContentResult _result, Context _context, CharSequence[] _items) {
    this.gridView = _grid;
    this.result = _result;
    this.context = _context;
    this.choices = _items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
	CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
    // An index below the action count dispatches that action. The index equal to the count starts
    // the grid's load task on a new thread, but only while result.complete is false. With 3
    // actions, taps 0 to 2 dispatch and tap 3 loads.
    if(which < this.result.actions.size()) {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.result.actions.get(which), null);
    } else if(which == this.result.actions.size() && this.result.complete == false) {
      new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
    } else {
      CharSequence[] choices = this.choices;
    }
  }
}
