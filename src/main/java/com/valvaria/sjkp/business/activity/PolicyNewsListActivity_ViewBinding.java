/*
 * Connects PolicyNewsListActivity's rvHome and swipeRefreshLayout fields to the views with ids
 * rv_news and swipeRefreshLayout, and nulls them again on unbind.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class PolicyNewsListActivity_ViewBinding implements Unbinder {
  private PolicyNewsListActivity target;

  public PolicyNewsListActivity_ViewBinding(PolicyNewsListActivity target) {
    // Searches under the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyNewsListActivity_ViewBinding(PolicyNewsListActivity target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PolicyNewsListActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail the check above.
    this.target = null;

    target.rvHome = null;
    target.swipeRefreshLayout = null;
  }
}
