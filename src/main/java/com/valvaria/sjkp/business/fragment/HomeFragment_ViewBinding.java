/*
 * Binds HomeFragment's view fields from the inflated layout, and wires the city label and both
 * "more" views to toCity, more1 and more2. Every field is looked up as a required view of its
 * declared type. The city label is both a field and a click target, so it is found once, cast for
 * the field, and kept for its listener. unbind nulls every field, removes the three listeners and
 * throws IllegalStateException if called a second time.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the city label so unbind can remove its click listener; the next two fields do the same
   * for the two "more" views.
   */
  private View view7f080255;

  private View view7f080289;

  private View view7f08028a;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_home_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_home_2, "field 'rv2'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description string names both the field and the method, so a missing view reports both
    // in its error.
    View view = Utils.findRequiredView(source, R.id.tv_home_city, "field 'tvCity' and method 'toCity'");
    target.tvCity = Utils.castView(view, R.id.tv_home_city, "field 'tvCity'", TextView.class);
    view7f080255 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not start the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCity();
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nested, "field 'scrollview'", NestedScrollView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    // This view is bound only for its click and is never stored on the fragment.
    view7f080289 = Utils.findRequiredView(source, R.id.tv_more1, "method 'more1'");
    view7f080289.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more1();
      }
    });
    view7f08028a = Utils.findRequiredView(source, R.id.tv_more2, "method 'more2'");
    view7f08028a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more2();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing the target first makes a second unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWork = null;
    target.rv1 = null;
    target.rv2 = null;
    target.ivBanner = null;
    target.banner = null;
    target.tvCity = null;
    target.scrollview = null;
    target.tv3 = null;
    target.tv2 = null;
    target.tv1 = null;
    target.tv0 = null;
    target.rvWarehouse = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f08028a.setOnClickListener(null);
    view7f08028a = null;
  }
}
