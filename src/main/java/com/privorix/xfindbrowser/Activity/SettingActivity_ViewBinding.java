/*
 * Connects SettingActivity to its layout. The constructor finds each required view and assigns it
 * to the activity's field. For the eight clickable rows it also keeps the view and installs a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and detaching those listeners, and it may be called only once.
 */
package com.privorix.xfindbrowser.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorix.xfindbrowser.R;

/**
 * Implements Unbinder, so its owner can release all the bindings with a single unbind call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * While bound this holds the activity, and unbind sets it to null. A null value therefore means
   * the bindings are already released.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their click listeners later.
   */
  private View searchEngineView;
  private View notificationView;
  private View rlClearView;
  private View rlTextSizeView;
  private View feedbackView;
  private View aboutView;
  private View privacyView;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error built from the quoted description if the view is
    // missing or has the wrong type. A layout without R.id.toolbar therefore fails at bind time,
    // not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The lookup and the cast are done in two steps because the same view is needed both for the
    // typed field and for the listener reference saved below.
    view = Utils.findRequiredView(source, R.id.search_engine, "field 'searchEngine' and method 'onViewClicked'");
    target.searchEngine = Utils.castView(view, R.id.search_engine, "field 'searchEngine'", RelativeLayout.class);
    searchEngineView = view;
    // The debouncing listener filters out rapid repeated taps before it calls onViewClicked. This
    // keeps one quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no click handler, so a single typed lookup is enough and no reference is
    // kept for unbind.
    target.searchChoice = Utils.findRequiredViewAsType(source, R.id.search_choice, "field 'searchChoice'", AppCompatTextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", RelativeLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.notifyChoice = Utils.findRequiredViewAsType(source, R.id.notify_choice, "field 'notifyChoice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switches get no click listener here; SettingActivity.setCheckItem installs their change
    // listeners in init.
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'imgSwitch'", SwitchCompat.class);
    target.pageSwitch = Utils.findRequiredViewAsType(source, R.id.switch_page, "field 'pageSwitch'", SwitchCompat.class);
    target.screenSwitch = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'screenSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_text_size, "field 'rlTextSize' and method 'onViewClicked'");
    target.rlTextSize = Utils.castView(view, R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    rlTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.rl_feedback, "field 'feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.rl_about, "field 'about'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.rl_privacy, "field 'privacy'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEngine = null;
    target.searchChoice = null;
    target.cache = null;
    target.notification = null;
    target.notifyChoice = null;
    target.rlClear = null;
    target.imgSwitch = null;
    target.pageSwitch = null;
    target.screenSwitch = null;
    target.rlTextSize = null;
    target.feedback = null;
    target.about = null;
    target.privacy = null;
    target.back = null;

    // Each saved view drops its listener. The anonymous listeners hold the activity, so this
    // removes the view's reference to it.
    searchEngineView.setOnClickListener(null);
    searchEngineView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlTextSizeView.setOnClickListener(null);
    rlTextSizeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
