/*
 * Looks up ExpressFragment1's RecyclerView and SwipeRefreshLayout in the given view as required
 * views of those types and assigns them to its fields, and unbind sets both fields back to null.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class ExpressFragment1_ViewBinding implements Unbinder {
  private ExpressFragment1 target;

  @UiThread
  public ExpressFragment1_ViewBinding(ExpressFragment1 target, View source) {
    this.target = target;

    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpressFragment1 target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.sw = null;
  }
}
