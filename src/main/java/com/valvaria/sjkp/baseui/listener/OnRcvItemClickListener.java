package com.valvaria.sjkp.baseui.listener;

import android.view.View;

/**
 * Row tap of a BaseRecyclerAdapter: the tapped view, its item and its position.
 */
public interface OnRcvItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
