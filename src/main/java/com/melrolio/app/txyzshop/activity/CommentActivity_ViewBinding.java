/*
 * Wires CommentActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debouncing click listeners that call back(),
 * addImage(), score() and submit(). unbind() reverses this by clearing the activity's fields and
 * detaching every listener. Each clickable view is also kept in a field of its own so that
 * unbind() can reach it after the activity's fields are cleared.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets this to null so that a second call can be detected.
   */
  private CommentActivity target;

  /**
   * This field and the seven below each keep one clicked view, so that unbind() can remove its
   * listener.
   */
  private View view7f090074;

  private View view7f090054;

  private View view7f0904d1;

  private View view7f0904d2;

  private View view7f0904d3;

  private View view7f0904d4;

  private View view7f0904d5;

  private View view7f090503;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // back_iv is both stored as a field and given a click handler, so one lookup serves both; the
    // description string names the field and the method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.images_ll = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'images_ll'", LinearLayout.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addImage_ll, "method 'addImage'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    // Each star passes the clicked view, cast to ImageView, into score(), which reads its tag as
    // the rating.
    view = Utils.findRequiredView(source, R.id.star_1, "method 'score'");
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score(Utils.castParam(p0, "doClick", 0, "score", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.star_2, "method 'score'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score(Utils.castParam(p0, "doClick", 0, "score", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.star_3, "method 'score'");
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score(Utils.castParam(p0, "doClick", 0, "score", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.star_4, "method 'score'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score(Utils.castParam(p0, "doClick", 0, "score", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.star_5, "method 'score'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score(Utils.castParam(p0, "doClick", 0, "score", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The five stars are listed in order star_1 to star_5; score() relies on this order, treating
    // list position i as rating i + 1.
    target.starImageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.star_1, "field 'starImageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star_2, "field 'starImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_3, "field 'starImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_4, "field 'starImageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_5, "field 'starImageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind() fails here instead of dereferencing the listener fields, which are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.content_et = null;
    target.count_tv = null;
    target.images_ll = null;
    target.index = null;
    target.thumbnail_iv = null;
    target.title_tv = null;
    target.starImageViewList = null;

    // Each listener is detached before its view reference is dropped.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
  }
}
