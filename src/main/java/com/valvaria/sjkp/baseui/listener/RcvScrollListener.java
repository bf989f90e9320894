package com.valvaria.sjkp.baseui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onBottom once each time a scroll brings the list's last item into view.
 */
public abstract class RcvScrollListener extends RecyclerView.OnScrollListener {

    private boolean mAtBottom = false;

    public abstract void onBottom();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = manager.getItemCount();
        boolean atBottom = count > 0 && manager.findLastVisibleItemPosition() == count - 1;
        // A layout pass reports dy 0; only a downward scroll that reaches the last item counts.
        if (atBottom && !mAtBottom && dy > 0) {
            onBottom();
        }
        mAtBottom = atBottom;
    }
}
