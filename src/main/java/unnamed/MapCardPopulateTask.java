/*
 * Fills the map card screen from the activity's card. It requests the card image sized to the head
 * image and sets the name, title, description and phone texts. It makes the phone row open the
 * dialer through DialClickListener and uses the name as the header title. It reads the views that
 * MapCardView stored on the activity, so those must be set before run.
 */
package unnamed;

import cn.zhui.client2370490.MapCardActivity;

public final class MapCardPopulateTask implements Runnable {
	final MapCardActivity activity;
	
	public MapCardPopulateTask (MapCardActivity a) {
		activity = a;
	}
	
	public final void run() {
		// The image URL carries the activity's image width and height, and the activity's
		// placeholder image is passed along with it.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).image, MapCardActivity.getImageWidth(activity)
				, MapCardActivity.getImageHeight(activity)), 
					 MapCardActivity.getHeadImage(activity), activity.placeholderImage, 0, 0, null, 0);
		
		
		MapCardActivity.getHeadText(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getSourceTitle(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getSourceDescription(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getSourceTel(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getTelLayout(activity).setOnClickListener(new DialClickListener(this));
		
		activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
	}
}
