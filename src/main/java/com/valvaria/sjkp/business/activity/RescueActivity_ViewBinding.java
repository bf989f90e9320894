/*
 * Butter Knife binder for RescueActivity. It looks up rv_rescue and tv_phone in the source view,
 * which defaults to the window's decor view. It stores the list into the activity field and routes
 * debounced clicks on tv_phone to toPhone. unbind undoes both, and it may run only once.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class RescueActivity_ViewBinding implements Unbinder {
  private RescueActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view7f08028f;

  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueActivity_ViewBinding(final RescueActivity target, View source) {
    this.target = target;

    View view;
    target.rvRescue = Utils.findRequiredViewAsType(source, R.id.rv_rescue, "field 'rvRescue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'toPhone'");
    view7f08028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPhone();
      }
    });
  }

  @Override
  public void unbind() {
    RescueActivity target = this.target;
    // target is cleared first, so a second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRescue = null;

    view7f08028f.setOnClickListener(null);
    view7f08028f = null;
  }
}
