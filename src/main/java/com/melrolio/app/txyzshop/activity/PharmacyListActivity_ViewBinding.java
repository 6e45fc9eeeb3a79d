/*
 * Attaches PharmacyListActivity's title, back icon, search box and recycler view, and routes
 * back-icon clicks to onViewClick. unbind nulls those fields and detaches the click listener.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class PharmacyListActivity_ViewBinding implements Unbinder {
  private PharmacyListActivity target;

  /**
   * Kept only so that unbind can remove the back icon's listener.
   */
  private View view7f090074;

  @UiThread
  public PharmacyListActivity_ViewBinding(PharmacyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyListActivity_ViewBinding(final PharmacyListActivity target, View source) {
    this.target = target;

		View view;
		// Throws if back_iv is missing from the layout; the text is used in that error.
		view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClick'");
		target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
		view7f090074 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on, so onViewClick can switch on its id.
				target.onViewClick(p0);
			}
		});
		target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.pharmacySearchEditText = Utils.findRequiredViewAsType(source, R.id.pharmacy_search_editText, "field 'pharmacySearchEditText'", EditText.class);
    target.pharmacyListRecyclerView = Utils.findRequiredViewAsType(source, R.id.pharmacy_list_recyclerView, "field 'pharmacyListRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyListActivity target = this.target;
    // Prevents a second unbind from running on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.pharmacySearchEditText = null;
    target.pharmacyListRecyclerView = null;

    // The listener captures target, so it is detached to stop the view from holding the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
