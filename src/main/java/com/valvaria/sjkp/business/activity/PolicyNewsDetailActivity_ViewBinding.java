/*
 * Links PolicyNewsDetailActivity's six view fields to views found by id and routes clicks on the
 * speak view to speak(). unbind clears these links and may run only once. A required view that is
 * missing or of the wrong type makes the finder throw, with the quoted field or method name in the
 * message.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class PolicyNewsDetailActivity_ViewBinding implements Unbinder {
    private PolicyNewsDetailActivity target;

    /**
     * Stored so that unbind can remove the click listener set on the speak view.
     */
    private View view2131231394;

    public PolicyNewsDetailActivity_ViewBinding(PolicyNewsDetailActivity target) {
        // Uses the window's decor view as the search root for all ids.
        this(target, target.getWindow().getDecorView());
    }

    public PolicyNewsDetailActivity_ViewBinding(final PolicyNewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvName'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_policy_tag, "field 'tvTag'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_policy_score, "field 'tvScore'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_policy_detail, "field 'tvDetail'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_policy_time, "field 'tvTime'", TextView.class);
        // The speak view only carries a click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_speak, "method 'speak'");
        view2131231394 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speak();
            }
        });
    }

    @Override
    public void unbind() {
        PolicyNewsDetailActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvTag = null;
        target.tvScore = null;
        target.tvDetail = null;
        target.tvTime = null;

        // The listener references the activity, so it is removed before the view reference is
        // cleared.
        view2131231394.setOnClickListener(null);
        view2131231394 = null;
    }
}
