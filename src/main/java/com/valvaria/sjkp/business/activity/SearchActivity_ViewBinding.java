/*
 * Binds SearchActivity's annotated view fields to the views in its layout and routes clicks on the
 * clear icon and the cancel label to SearchActivity.onClick. The constructor looks up each
 * required view under a root view and keeps the two clickable views so that unbind can detach
 * their listeners and null every field.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131230997;

  private View view2131231389;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right here if the layout has no view with this id or it has another
    // type, rather than leaving the field null.
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rlv_search_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
    // The view is kept in this field so that unbind can later remove its click listener.
    view2131230997 = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvResult'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_result_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvCancel'", TextView.class);
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.ivClear = null;
    target.etSearch = null;
    target.tvResult = null;
    target.tvEmpty = null;
    target.tvCancel = null;

    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
  }
}
