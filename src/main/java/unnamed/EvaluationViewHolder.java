/*
 * Holds the four views of a photo tile, so EvaluationAdapter can refill a recycled tile without
 * finding them again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class EvaluationViewHolder
{
	public ImageView avatar;
	public TextView percentText;
	public View mask;
	public ImageView selectButton;
	
	EvaluationViewHolder(EvaluationAdapter evaluationAdapter)
	{
	}
}
