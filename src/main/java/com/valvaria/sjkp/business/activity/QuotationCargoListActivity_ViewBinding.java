/*
 * Binds QuotationCargoListActivity's rlv, sw and ll fields to the views with ids rlv,
 * swipeRefreshLayout and ll_s, and nulls those fields on unbind.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class QuotationCargoListActivity_ViewBinding implements Unbinder {
  private QuotationCargoListActivity target;

  public QuotationCargoListActivity_ViewBinding(QuotationCargoListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationCargoListActivity_ViewBinding(QuotationCargoListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view is of
    // another type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'sw'", SwipeRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_s, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuotationCargoListActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.sw = null;
    target.ll = null;
  }
}
