/*
 * Binds HistoryActivity's toolbar, list, back button, delete button and empty view from a root
 * view into the activity's fields, and sends clicks on back and delete to the activity's
 * onViewClicked. The two clickable views are also kept in this class's own fields so unbind can
 * remove their listeners. unbind works only once and leaves every bound field null.
 */
package com.privorix.xfindbrowser.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privorix.xfindbrowser.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept only so unbind can clear the back button's listener; the next field does the same for
   * delete.
   */
  private View view2131296308;

  private View view2131296345;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // The window's decor view is the search root, so the content layout must already be set, or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view2131296308 = view;
    // The debouncing listener drops a click that arrives before the previous one was posted, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", AppCompatImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.back = null;
    target.delete = null;
    target.emptyView = null;

    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
