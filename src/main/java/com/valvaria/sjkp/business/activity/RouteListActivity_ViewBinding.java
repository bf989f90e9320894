/*
 * Butter Knife binder for RouteListActivity. It assigns the RecyclerView and SwipeRefreshLayout
 * fields from the source view and sends debounced clicks on ll_search to toSearch. The search view
 * is kept in view7f080144 so that unbind can later detach its listener.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class RouteListActivity_ViewBinding implements Unbinder {
  private RouteListActivity target;

  private View view7f080144;

  public RouteListActivity_ViewBinding(RouteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteListActivity_ViewBinding(final RouteListActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_route, "field 'rlv'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'sw'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearch();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls rlv and sw
   * and removes the ll_search listener.
   */
  @Override
  public void unbind() {
    RouteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.sw = null;

    view7f080144.setOnClickListener(null);
    view7f080144 = null;
  }
}
