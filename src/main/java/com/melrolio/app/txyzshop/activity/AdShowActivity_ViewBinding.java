/*
 * Assigns AdShowActivity's four annotated views from a root view, by default the activity window's
 * decor view, and nulls them on unbind. No listeners are set here; the back arrow's click is
 * attached in AdShowActivity itself.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class AdShowActivity_ViewBinding implements Unbinder {
  private AdShowActivity target;

  @UiThread
  public AdShowActivity_ViewBinding(AdShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdShowActivity_ViewBinding(AdShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if an id is missing or the view has another
    // type.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.index_progressBar, "field 'progressBar'", ProgressBar.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.index_webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdShowActivity target = this.target;
    // Calling unbind a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.progressBar = null;
    target.title_tv = null;
    target.webView = null;
  }
}
