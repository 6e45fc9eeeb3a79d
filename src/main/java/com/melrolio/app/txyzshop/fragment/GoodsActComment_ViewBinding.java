/*
 * Wires a GoodsActComment instance to views under a given root. The constructor finds ten single
 * views by resource ID, checks their types and stores them in the target's fields. It gives each
 * of five tab containers a click listener that forwards to the target's changeTab, and it gathers
 * the same five containers into the target's tabLayoutList. The binding keeps its own references
 * to the five tab views only so that unbind can detach their listeners. unbind may run once; it
 * clears every field it set on the target and removes those listeners.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.GridView;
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

public class GoodsActComment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind call; a null here is how a second
   * unbind is detected.
   */
  private GoodsActComment target;

  /**
   * Kept only so unbind can remove the listener set on this tab. The other four tab fields serve
   * the same role for their own tabs.
   */
  private View allLlView;

  private View goodLlView;

  private View generalLlView;

  private View poorLlView;

  private View imageLlView;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException naming the
   * field or method if the ID is absent from source or the view has another type, and fields
   * assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public GoodsActComment_ViewBinding(GoodsActComment target, View source) {
    this.target = target;

    View view;
    target.allCount_tv = Utils.findRequiredViewAsType(source, R.id.allCount_tv, "field 'allCount_tv'", TextView.class);
    target.generalCount_tv = Utils.findRequiredViewAsType(source, R.id.generalCount_tv, "field 'generalCount_tv'", TextView.class);
    // The field name differs from the ID it is looked up by (goodCount_tv), and the description
    // string follows the field, so a lookup error names goodsCount_tv.
    target.goodsCount_tv = Utils.findRequiredViewAsType(source, R.id.goodCount_tv, "field 'goodsCount_tv'", TextView.class);
    target.gridrefresh = Utils.findRequiredViewAsType(source, R.id.images_coment_refresh, "field 'gridrefresh'", TwinklingRefreshLayout.class);
    target.imageCount_tv = Utils.findRequiredViewAsType(source, R.id.imageCount_tv, "field 'imageCount_tv'", TextView.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.ImageCommentList, "field 'imageGrid'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.goods_comment_list, "field 'listView'", ListView.class);
    target.noData_tv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noData_tv'", TextView.class);
    target.poorCount_tv = Utils.findRequiredViewAsType(source, R.id.poorCount_tv, "field 'poorCount_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.goods_coment_refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // All five tabs call the same changeTab with the clicked view, so changeTab must tell the tabs
    // apart by that view. DebouncingOnClickListener drops further clicks until the main thread
    // runs its next posted task, so a fast double tap calls changeTab once.
    view = Utils.findRequiredView(source, R.id.all_ll, "method 'changeTab'");
    allLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_ll, "method 'changeTab'");
    goodLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_ll, "method 'changeTab'");
    generalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.poor_ll, "method 'changeTab'");
    poorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ll, "method 'changeTab'");
    imageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    // The five containers are looked up a second time as LinearLayout, so each must be a
    // LinearLayout in the layout. The list order is all_ll at 0, good_ll at 1, general_ll at 2,
    // poor_ll at 3 and image_ll at 4, and because each lookup throws rather than returning null,
    // all five stay in the list.
    target.tabLayoutList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'tabLayoutList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'tabLayoutList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.general_ll, "field 'tabLayoutList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.poor_ll, "field 'tabLayoutList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'tabLayoutList'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared before anything else, so a repeated call reaches the
    // null check and throws instead of running the cleanup twice.
    GoodsActComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCount_tv = null;
    target.generalCount_tv = null;
    target.goodsCount_tv = null;
    target.gridrefresh = null;
    target.imageCount_tv = null;
    target.imageGrid = null;
    target.listView = null;
    target.noData_tv = null;
    target.poorCount_tv = null;
    target.refresh = null;
    target.tabLayoutList = null;

    // Each anonymous listener captures the target, so removing the listeners stops the view
    // hierarchy from holding the target after unbind.
    allLlView.setOnClickListener(null);
    allLlView = null;
    goodLlView.setOnClickListener(null);
    goodLlView = null;
    generalLlView.setOnClickListener(null);
    generalLlView = null;
    poorLlView.setOnClickListener(null);
    poorLlView = null;
    imageLlView.setOnClickListener(null);
    imageLlView = null;
  }
}
