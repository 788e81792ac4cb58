/*
 * Inflates the map card layout, hands each of its six views to the activity through static
 * setters, then asks the activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.MapCardActivity;
import cn.zhui.client2370490.R;

public final class MapCardView extends LinearLayout {
	public MapCardView (MapCardActivity a, Context context) {
		super (context);
		
		inflate(context, R.layout.activity_mapcard, this);
		MapCardActivity.setHeadImage(a, (ImageView)findViewById(R.id.mapcard_headimg));
		MapCardActivity.setHeadText(a, (TextView)findViewById(R.id.mapcard_headtext));
		MapCardActivity.setSourceTitle(a, (TextView)findViewById(R.id.mapcard_sourcetitle));
		MapCardActivity.setSourceDescription(a, (TextView)findViewById(R.id.mapcard_sourcedis));
		MapCardActivity.setSourceTel(a, (TextView)findViewById(R.id.mapcard_sourcetel));
		MapCardActivity.setTelLayout(a, (RelativeLayout)findViewById(R.id.mapcard_Relative));
		// loadCard runs last, so anything it triggers finds all six views already stored on the
		// activity.
		MapCardActivity.loadCard(a);
	}
}
