/*
 * Binds the views of a BounsActivity layout to the activity's fields and wires the back button to
 * its Click method. unbind later clears every binding. The constructor looks up each view by id
 * under the source view and assigns it. The Butter Knife Utils helpers throw if a required view is
 * missing or has the wrong type. unbind nulls the same fields and detaches the click listener, and
 * it may run only once.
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

public class BounsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings were already cleared.
   */
  private BounsActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view7f090074;

  @UiThread
  public BounsActivity_ViewBinding(BounsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BounsActivity_ViewBinding(final BounsActivity target, View source) {
    this.target = target;

    View view;
    target.GLin = Utils.findRequiredViewAsType(source, R.id.nodata_G, "field 'GLin'", LinearLayout.class);
    target.WLin = Utils.findRequiredViewAsType(source, R.id.nodata_W, "field 'WLin'", LinearLayout.class);
    target.YLin = Utils.findRequiredViewAsType(source, R.id.nodata_Y, "field 'YLin'", LinearLayout.class);
    // Looked up once as a plain View because it serves both the backIv field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Click'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f090074 = view;
    // The debouncing listener turns rapid repeated taps into a single call of Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
    target.bounsLv = Utils.findRequiredViewAsType(source, R.id.bouns_lv, "field 'bounsLv'", ListView.class);
    target.bounsResoufh = Utils.findRequiredViewAsType(source, R.id.bouns_resoufh, "field 'bounsResoufh'", TwinklingRefreshLayout.class);
    // in1, in2 and in3 are bound as plain View with no cast.
    target.in1 = Utils.findRequiredView(source, R.id.bouns_in1, "field 'in1'");
    target.in2 = Utils.findRequiredView(source, R.id.bouns_in2, "field 'in2'");
    target.in3 = Utils.findRequiredView(source, R.id.bouns_in3, "field 'in3'");
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.bouns_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.bouns_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.bouns_tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BounsActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.GLin = null;
    target.WLin = null;
    target.YLin = null;
    target.backIv = null;
    target.bounsLv = null;
    target.bounsResoufh = null;
    target.in1 = null;
    target.in2 = null;
    target.in3 = null;
    target.leftTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleTv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
