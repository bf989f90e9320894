/*
 * Connects NewDetailActivity's annotated fields to views found by id under a root view. It also
 * attaches click listeners that forward to the activity's handler methods. unbind undoes both
 * steps and may run only once. The finders throw when a required view is missing or has the wrong
 * type, and the quoted text names the field or method for that error. DebouncingOnClickListener
 * ignores a click that arrives while an earlier one is still being handled.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class NewDetailActivity_ViewBinding implements Unbinder {
    private NewDetailActivity target;

    /**
     * Each clickable view is kept in a field so that unbind can remove its listener later.
     */
    private View view2131231394;

    private View view2131231313;

    private View view2131231315;

    private View view2131230974;

    private View view2131230975;

    public NewDetailActivity_ViewBinding(NewDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_news_score, "field 'tvScore'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvTime'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_new_content, "field 'rvContent'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_food_details_input_comment, "field 'etComment'", EditText.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_comment, "field 'llComment'", LinearLayout.class);
        target.llInputComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_input_comment, "field 'llInputComment'", LinearLayout.class);
        // This view is both a field and a click source: it is found once, cast for the field,
        // stored for unbind, and then wired to collection().
        view = Utils.findRequiredView(source, R.id.iv_food_details_collection_bottom, "field 'ivCollection' and method 'collection'");
        target.ivCollection = Utils.castView(view, R.id.iv_food_details_collection_bottom, "field 'ivCollection'", ImageView.class);
        view2131230974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_food_details_thumb_up, "field 'ivThumbUp' and method 'ThumbUp'");
        target.ivThumbUp = Utils.castView(view, R.id.iv_food_details_thumb_up, "field 'ivThumbUp'", ImageView.class);
        view2131230975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ThumbUp();
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_details_comment, "field 'rvComment'", RecyclerView.class);
        target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_food_details_comment_empty, "field 'llNoComment'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        // These views only carry click handlers, so they are stored but not assigned to activity
        // fields.
        view = Utils.findRequiredView(source, R.id.tv_speak, "method 'speak'");
        view2131231394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speak();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_food_details_comment, "method 'comment'");
        view2131231313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.comment();
            }
        });
        // One view drives two handlers. sendComment runs first, then send, so the input bar and
        // keyboard close after the save request has started.
        view = Utils.findRequiredView(source, R.id.tv_food_details_comment_send, "method 'sendComment' and method 'send'");
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment();
                target.send();
            }
        });
    }

    @Override
    public void unbind() {
        NewDetailActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so it no longer holds the layout.
        target.tvTitle = null;
        target.tvScore = null;
        target.tvTime = null;
        target.rvContent = null;
        target.etComment = null;
        target.llComment = null;
        target.llInputComment = null;
        target.ivCollection = null;
        target.ivThumbUp = null;
        target.rvComment = null;
        target.llNoComment = null;
        target.scrollView = null;

        // Removes each listener, since every listener holds a reference to the activity.
        view2131230974.setOnClickListener(null);
        view2131230974 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
        view2131231394.setOnClickListener(null);
        view2131231394 = null;
        view2131231313.setOnClickListener(null);
        view2131231313 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
    }
}
