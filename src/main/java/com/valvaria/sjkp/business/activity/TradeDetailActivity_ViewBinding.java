/*
 * Connects TradeDetailActivity's fields to the views in its layout and routes taps on tv_ok to ok.
 * The one-argument constructor searches the activity's whole decor view, the two-argument one
 * looks each id up under source. unbind undoes both: it clears the fields, detaches the click
 * listener and drops the target.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View viewOk;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent or of the wrong
    // type, naming the field involved.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_trade_detail_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_trade_detail_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_detail_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_trade_detail_name, "field 'tvName'", TextView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_trade_detail_node, "field 'tvNode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ok'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    // The debouncing listener collapses rapid repeated clicks, so a fast double tap calls ok once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    TradeDetailActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNode = null;
    target.tvOk = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
