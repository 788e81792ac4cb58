/*
 * Opens the photo picker when the add tile of the evaluation grid is tapped. The intent carries an
 * action of type 200007 and the currently selected pictures. It is started for a result with
 * request code 60234, so the answer returns to the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener
    implements android.view.View.OnClickListener {

    AddPhotoClickListener(EvaluationAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
    	Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.actionType = 200007;
        // get(0) needs at least one cover info; an empty list throws IndexOutOfBoundsException
        // before the screen opens.
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(adapter.evaluationView).get(0));
        intent.putExtra("ActionItem", action);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
        WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
    }

    private EvaluationAdapter adapter;
}
