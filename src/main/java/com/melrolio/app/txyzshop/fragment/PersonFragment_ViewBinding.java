/*
 * Looks up the fragment's person-page views in an inflated layout and wires their clicks to the
 * fragment's handler methods. The constructor finds each view by id, stores it on the fragment
 * field it belongs to, and attaches a listener when a handler is bound to it. Each view that gets
 * a listener is also kept in a field of this class, so unbind() can later detach the listener.
 * unbind() then clears the fragment's fields and those listeners, and it may run only once per
 * binding.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first thing in unbind(), so a null here means the binding has already been cleared.
   */
  private PersonFragment target;

  /**
   * Only views that received a click listener are kept here; views bound purely as fragment fields
   * (Setting, history, face_iv and others) are never stored in this class.
   */
  private View bounsRlView;
  private View favoriteShopView;
  private View favoriteTvView;
  private View levelTvView;
  private View bounsR0View;
  private View mpTvView;
  private View mRelZjView;
  private View pointTvView;
  private View bounsGuizeView;
  private View bounsFuwuView;
  private View editInfoRlView;
  private View loginIvView;
  private View myAddressRlView;
  private View myOrderRlView;
  private View passwordRlView;
  private View orderPaymentLlView;
  private View orderReturnedLlView;
  private View settingImageView;
  private View settingImage1View;
  private View orderShippingLlView;
  private View peisongLlView;
  private View orderCommentLlView;
  private View upfaceView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // Setting is bound to setting_rl with no listener; the fragment's setting() handler is reached
    // only through setting_image and setting_image1 further down.
    target.Setting = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'Setting'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so target.bouns_RL and bounsRlView refer to the same instance.
    view = Utils.findRequiredView(source, R.id.bouns_rl, "field 'bouns_RL' and method 'toBouns'");
    target.bouns_RL = Utils.castView(view, R.id.bouns_rl, "field 'bouns_RL'", RelativeLayout.class);
    bounsRlView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread, so a second click on any of these views in the
    // same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not forwarded; each handler on the fragment takes no arguments.
        target.toBouns();
      }
    });
    // The cast requires the layout to declare face_iv as a CircleImageView; a plain ImageView
    // would make castView throw.
    target.face_iv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'face_iv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.favorite_shop, "field 'favorite_shop' and method 'shop'");
    target.favorite_shop = Utils.castView(view, R.id.favorite_shop, "field 'favorite_shop'", TextView.class);
    favoriteShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_tv, "field 'favorite_tv' and method 'myFavorite'");
    target.favorite_tv = Utils.castView(view, R.id.favorite_tv, "field 'favorite_tv'", TextView.class);
    favoriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFavorite();
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history_rl, "field 'history'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.level_tv, "field 'level_tv' and method 'qiandao'");
    target.level_tv = Utils.castView(view, R.id.level_tv, "field 'level_tv'", TextView.class);
    levelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandao();
      }
    });
    // logined_rl and notLogin_rl are both bound here; nothing in this class sets their visibility.
    target.logined_rl = Utils.findRequiredViewAsType(source, R.id.logined_rl, "field 'logined_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bouns_r0, "field 'bouns_r0' and method 'orderList'");
    target.bouns_r0 = Utils.castView(view, R.id.bouns_r0, "field 'bouns_r0'", RelativeLayout.class);
    bounsR0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mp_tv, "field 'mp_tv' and method 'mp'");
    target.mp_tv = Utils.castView(view, R.id.mp_tv, "field 'mp_tv'", TextView.class);
    mpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mp();
      }
    });
    target.notLogin_rl = Utils.findRequiredViewAsType(source, R.id.notLogin_rl, "field 'notLogin_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRel_zj, "field 'mRel_zj' and method 'showCertificates'");
    target.mRel_zj = Utils.castView(view, R.id.mRel_zj, "field 'mRel_zj'", RelativeLayout.class);
    mRelZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCertificates();
      }
    });
    // These five order icons are bound as fields only; their clicks are handled by the matching
    // _ll containers bound further down.
    target.orderComment_iv = Utils.findRequiredViewAsType(source, R.id.orderComment_iv, "field 'orderComment_iv'", ImageView.class);
    target.orderPayment_iv = Utils.findRequiredViewAsType(source, R.id.orderPayment_iv, "field 'orderPayment_iv'", ImageView.class);
    target.orderDaipeisong_iv = Utils.findRequiredViewAsType(source, R.id.orderDaipeisong_iv, "field 'orderDaipeisong_iv'", ImageView.class);
    target.orderReturned_iv = Utils.findRequiredViewAsType(source, R.id.orderReturned_iv, "field 'orderReturned_iv'", ImageView.class);
    target.orderShipping_iv = Utils.findRequiredViewAsType(source, R.id.orderShipping_iv, "field 'orderShipping_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.point_tv, "field 'point_tv' and method 'point'");
    target.point_tv = Utils.castView(view, R.id.point_tv, "field 'point_tv'", TextView.class);
    pointTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point();
      }
    });
    target.userbrand = Utils.findRequiredViewAsType(source, R.id.userBrand, "field 'userbrand'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.mtxt_ye = Utils.findRequiredViewAsType(source, R.id.mtxt_ye, "field 'mtxt_ye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bouns_guize, "field 'bouns_guize' and method 'go2guize'");
    target.bouns_guize = Utils.castView(view, R.id.bouns_guize, "field 'bouns_guize'", RelativeLayout.class);
    bounsGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2guize();
      }
    });
    view = Utils.findRequiredView(source, R.id.bouns_fuwu, "field 'bouns_fuwu' and method 'go2fuwu'");
    target.bouns_fuwu = Utils.castView(view, R.id.bouns_fuwu, "field 'bouns_fuwu'", RelativeLayout.class);
    bounsFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2fuwu();
      }
    });
    // A method-only binding: the view is not put on any fragment field and is reachable only
    // through editInfoRlView, which unbind() needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.editInfo_rl, "method 'editInfo'");
    editInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv, "method 'login'");
    loginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddress_rl, "method 'myAddress'");
    myAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder_rl, "method 'myOrder'");
    myOrderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_rl, "method 'password'");
    passwordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderPayment_ll, "method 'paymentOrder'");
    orderPaymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderReturned_ll, "method 'returnedOrder'");
    orderReturnedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnedOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_image, "method 'setting'");
    settingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    // A second view calling the same setting() handler; it has its own field, so unbind() clears
    // both listeners separately.
    view = Utils.findRequiredView(source, R.id.setting_image1, "method 'setting'");
    settingImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderShipping_ll, "method 'shippingOrder'");
    orderShippingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shippingOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.peisong_ll, "method 'peisongOrder'");
    peisongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peisongOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderComment_ll, "method 'commentOrder'");
    orderCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.upface, "method 'updataUserFace'");
    upfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updataUserFace();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled before the fragment's fields are cleared.
    PersonFragment target = this.target;
    // A second unbind() call on the same binding fails here rather than dereferencing nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected when the fragment
    // outlives its view, and makes any later use of these fields fail fast with a
    // NullPointerException.
    target.Setting = null;
    target.bouns_RL = null;
    target.face_iv = null;
    target.favorite_shop = null;
    target.favorite_tv = null;
    target.history = null;
    target.level_tv = null;
    target.logined_rl = null;
    target.bouns_r0 = null;
    target.mp_tv = null;
    target.notLogin_rl = null;
    target.mRel_zj = null;
    target.orderComment_iv = null;
    target.orderPayment_iv = null;
    target.orderDaipeisong_iv = null;
    target.orderReturned_iv = null;
    target.orderShipping_iv = null;
    target.point_tv = null;
    target.userbrand = null;
    target.username_tv = null;
    target.mtxt_ye = null;
    target.bouns_guize = null;
    target.bouns_fuwu = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the views back to the fragment.
    bounsRlView.setOnClickListener(null);
    bounsRlView = null;
    favoriteShopView.setOnClickListener(null);
    favoriteShopView = null;
    favoriteTvView.setOnClickListener(null);
    favoriteTvView = null;
    levelTvView.setOnClickListener(null);
    levelTvView = null;
    bounsR0View.setOnClickListener(null);
    bounsR0View = null;
    mpTvView.setOnClickListener(null);
    mpTvView = null;
    mRelZjView.setOnClickListener(null);
    mRelZjView = null;
    pointTvView.setOnClickListener(null);
    pointTvView = null;
    bounsGuizeView.setOnClickListener(null);
    bounsGuizeView = null;
    bounsFuwuView.setOnClickListener(null);
    bounsFuwuView = null;
    editInfoRlView.setOnClickListener(null);
    editInfoRlView = null;
    loginIvView.setOnClickListener(null);
    loginIvView = null;
    myAddressRlView.setOnClickListener(null);
    myAddressRlView = null;
    myOrderRlView.setOnClickListener(null);
    myOrderRlView = null;
    passwordRlView.setOnClickListener(null);
    passwordRlView = null;
    orderPaymentLlView.setOnClickListener(null);
    orderPaymentLlView = null;
    orderReturnedLlView.setOnClickListener(null);
    orderReturnedLlView = null;
    settingImageView.setOnClickListener(null);
    settingImageView = null;
    settingImage1View.setOnClickListener(null);
    settingImage1View = null;
    orderShippingLlView.setOnClickListener(null);
    orderShippingLlView = null;
    peisongLlView.setOnClickListener(null);
    peisongLlView = null;
    orderCommentLlView.setOnClickListener(null);
    orderCommentLlView = null;
    upfaceView.setOnClickListener(null);
    upfaceView = null;
  }
}
