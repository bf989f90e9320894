/*
 * Attaches TradeListActivity's list and refresh layout fields to their views and routes taps on
 * ll_search to toSearch. unbind clears both fields, removes the search listener and nulls the
 * target, throwing if called a second time.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class TradeListActivity_ViewBinding implements Unbinder {
  private TradeListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the search view.
   */
  private View viewSearch;

  @UiThread
  public TradeListActivity_ViewBinding(TradeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeListActivity_ViewBinding(final TradeListActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_trade, "field 'rlv'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'sw'", SwipeRefreshLayout.class);
    // Looked up only for its click, so no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    TradeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.sw = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
