/*
 * Butter Knife binder for SendActivity: the two ID card images (each also a click target), the
 * phone, name and ID number fields, and the submit button tv_ok.
 */
package com.valvaria.sjkp.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

/**
 * Writes found views straight into SendActivity's fields and keeps the three clickable views in
 * its own fields, so unbind can detach their listeners later.
 */
public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * Kept only so that unbind can remove its click listener; the activity's own field is ivCard1.
   */
  private View ivCard1View;

  private View ivCard2View;

  private View tvOkView;

  @UiThread
  public SendActivity_ViewBinding(SendActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's window resolve,
    // including the title bar that BaseActivity adds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_card1, "field 'ivCard1' and method 'card1'");
    // castView throws if the view found for iv_card1 is not an ImageView.
    target.ivCard1 = Utils.castView(view, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    ivCard1View = view;
    // DebouncingOnClickListener ignores further taps until the next frame, so a rapid double tap
    // calls card1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card2, "field 'ivCard2' and method 'card2'");
    target.ivCard2 = Utils.castView(view, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    ivCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card2();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // tv_ok has no field in the activity; only its click is wired, to ok().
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
    SendActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it release these views once unbound.
    target.ivCard1 = null;
    target.ivCard2 = null;
    target.etPhone = null;
    target.etName = null;
    target.etNumber = null;

    // Removing the listeners drops their reference to the activity.
    ivCard1View.setOnClickListener(null);
    ivCard1View = null;
    ivCard2View.setOnClickListener(null);
    ivCard2View = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
