/*
 * Attaches a LogisticsFragment1 to its inflated view. The constructor finds rv_contact and sw in
 * the source view and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class LogisticsFragment1_ViewBinding implements Unbinder {
  private LogisticsFragment1 target;

  public LogisticsFragment1_ViewBinding(LogisticsFragment1 target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsFragment1 target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.sw = null;
  }
}
