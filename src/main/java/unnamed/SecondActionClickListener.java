package unnamed;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;

    private OrderItem item;

    SecondActionClickListener(OrderDetailAdapter adapter,
            OrderItem order) {
        this.adapter = adapter;
        this.item = order;
    }

    /**
     * This works like the first button but for index 1, and without FilterType in the current
     * params "&FilterType=0" is appended. ai is a copy of the list element, so the dispatch below
     * sends the updated params and the element keeps its own.
     */
    public final void onClick(View v) {
        ActionItem ai = (ActionItem) item.actions.get(1);
        if (((ActionItem) item.actions.get(1)).actionType == 235) {
            ai = ai.copy();
            String currentParams = adapter.activity.currentAction.params;
            int offset = currentParams.indexOf("FilterType=");
            if (offset >= 0) {
                // take the single-character value that follows "FilterType="
                int start = offset + "FilterType=".length();
                ai.params = ((ActionItem) item.actions.get(1)).params + "&FilterType=" + currentParams.substring(start, Math.min(start + 1, currentParams.length()));
            } else {
                ai.params = ((ActionItem) item.actions.get(1)).params + "&FilterType=0";
            }
        }
        ActionDispatcher.dispatch(adapter.activity, ai, null);
    }
}
