/*
 * Routes clicks on the ll_search view to QueryActivity's toSearch through a debouncing listener,
 * and detaches that listener when unbound.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  /**
   * Held so unbind can clear the click listener it set.
   */
  private View searchView;

  public QueryActivity_ViewBinding(QueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    searchView = view;
    // Clicks arriving too close together are dropped, so one quick burst of taps starts a single
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any repeated unbind hit the exception above.
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
