/*
 * Binds CarListActivity's RecyclerView and SwipeRefreshLayout fields. It makes the ll_search view
 * call toSearch through ButterKnife's debouncing click listener. unbind may run only once; it
 * nulls both fields and detaches the listener from the saved view reference.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  private View llSearchView;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'sw'", SwipeRefreshLayout.class);
    // ll_search is only a click target, so it has no field.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'toSearch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.sw = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
