package unnamed;

import org.json.JSONObject;

/** An image of a list or gallery, and the source whose images it stands for. */
public class ImageItem {
	public String imagePath;
	public String sourceId;
	public String title;

	ImageItem() {
	}

	public ImageItem(JSONObject o) {
		imagePath = o.optString("imagePath");
		sourceId = o.optString("sourceId");
		title = o.optString("title");
	}
}
