/*
 * Butter Knife binding for CarFragment. The constructor puts the list and refresh views into the
 * fragment's fields and wires the search and send views to toSearch and toSend through debouncing
 * click listeners. unbind reverses all of this and can run only once.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class CarFragment_ViewBinding implements Unbinder {
    private CarFragment target;

    private View view7f080144;
    private View view7f0802a0;

    @UiThread
    public CarFragment_ViewBinding(final CarFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or has the wrong type, so the layout must
        // contain every bound view.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'sw'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
        // The clicked view is kept so unbind can remove its listener.
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'toSend'");
        view7f0802a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSend();
            }
        });
    }

    @Override
    public void unbind() {
        CarFragment target = this.target;
        // target is nulled by the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.sw = null;

        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f0802a0.setOnClickListener(null);
        view7f0802a0 = null;
    }
}
