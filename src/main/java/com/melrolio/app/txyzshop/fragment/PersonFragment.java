/*
 * Shows the signed-in member's account page: profile name, avatar with a blurred backdrop,
 * counters, a balance and five order-status badges, plus rows that open other screens. The cached
 * Application.userMember is drawn once at init, and later refreshes go through update(), which
 * checks the login, fetches the member, stores it back in Application.userMember, redraws, loads
 * the balance and posts a sticky UpdataAppEvent. Sticky EventBus subscriptions redraw or refetch
 * after logout, login, like and order-confirm events. Most click handlers first require a non-null
 * Application.userMember and otherwise show a toast and open the login screen.
 */
package com.melrolio.app.txyzshop.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.AddressListActivity;
import com.melrolio.app.txyzshop.activity.BackOrderListActivity;
import com.melrolio.app.txyzshop.activity.BounsActivity;
import com.melrolio.app.txyzshop.activity.CertNewActivity;
import com.melrolio.app.txyzshop.activity.EditPasswordActivity;
import com.melrolio.app.txyzshop.activity.EditPersonInfoActivity;
import com.melrolio.app.txyzshop.activity.FavoriteGoodsActivity;
import com.melrolio.app.txyzshop.activity.HomeActivity;
import com.melrolio.app.txyzshop.activity.LoadWebActivity;
import com.melrolio.app.txyzshop.activity.LoginActivity;
import com.melrolio.app.txyzshop.activity.MyFvaShoreActivity;
import com.melrolio.app.txyzshop.activity.MyOrderActivity;
import com.melrolio.app.txyzshop.activity.MyOrderListActivity;
import com.melrolio.app.txyzshop.activity.PointHistroyActivity;
import com.melrolio.app.txyzshop.activity.SettingActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.event.LogoutEvent;
import com.melrolio.app.txyzshop.event.UpdataAppEvent;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OpenPhotoUtils;
import com.melrolio.app.txyzshop.view.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment {


    @BindView(R.id.notLogin_rl)
    RelativeLayout notLogin_rl;
    @BindView(R.id.logined_rl)
    RelativeLayout logined_rl;
    @BindView(R.id.username_tv)
    TextView username_tv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.mRel_zj)
    RelativeLayout mRel_zj;
    @BindView(R.id.bouns_rl)
    RelativeLayout bouns_RL;
    @BindView(R.id.userBrand)
    ImageView userbrand;
    @BindView(R.id.face_iv)
    CircleImageView face_iv;
    @BindView(R.id.mtxt_ye)
    TextView mtxt_ye;
    @BindView(R.id.favorite_shop)
    TextView favorite_shop;
    @BindView(R.id.favorite_tv)
    TextView favorite_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.mp_tv)
    TextView mp_tv;

    @BindView(R.id.orderPayment_iv)
    ImageView orderPayment_iv;
    @BindView(R.id.orderDaipeisong_iv)
    ImageView orderDaipeisong_iv;
    @BindView(R.id.orderShipping_iv)
    ImageView orderShipping_iv;
    @BindView(R.id.orderComment_iv)
    ImageView orderComment_iv;
    @BindView(R.id.orderReturned_iv)
    ImageView orderReturned_iv;

    @BindView(R.id.bouns_r0)
    RelativeLayout bouns_r0;
    @BindView(R.id.bouns_guize)
    RelativeLayout bouns_guize;
    @BindView(R.id.bouns_fuwu)
    RelativeLayout bouns_fuwu;
    @BindView(R.id.history_rl)
    RelativeLayout history;    //足迹
    @BindView(R.id.setting_rl)
    RelativeLayout Setting;
    /**
     * The five badges are created in initDatas; loadUserData calls show or hide on them, so they
     * must exist before any render or sticky event reaches it.
     */
    private BadgeView orderPayment_bv;
    private BadgeView orderDaipeisong_bv;
    private BadgeView orderShipping_bv;
    private BadgeView orderComment_bv;
    private BadgeView orderReturned_bv;

    /**
     * Set in init before EventBus registration, because a sticky LogoutEvent delivered during
     * registration calls activity.setCartSum().
     */
    private HomeActivity activity;
    private boolean barFlag = false;
    private Bitmap bitmap;
    /**
     * True only from the end of init until the next onResume clears it. While true, onResume and
     * setUserVisibleHint skip the network refresh, since init has just drawn the cached member.
     */
    private boolean isCreate = false;//是否是首次进入
    private boolean loginbarFlag = false;

    @Override

    protected void initView() {
        init();
    }

    @Override

    public View initLayout(LayoutInflater inflater) {

        return inflater.inflate(R.layout.person_frag, null);

    }

    /**
     * A null member, or one whose getData() is null, is drawn as logged out: the not-logged-in
     * panel is shown and every badge is hidden. Otherwise that panel is hidden and every field
     * below is filled from member.getData().
     */
    private void loadUserData(Member member) {
        if (member != null && member.getData() != null) {
            notLogin_rl.setVisibility(View.GONE);
            // A null or empty nickname falls back to the username. For example, nick_name "" with
            // username "u1" shows "u1".
            if (member.getData().getNick_name() != null && !member.getData().getNick_name().equals("")) {
                username_tv.setText(member.getData().getNick_name());
            } else {
                username_tv.setText(member.getData().getUsername());
            }
            // The level_tv view is visible only when signin is exactly "N". A null or any other
            // value hides it. The same view is the tap target for the sign-in reward request in
            // qiandao.
            if (member.getData().getSignin() != null && member.getData().getSignin().equals("N")) {
                level_tv.setVisibility(View.VISIBLE);
            } else {
                level_tv.setVisibility(View.GONE);
            }
            // With a face URL, the avatar loads with face_default as its error image, and the same
            // URL loads again blurred (radius 23, sampling 4) into the header background. Without
            // a URL, both views fall back to local drawables.
            if (!AndroidUtils.isEmpty(member.getData().getFace())) {
                Glide.with(getContext()).load(member.getData().getFace()).error(R.drawable.face_default).into(face_iv);
                Glide.with(getContext()).load(member.getData().getFace())
                        .bitmapTransform(new BlurTransformation(getContext(), 23, 4)).into(userbrand);
            } else {
                face_iv.setImageResource(R.drawable.face_default);
                userbrand.setImageResource(R.drawable.bg_logined);
            }
            // Each counter is one string with the number on the first line and its label on the
            // second. For example, a collectNum of 3 gives "3", a newline, then the shop label.
            favorite_shop.setText(String.format("%d\n收藏的店铺", member.getData().getCollectNum()));
            favorite_tv.setText(String.format("%d\n收藏的商品", member.getData().getFavoriteCount()));
            point_tv.setText(String.format("%d\n等级积分", member.getData().getPoint()));
            mp_tv.setText(String.format("%d\n消费庄豆", member.getData().getMp()));

            // A badge shows only for a positive count, so zero or a negative value hides it. For
            // example, paymentOrderCount 2 shows "2". Note that the rebate count drives the
            // orderComment badge.
            if (member.getData().getPaymentOrderCount() <= 0) {
                orderPayment_bv.hide();
            } else {
                orderPayment_bv.setText(member.getData().getPaymentOrderCount() + "");
                orderPayment_bv.show();
            }
            if (member.getData().getPendingOrderCount() <= 0) {
                orderDaipeisong_bv.hide();
            } else {
                orderDaipeisong_bv.setText(member.getData().getPendingOrderCount() + "");
                orderDaipeisong_bv.show();
            }
            if (member.getData().getShippingOrderCount() <= 0) {
                orderShipping_bv.hide();
            } else {
                orderShipping_bv.setText(member.getData().getShippingOrderCount() + "");
                orderShipping_bv.show();
            }
            if (member.getData().getRebateOrderCount() <= 0) {
                orderComment_bv.hide();
            } else {
                orderComment_bv.setText(member.getData().getRebateOrderCount() + "");
                orderComment_bv.show();
            }
            if (member.getData().getReturnedOrderCount() <= 0) {
                orderReturned_bv.hide();
            } else {
                orderReturned_bv.setText(member.getData().getReturnedOrderCount() + "");
                orderReturned_bv.show();
            }
        } else {
            notLogin_rl.setVisibility(View.VISIBLE);
            orderPayment_bv.hide();
            orderDaipeisong_bv.hide();
            orderShipping_bv.hide();
            orderComment_bv.hide();
            orderReturned_bv.hide();
        }
    }

    /**
     * With no cached member, this clears the balance and makes no network call. Otherwise it runs
     * two requests in a chain: the member is fetched only after the login check succeeds.
     */
    private void update() {
        if (Application.userMember == null) {
            mtxt_ye.setText("");
            return;
        }
        DataUtils.isLogin(new DataUtils.Get<Integer>() {
            @Override
            public void Errors(Throwable e) {
                // A failed login check only dismisses the loading dialog. The page keeps whatever
                // it last showed.
                PersonFragment.this.dismisstxyzshopLoad();
            }

            @Override
            public void Success(Integer result) {
                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                    @Override
                    public void Errors(Throwable e) {
                        // A fetch error that arrives while the fragment is being removed leaves
                        // the balance view alone.
                        if(isRemoving()){
                            return;
                        }
                        mtxt_ye.setText("");
                    }

                    @Override
                    public void Success(Member userMember) {
                        // Application.userMember is stored before getCashMoney runs, because
                        // getCashMoney reads the member id from that field rather than from the
                        // argument.
                        Application.userMember = userMember;
                        loadUserData(userMember);
                        getCashMoney();
                        // Sticky, so a subscriber that registers later still receives the most
                        // recent UpdataAppEvent.
                        EventBus.getDefault().postSticky(new UpdataAppEvent());
                    }
                });
            }
        });
    }

    /**
     * Requires Application.userMember and its getData() to be non-null, because the member id is
     * read before the request is sent. update() calls it only after storing a fetched member.
     */
    private void getCashMoney() {
        DataUtils.getCashMoney(Application.userMember.getData().getMember_id(), new DataUtils.Get<MemberBranceModel>() {
            @Override
            public void Errors(Throwable e) {
                mtxt_ye.setText("");
            }

            @Override
            public void Success(MemberBranceModel model) {
                // The balance is shown as the model's data followed by the 元 suffix. A null model
                // leaves the previous text, and an error clears it.
                if (model != null) {
                    mtxt_ye.setText(model.getData() + "元");
                }
            }
        });
    }

    @OnClick(R.id.orderList_rl)
    void orderList() {
        // Login gate shared by most handlers below: with no cached member, show a toast, open
        // LoginActivity, and stop.
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyOrderListActivity.class);
    }

    /**
     * 签到领取庄豆
     */
    @OnClick(R.id.level_tv)
    void qiandao() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // Sends the member id to the sign-in endpoint. On failure, the exception message is shown
        // as a toast. On success, level_tv is hidden so it cannot be tapped again until
        // loadUserData shows it for a signin value of "N".
        DataUtils.getSinn(Application.userMember.getData().getMember_id(), new DataUtils.Get<MemberBranceModel>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(MemberBranceModel model) {
                toastL("领取庄豆成功!");
                level_tv.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.editInfo_rl)
    void editInfo() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(EditPersonInfoActivity.class);
    }

    @OnClick(R.id.bouns_fuwu)
    void go2fuwu() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // Uses a raw Intent rather than the base startActivity helper because LoadWebActivity
        // needs the "type" and "url" extras. Here the page is a bundled asset and type is "1".
        Intent intent = new Intent(getActivity(), LoadWebActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("url", "file:///android_asset/fuwutiaoguan.htm");
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.bouns_guize)
    void go2guize() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(getActivity(), LoadWebActivity.class);
        // Same web screen as go2fuwu, with type "2" and a different bundled asset page.
        intent.putExtra("type", "2");
        intent.putExtra("url", "file:///android_asset/shguize.htm");
        getActivity().startActivity(intent);
    }


    @Override

    protected void initData() {

    }

    @Override

    protected void initOper() {

    }

    @Override

    public void destroy() {

    }

    /**
     * Create the badges before registering with EventBus, because the sticky subscriptions below
     * are delivered as soon as registration happens. isCreate is set last so that onResume can
     * tell the first resume apart.
     */
    public void init() {
        // Both the HomeActivity reference and the badges must be ready before register(this).
        // Sticky events already posted are delivered during that call and reach handlers that use
        // them.
        activity = (HomeActivity) getActivity();
        initDatas();
        EventBus.getDefault().register(this);
        initViewOper();
        isCreate = true;
    }

    public void initDatas() {
        // The avatar itself does not take clicks. The profile-photo upload is bound to
        // updataUserFace_rl instead.
        face_iv.setClickable(false);
        // The five badges share one style: white text on red, text size 9, zero margin. Each
        // starts hidden until loadUserData sees a positive count.
        orderPayment_bv = new BadgeView(getActivity(), orderPayment_iv);
        orderPayment_bv.setTextColor(Color.WHITE);
        orderPayment_bv.setBadgeBackgroundColor(Color.RED);
        orderPayment_bv.setTextSize(9);
        orderPayment_bv.setBadgeMargin(0, 0);
        orderPayment_bv.hide();
        orderDaipeisong_bv = new BadgeView(getActivity(), orderDaipeisong_iv);
        orderDaipeisong_bv.setTextColor(Color.WHITE);
        orderDaipeisong_bv.setBadgeBackgroundColor(Color.RED);
        orderDaipeisong_bv.setTextSize(9);
        orderDaipeisong_bv.setBadgeMargin(0, 0);
        orderDaipeisong_bv.hide();
        orderShipping_bv = new BadgeView(getActivity(), orderShipping_iv);
        orderShipping_bv.setTextColor(Color.WHITE);
        orderShipping_bv.setBadgeBackgroundColor(Color.RED);
        orderShipping_bv.setTextSize(9);
        orderShipping_bv.setBadgeMargin(0, 0);
        orderShipping_bv.hide();
        orderComment_bv = new BadgeView(getActivity(), orderComment_iv);
        orderComment_bv.setTextColor(Color.WHITE);
        orderComment_bv.setBadgeBackgroundColor(Color.RED);
        orderComment_bv.setTextSize(9);
        orderComment_bv.setBadgeMargin(0, 0);
        orderComment_bv.hide();
        orderReturned_bv = new BadgeView(getActivity(), orderReturned_iv);
        orderReturned_bv.setTextColor(Color.WHITE);
        orderReturned_bv.setBadgeBackgroundColor(Color.RED);
        orderReturned_bv.setTextSize(9);
        orderReturned_bv.setBadgeMargin(0, 0);
        orderReturned_bv.hide();
    }

    public void initViewOper() {
        // Draws from the cached member without a network call. A null cache shows the logged-out
        // state.
        loadUserData(Application.userMember);
    }


    @OnClick(R.id.loginForUsername)
    void login() {
        startActivity(LoginActivity.class);
    }


    /**
     * A sticky subscription on the main thread, so a logout posted before this fragment registered
     * is still applied at registration. The page is drawn logged out and the home activity
     * recounts its cart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent event) {
        loadUserData(null);
        barFlag = true;
        activity.setCartSum();
    }

    @OnClick(R.id.mp_rl)
    void mp() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // PointHistroyActivity serves two modes chosen by this stored value: 0 from this row and 1
        // from the point row.
        Application.put("type", 0);
        startActivity(PointHistroyActivity.class);
    }

    @OnClick(R.id.myAddress_rl)
    void myAddress() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(AddressListActivity.class);
    }

    @OnClick(R.id.myFavorite_rl)
    void myFavorite() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(FavoriteGoodsActivity.class);
    }


    @OnClick(R.id.myOrder_rl)
    void myOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyOrderActivity.class);
    }

    @Override

    public void onResume() {
        super.onResume();
        // The first resume after init only clears the flag, because init already drew the cached
        // member. Every later resume refetches from the network.
        if (isCreate) {
            isCreate = false;
        } else {
            update();
        }
    }

    @OnClick(R.id.password_rl)
    void password() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(EditPasswordActivity.class);
    }

    @OnClick(R.id.paymentOrder_rl)
    void paymentOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // MyOrderActivity reads its title and status filter from values stored in Application.
        // Each order-status row stores its own pair before starting it.
        Application.put("order_title", "待付款订单");
        Application.put("order_status", "wait_pay");
        startActivity(MyOrderActivity.class);
    }

    @OnClick(R.id.point_rl)
    void point() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // Type 1 selects the second mode of the shared point-history screen.
        Application.put("type", 1);
        startActivity(PointHistroyActivity.class);
    }

    @OnClick(R.id.returnedOrder_rl)
    void returnedOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(BackOrderListActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setLikeCount(LikeEvent event) {
        update();
    }

    /**
     * Draws the member carried by the LoginEvent directly, without a network call and without
     * writing it to Application.userMember.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUser(LoginEvent event) {
        loginbarFlag = true;
        loadUserData(event.getMember());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes when this page becomes visible, except while isCreate is still set after init.
        if (isVisibleToUser && !isCreate) {
            update();
        }
    }

    /**
     * Both cache rows open settings without the login gate. The cache size of the external cache
     * directory is computed first.
     */
    @OnClick({R.id.clear_rl, R.id.clear12_rl})
    void setting() {
        Application.getCacheSize(getActivity().getExternalCacheDir());
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.shippingOrder_rl)
    void shippingOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // "wait_rog" is the status filter for orders awaiting receipt.
        Application.put("order_title", "待收货订单");
        Application.put("order_status", "wait_rog");
        startActivity(MyOrderActivity.class);
    }

    @OnClick(R.id.orderPeisong_rl)
    void peisongOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // "wait_pending" is the status filter for orders awaiting delivery.
        Application.put("order_title", "待配送订单");
        Application.put("order_status", "wait_pending");
        startActivity(MyOrderActivity.class);
    }

    @OnClick(R.id.commentOrder_rl)
    void commentOrder() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // This row uses the status "rog", matching the orderComment badge that loadUserData fills
        // from the rebate count.
        Application.put("order_title", "待领取订单");
        Application.put("order_status", "rog");
        startActivity(MyOrderActivity.class);
    }

    @OnClick(R.id.myFvaShore_rl)
    void shop() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyFvaShoreActivity.class);
    }

    @OnClick(R.id.rel_zz)
    void showCertificates() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(CertNewActivity.class);
    }

    @OnClick(R.id.bouns_rl)
    void toBouns() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(BounsActivity.class);
    }

    @OnClick(R.id.updataUserFace_rl)
    void updataUserFace() {
        if (Application.userMember == null) {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        // A member with null data does nothing here. Uploading also requires a non-empty mobile
        // number; without one, the user is sent to complete their profile.
        if (Application.userMember.getData() != null) {
            if (Application.userMember.getData().getMobile() != null && !Application.userMember.getData().getMobile().equals("")) {
                OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
                    @Override
                    public void getData(String filePath) {
                        // The loading dialog appears only once a photo path arrives. Each outcome
                        // of the upload dismisses it.
                        showtxyzshopLoad();
                        File file=new File(filePath);
                        // The chosen file is sent as a binary multipart part named "photo" under
                        // its own file name, along with the current member data.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);// 表单类型
                        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
                        DataUtils.saveUserInfo(Application.userMember.getData(), part, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                // Any upload error is treated as an incomplete profile: the dialog
                                // is dismissed, a toast is shown and the edit screen opens.
                                dismisstxyzshopLoad();
                                toastL("请先完善资料");
                                startActivity(EditPersonInfoActivity.class);
                            }

                            @Override
                            public void Success(ToCart cart) {
                                toastL("头像上传成功！");
                                dismisstxyzshopLoad();
                            }
                        });
                    }

                    @Override
                    public void getError(Throwable e) {
                        dismisstxyzshopLoad();
                    }
                });
            } else {
                toastL("请先完善资料！");
                startActivity(EditPersonInfoActivity.class);
            }

        }
    }

    /**
     * A confirmed order changes the order counts and badges, so the member is refetched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ConfirmOrderEvent event) {
        update();
    }

}
