/*
 * Connects CommentListActivity's view fields and its back action to the views under a root view,
 * and undoes that wiring on unbind. The constructor looks up every view by id, requiring each one
 * to exist with the expected type, and attaches a click handler to back_iv. unbind clears the
 * activity's fields and detaches that listener, and it may run only once.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Holds the back_iv view that received a click listener, kept only so unbind can detach that
   * listener.
   */
  private View view7f090074;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // With no root given, the activity window's decor view is searched, so every id in the
    // activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the back_iv field and the back() click method, so the
    // description names both for the error message a missing view would produce.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090074 = view;
    // The debouncing listener collapses rapid repeated taps, so back() is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.CommentListView, "field 'commentListView'", ListView.class);
    target.nodata_Comment = Utils.findRequiredViewAsType(source, R.id.nodata_conmment, "field 'nodata_Comment'", LinearLayout.class);
    target.resush = Utils.findRequiredViewAsType(source, R.id.Comment_resush, "field 'resush'", TwinklingRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.back_iv = null;
    target.commentListView = null;
    target.nodata_Comment = null;
    target.resush = null;
    target.title_tv = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
