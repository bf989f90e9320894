/*
 * Attaches a LogisticsFragment to its inflated view. The constructor looks up rv_contact and sw in
 * the source and assigns them to the fragment, and unbind releases both references.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  public LogisticsFragment_ViewBinding(LogisticsFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view is not of the requested type. The string
    // names the field in the error.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.sw = null;
  }
}
