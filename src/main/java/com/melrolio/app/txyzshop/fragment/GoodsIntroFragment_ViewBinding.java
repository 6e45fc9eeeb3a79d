/*
 * Butter Knife binding for GoodsIntroFragment. The constructor assigns the WebView and the two tab
 * TextViews from the inflated source, failing if any id is missing or of the wrong type, and
 * unbind clears those fields.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class GoodsIntroFragment_ViewBinding implements Unbinder {
  private GoodsIntroFragment target;

  @UiThread
  public GoodsIntroFragment_ViewBinding(GoodsIntroFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.goods_detail_webview, "field 'webView'", WebView.class);
    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsIntroFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.detail_tv = null;
    target.spec_tv = null;
  }
}
