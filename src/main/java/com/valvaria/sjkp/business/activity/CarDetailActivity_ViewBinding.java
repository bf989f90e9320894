/*
 * Binds CarDetailActivity's annotated fields to views found under the activity's decor view or
 * under a given root. It wires the collection icon and the tv_ok view to the activity's collection
 * and ok methods through ButterKnife's debouncing click listener. References to those two click
 * targets are kept so unbind can detach their listeners. unbind may run only once and nulls every
 * bound field.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View ivCollectionView;

  private View tvOkView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_type, "field 'tvType'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_plate, "field 'tvPlate'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_route, "field 'tvRoute'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_business, "field 'tvBusiness'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_detail_phone, "field 'tvPhone'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_car_detail_avatar, "field 'iv'", ImageView.class);
    // iv_collection is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'collection'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    // The debouncing listener filters rapid repeated clicks before calling collection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    // tv_ok is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPlate = null;
    target.tvRoute = null;
    target.tvBusiness = null;
    target.tvPhone = null;
    target.iv = null;
    target.ivCollection = null;

    // Detaching the listeners drops their references to the activity.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
