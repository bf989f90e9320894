/*
 * Binds the list screen's RecyclerView and SwipeRefreshLayout into WarehouseListActivity's fields
 * by id, failing at once if either view is missing or has the wrong type. unbind sets both fields
 * to null and marks the bindings cleared, so a second unbind throws.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class WarehouseListActivity_ViewBinding implements Unbinder {
  private WarehouseListActivity target;

  public WarehouseListActivity_ViewBinding(WarehouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseListActivity_ViewBinding(WarehouseListActivity target, View source) {
    this.target = target;

    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarehouseListActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWarehouse = null;
    target.swipeRefreshLayout = null;
  }
}
