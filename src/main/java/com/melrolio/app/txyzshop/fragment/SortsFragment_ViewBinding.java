/*
 * Connects the fragment's five @BindView fields to their views and sends taps on keyword_tv to
 * toSearch; unbind undoes both.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class SortsFragment_ViewBinding implements Unbinder {
  private SortsFragment target;

  /**
   * Kept so unbind can remove the click listener, since keyword_tv has no field on the fragment.
   */
  private View keywordView;

  @UiThread
  public SortsFragment_ViewBinding(final SortsFragment target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.sorts_frag_left, "field 'left'", ListView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'noNet'", LinearLayout.class);
    target.radio_flag = Utils.findRequiredViewAsType(source, R.id.radio_flag1, "field 'radio_flag'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.sorts_frag_reght, "field 'right'", ListView.class);
    target.sorch = Utils.findRequiredViewAsType(source, R.id.sorts_frag_sorch, "field 'sorch'", RelativeLayout.class);
    // Throws if keyword_tv is missing from the layout, even though only its click is used.
    keywordView = Utils.findRequiredView(source, R.id.keyword_tv, "method 'toSearch'");
    // DebouncingOnClickListener filters rapid repeat taps, which helps keep a quick double tap
    // from opening search twice.
    keywordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortsFragment target = this.target;
    // Unbinding twice throws. Once this runs, the fragment's view fields are null, so any later
    // use of them fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.noNet = null;
    target.radio_flag = null;
    target.right = null;
    target.sorch = null;

    // Removing the listener drops the anonymous class's reference to the fragment, held through
    // target.
    keywordView.setOnClickListener(null);
    keywordView = null;
  }
}
