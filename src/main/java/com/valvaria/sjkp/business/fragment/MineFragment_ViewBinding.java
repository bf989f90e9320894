/*
 * Wires MineFragment's layout to the fragment. The constructor copies three views into the
 * fragment's fields and puts click listeners on eleven views, each of which calls a fragment
 * method. Each clickable view is kept in its own field so unbind can remove its listener. Every
 * lookup is required, so a layout missing any of these ids fails when the binding is built rather
 * than on first use. unbind clears the fragment's fields and all listeners, and a second call
 * throws.
 */
package com.valvaria.sjkp.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.sjkp.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds a view that got a click listener in the constructor, kept only so
   * unbind can remove that listener.
   */
  private View mineSettingItem;

  private View tvMineInfoSetting;

  private View mineInfo;

  private View llUpdate;

  private View llNavClear;

  private View userProtocolItem;

  private View privacyPolicyItem;

  private View llCollection;

  private View llPostPosition;

  private View llMySend;

  private View feedbackItem;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, then copied into that view's own field.
    View view;
    // The lookup casts the found view to the given class, and the quoted text names the field in
    // the error raised when the id is absent.
    target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'ivMineIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Two views, the settings row and the info-setting text, both lead to toSetting.
    view = Utils.findRequiredView(source, R.id.mine_setting_item, "method 'toSetting'");
    mineSettingItem = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread's next
    // pass, so a quick double tap runs toSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_info_setting, "method 'toSetting'");
    tvMineInfoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'toMineInfo'");
    mineInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMineInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'toUpDate'");
    llUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_clear, "method 'clear'");
    llNavClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // The protocol and privacy rows both call toShow and pass the clicked view p0, which is the
    // only thing that differs between the two calls.
    view = Utils.findRequiredView(source, R.id.user_protocol_item, "method 'toShow'");
    userProtocolItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_item, "method 'toShow'");
    privacyPolicyItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShow(p0);
      }
    });
    // collection, post and send also receive the clicked view, while toUpDate, clear and
    // toFeedBack take no argument.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'collection'");
    llCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_position, "method 'post'");
    llPostPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_send, "method 'send'");
    llMySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_item, "method 'toFeedBack'");
    feedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineIcon = null;
    target.tvName = null;
    target.banner = null;

    // Removing each listener drops the anonymous class's hold on the fragment through the captured
    // target, and then the view reference is released.
    mineSettingItem.setOnClickListener(null);
    mineSettingItem = null;
    tvMineInfoSetting.setOnClickListener(null);
    tvMineInfoSetting = null;
    mineInfo.setOnClickListener(null);
    mineInfo = null;
    llUpdate.setOnClickListener(null);
    llUpdate = null;
    llNavClear.setOnClickListener(null);
    llNavClear = null;
    userProtocolItem.setOnClickListener(null);
    userProtocolItem = null;
    privacyPolicyItem.setOnClickListener(null);
    privacyPolicyItem = null;
    llCollection.setOnClickListener(null);
    llCollection = null;
    llPostPosition.setOnClickListener(null);
    llPostPosition = null;
    llMySend.setOnClickListener(null);
    llMySend = null;
    feedbackItem.setOnClickListener(null);
    feedbackItem = null;
  }
}
