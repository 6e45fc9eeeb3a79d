/*
 * Attaches FindPasswordActivity2 to its layout. The constructor resolves each required id under
 * the source view into the activity's fields and gives the back, next and resend views debounced
 * click listeners that call back, next and resend. The three clickable views are also kept here so
 * that unbind, after nulling the six activity fields, can remove their listeners. A second unbind
 * throws because the target is already null.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class FindPasswordActivity2_ViewBinding implements Unbinder {
  private FindPasswordActivity2 target;

  /**
   * This and the next two fields each hold one clickable view, and only unbind reads them.
   */
  private View view2131296372;

  private View view2131297007;

  private View view2131297291;

  @UiThread
  public FindPasswordActivity2_ViewBinding(FindPasswordActivity2 target) {
    // Searches from the decor view, so ids anywhere in the window's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity2_ViewBinding(final FindPasswordActivity2 target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with this description, which names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
    target.mobileCode_et = Utils.findRequiredViewAsType(source, R.id.mobileCode_et, "field 'mobileCode_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // unbind later nulls resend_btn, which is why the countdown handler in the activity checks it
    // before updating the text.
    view = Utils.findRequiredView(source, R.id.resend_btn, "field 'resend_btn' and method 'resend'");
    target.resend_btn = Utils.castView(view, R.id.resend_btn, "field 'resend_btn'", Button.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity2 target = this.target;
    // A null target means bindings were already cleared, so the call fails instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.message_tv = null;
    target.mobileCode_et = null;
    target.next_btn = null;
    target.resend_btn = null;
    target.title_tv = null;

    // Each listener is removed through its kept view, since the matching activity fields are
    // already null.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
