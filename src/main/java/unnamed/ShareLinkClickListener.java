/*
 * Click listener that builds a share URL on a fixed host from the link_path string resource and
 * shares it with the txt_share_text message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;

final class ShareLinkClickListener implements View.OnClickListener
{
	private OptionListAdapter host;

	ShareLinkClickListener(OptionListAdapter host)
	{
		this.host = host;
	}

	@Override
	public final void onClick(View v)
	{
		String linkPath = host.activity.getString(R.string.link_path);
		String shareText = host.activity.getString(R.string.txt_share_text);
		String url = "http://app.vendor.example/m/s" + linkPath + ".aspx";
		ActionDispatcher.share(host.activity, shareText, url);
	}
}
