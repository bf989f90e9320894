/*
 * Wires the ll_search view of QueryActivity1 to its toSearch method through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class QueryActivity1_ViewBinding implements Unbinder {
  private QueryActivity1 target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View searchView;

  public QueryActivity1_ViewBinding(QueryActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity1_ViewBinding(final QueryActivity1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    searchView = view;
    // The debouncing listener ignores clicks that follow one another too closely, so a rapid
    // double tap calls toSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
