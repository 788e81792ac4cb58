package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2370490.BaseActivity;

import java.util.List;

/** The base of the app's paged lists: rows come from getItemView; the list's paging state goes with it. */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final PagingState pagingState;

	public BaseListAdapter(BaseActivity activity, PagingState pagingState, List items) {
		this.pagingState = pagingState;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
