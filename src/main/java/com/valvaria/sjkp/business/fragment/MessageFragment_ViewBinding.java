/*
 * Binds a MessageFragment's two message rows to its system method. The constructor finds each row
 * and sets a click listener that forwards the clicked view, and unbind removes those listeners and
 * drops every reference.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View viewSystem;

  private View viewOfficial;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_message_system, "method 'system'");
    viewSystem = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap forwards only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.system(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_offical, "method 'system'");
    viewOfficial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.system(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call. Otherwise it clears target and then detaches both listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewOfficial.setOnClickListener(null);
    viewOfficial = null;
  }
}
