package unnamed;

import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import cn.zhui.client2370490.R;

import cn.zhui.client2370490.main;

/** A notice of the server: shown once (until its id changes), its link opened on OK. */
public final class NoticeInfo {
	public main activity;
	public String lastId;
	public String checkDate;
	public String title;
	public String message;
	public String url;

	public NoticeInfo(JSONObject o) {
		lastId = o.optString("id");
		title = o.optString("title");
		message = o.optString("message");
		url = o.optString("url");
	}

	/** Shows the notice unless it was seen already (its id is the stored NotifyLastID). */
	public void show(main activity) {
		if (lastId.equals(main.getLoginStore(activity).get("NotifyLastID"))) {
			return;
		}
		this.activity = activity;
		checkDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, new NoticeClickListener(this)).show();
	}
}
