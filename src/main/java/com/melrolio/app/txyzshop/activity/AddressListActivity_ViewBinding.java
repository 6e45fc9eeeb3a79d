/*
 * Connects AddressListActivity's annotated view fields and its create-address click handler to
 * views in the inflated layout, and undoes this in unbind. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument one looks each ID up under the
 * given root.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f09012b;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, so a layout
    // mismatch fails here at binding time.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'listView'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData_ll, "field 'noData'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createAddress_btn, "method 'onCreateAddressClick'");
    view7f09012b = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // unbind can succeed only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.listView = null;
    target.noData = null;
    target.title_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}
