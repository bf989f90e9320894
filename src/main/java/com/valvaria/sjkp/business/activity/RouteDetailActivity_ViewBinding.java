/*
 * Butter Knife binder for RouteDetailActivity. The constructor finds each required view by id in
 * the source view, casts it to TextView or ImageView and assigns it to the matching activity
 * field. It then attaches a debounced click listener on tv_ok that calls ok. If an id is absent
 * from the layout, Utils.findRequiredViewAsType fails and reports the quoted field description.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class RouteDetailActivity_ViewBinding implements Unbinder {
  private RouteDetailActivity target;

  private View view7f08028e;

  /**
   * Binds against the activity's whole window decor view, so the content view must already be set
   * when this runs.
   */
  public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_business, "field 'tvBusiness'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_route, "field 'tvRoute'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_address, "field 'tvAddress'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_company, "field 'tvCompany'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_route_detail_avatar, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    // The tv_ok view is kept in this field only so unbind can remove its listener.
    view7f08028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException. It then nulls every
   * bound field and removes the tv_ok listener.
   */
  @Override
  public void unbind() {
    RouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusiness = null;
    target.tvRoute = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvCompany = null;
    target.iv = null;

    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
  }
}
