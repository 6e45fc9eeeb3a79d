/*
 * Looks up the refresh layout and web view in the given view tree and stores them in
 * HomeFragment's fields; unbind later sets those fields to null, and works only once.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout without either view fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_frag_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.home_frag_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.webView = null;
  }
}
