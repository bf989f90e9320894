/*
 * Fills UpDateActivity's tvVersion field from its layout and wires tv_mine_update to checkUpdate
 * through a debouncing listener. The one-argument constructor searches the activity's decor view;
 * unbind reverses the wiring and throws if called a second time.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

/**
 * Binds the version text and the tv_mine_update click to checkUpdate.
 */
public class UpDateActivity_ViewBinding implements Unbinder {
  private UpDateActivity target;

  /**
   * Held so unbind can clear the listener on the update view.
   */
  private View viewUpdate;

  @UiThread
  public UpDateActivity_ViewBinding(UpDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateActivity_ViewBinding(final UpDateActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvVersion'", TextView.class);
    // The lookup fails with the quoted description if the layout lacks tv_mine_update.
    view = Utils.findRequiredView(source, R.id.tv_mine_update, "method 'checkUpdate'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UpDateActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
