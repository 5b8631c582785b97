/*
 * Binds HomeActivity's pager, page indicator, five toolbar buttons and bottom bar from a root view
 * into the activity's fields. Clicks on all five buttons go to the single onViewClicked, which
 * tells them apart by view id. Each clickable view is also kept in its own field so unbind can
 * remove its listener. unbind works only once, then every bound field is null.
 */
package com.privorix.xfindbrowser.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.View.MyViewPager;
import com.privorix.xfindbrowser.viewpagerindicator.CirclePageIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so unbind can clear the bookmark button's listener; each of the next four fields
   * pairs with one other button in the same way.
   */
  private View view2131296387;

  private View view2131296389;

  private View view2131296390;

  private View view2131296388;

  private View view2131296391;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the search root, so the content layout must already be set; a
    // missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", MyViewPager.class);
    target.homeIndicator = Utils.findRequiredViewAsType(source, R.id.home_indicator, "field 'homeIndicator'", CirclePageIndicator.class);
    // The view is looked up once and then cast, so the same instance fills the typed field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.ibn_book_mark, "field 'ibnBookMark' and method 'onViewClicked'");
    target.ibnBookMark = Utils.castView(view, R.id.ibn_book_mark, "field 'ibnBookMark'", AppCompatImageView.class);
    view2131296387 = view;
    // The debouncing listener drops a click that arrives before the previous one was posted, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_go_back, "field 'ibnGoBack' and method 'onViewClicked'");
    target.ibnGoBack = Utils.castView(view, R.id.ibn_go_back, "field 'ibnGoBack'", AppCompatImageView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_home, "field 'ibnHome' and method 'onViewClicked'");
    target.ibnHome = Utils.castView(view, R.id.ibn_home, "field 'ibnHome'", AppCompatImageView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_forward, "field 'ibnForward' and method 'onViewClicked'");
    target.ibnForward = Utils.castView(view, R.id.ibn_forward, "field 'ibnForward'", AppCompatImageView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_menu, "field 'ibnMenu' and method 'onViewClicked'");
    target.ibnMenu = Utils.castView(view, R.id.ibn_menu, "field 'ibnMenu'", AppCompatImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePager = null;
    target.homeIndicator = null;
    target.ibnBookMark = null;
    target.ibnGoBack = null;
    target.ibnHome = null;
    target.ibnForward = null;
    target.ibnMenu = null;
    target.bottomView = null;

    // Removing the listeners means the buttons no longer call into the activity after unbinding.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
