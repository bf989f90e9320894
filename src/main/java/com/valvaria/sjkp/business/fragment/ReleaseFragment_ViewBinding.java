/*
 * Binds ReleaseFragment's list and refresh views into its fields and sends debounced clicks on the
 * send icon to send. unbind nulls those fields, removes the listener and throws if it is called
 * twice.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View ivReleaseSend;

  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_release_send, "method 'send'");
    ivReleaseSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been set to null.
    ReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProject = null;
    target.swipeRefreshLayout = null;

    ivReleaseSend.setOnClickListener(null);
    ivReleaseSend = null;
  }
}
