/*
 * Binds the views of a warehouse detail screen into WarehouseDetailActivity's fields and wires one
 * click handler, then undoes both on unbind. The constructor looks up each view by id under the
 * source root. A missing view or a wrong type makes it fail at once rather than leave a null
 * field. It keeps the phone view so unbind can detach that view's listener. The one-argument
 * constructor searches the window's decor view, so the layout must already be set, or every
 * required lookup fails.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class WarehouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it is set to null; that null marks the bindings as cleared.
   */
  private WarehouseDetailActivity target;

  /**
   * Kept only so unbind can remove the listener this class set on it.
   */
  private View tvWarehousePhone;

  public WarehouseDetailActivity_ViewBinding(WarehouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseDetailActivity_ViewBinding(final WarehouseDetailActivity target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_detail, "field 'tvDetail'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_height, "field 'tvHeight'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_area, "field 'tvArea'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail, "field 'ivDetail'", ImageView.class);
    target.ivDetail1 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail1, "field 'ivDetail1'", ImageView.class);
    target.ivDetail2 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail2, "field 'ivDetail2'", ImageView.class);
    target.ivDetail3 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail3, "field 'ivDetail3'", ImageView.class);
    target.ivDetail4 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail4, "field 'ivDetail4'", ImageView.class);
    target.ivDetail5 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail5, "field 'ivDetail5'", ImageView.class);
    target.ivDetail6 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail6, "field 'ivDetail6'", ImageView.class);
    target.ivDetail7 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail7, "field 'ivDetail7'", ImageView.class);
    target.ivDetail8 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail8, "field 'ivDetail8'", ImageView.class);
    target.ivDetail9 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail9, "field 'ivDetail9'", ImageView.class);
    target.ivDetail10 = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_detail10, "field 'ivDetail10'", ImageView.class);
    // The text "method 'ok'" gives the reason the view is required and shows up in the error if
    // the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_warehouse_phone, "method 'ok'");
    tvWarehousePhone = view;
    // A debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap runs ok once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseDetailActivity target = this.target;
    // A second call arrives here with target already null and throws, so a double unbind is
    // reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvHeight = null;
    target.tvArea = null;
    target.ivDetail = null;
    target.ivDetail1 = null;
    target.ivDetail2 = null;
    target.ivDetail3 = null;
    target.ivDetail4 = null;
    target.ivDetail5 = null;
    target.ivDetail6 = null;
    target.ivDetail7 = null;
    target.ivDetail8 = null;
    target.ivDetail9 = null;
    target.ivDetail10 = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    tvWarehousePhone.setOnClickListener(null);
    tvWarehousePhone = null;
  }
}
