/*
 * Shows the user's shopping cart. It loads the cart from the server and switches among four
 * layouts: not logged in, no network, empty, or a list. The empty and list states can also show a
 * two-column grid of recommended goods. The list is driven by a CartAdapter whose datas hold the
 * latest server cart. In checkout mode each checkbox change goes to the server and the cart is
 * reloaded. In edit mode the selection lives only in each product's local check flag and feeds
 * bulk delete and favorite. The right title text's tag (0 or 1) and adapter.isEditMode together
 * record the mode. Lifecycle callbacks, visibility changes and sticky EventBus events each trigger
 * a fresh loadCartData.
 */
package com.melrolio.app.txyzshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.LoginActivity;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.adapter.CartAdapter;
import com.melrolio.app.txyzshop.adapter.PromotionSelectAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.CartUpdataEvent;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.event.LogoutEvent;
import com.melrolio.app.txyzshop.event.UpDataCartSumEvenet;
import com.melrolio.app.txyzshop.model.ActivityDetailModel;
import com.melrolio.app.txyzshop.model.CartDto;
import com.melrolio.app.txyzshop.model.CartHotDataModel;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.CartTotal;
import com.melrolio.app.txyzshop.model.CheckGoodsNumDto;
import com.melrolio.app.txyzshop.model.LikeModel;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.net_utils.VoiNetUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.MyExListview;
import com.melrolio.app.txyzshop.view.PopWindowView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Bound views are injected by ButterKnife from cart_frag. Callbacks test operation_rl for null to
 * tell whether the bound views are still usable before touching the UI.
 */
public class CartFragment extends BaseFragment {


    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.select_cb)
    CheckBox select_cb;
    @BindView(R.id.select_rl)
    RelativeLayout select_rl;
    @BindView(R.id.operation_rl)
    RelativeLayout operation_rl;
    @BindView(R.id.checkout_ll)
    LinearLayout checkout_ll;
    @BindView(R.id.edit_rl)
    RelativeLayout edit_rl;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.moreGoodsList_ll)
    LinearLayout moreGoodsList_ll;
    @BindView(R.id.moreGoods_ll)
    LinearLayout moreGoods_ll;
    @BindView(R.id.notLogin_ll)
    LinearLayout notLogin_ll;
    @BindView(R.id.biglistview)
    MyExListview biglistview;
    @BindView(R.id.prent)
    ScrollView scrollView;
    @BindView(R.id.noNet)
    LinearLayout noNet;
    @BindView(R.id.noData_ll)
    LinearLayout noData_ll;
    @BindView(R.id.noData_act)
    LinearLayout nodata_act;
    @BindView(R.id.nodata_frag)
    LinearLayout nodatafrag;

    @BindView(R.id.login_btn)
    Button login;
    @BindView(R.id.toIndex_btn)
    Button toFirstPage;
    /**
     * Created on the first load that has goods, then reused with new datas. It is null before that
     * and again after onDestroyView, so most paths check it first.
     */
    private CartAdapter adapter;
    /**
     * The last cart list received. After a successful load this is the same list object as
     * adapter.datas, and isMinMoneySatisfy reads it at checkout.
     */
    private List<CartModel> data;
    /**
     * Set by init so that the first onResume after creation skips a second load, because init
     * already loads. That first onResume clears it. setUserVisibleHint also reads it.
     */
    private boolean isCreate = false;
    /**
     * Per-goods quantity rules from the last load. It is replaced only when a response carries
     * them, so older rules stay otherwise. numsCheck returns no message while this is null.
     */
    private List<CheckGoodsNumDto> mCheckGoodsVoList;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Log.d("CartDebug", "============================CartFragment");
        // Registers for events and starts the first cart and recommendation loads. It runs from
        // initView, once the views have been bound.
        init();
    }

    @Override
    protected void initOper() {
    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cart_frag, null);
    }

    @Override
    public void destroy() {
    }


    /**
     * 创建更多推荐的商品ui
     */
    private void createMoreGoodsUI(List<CartHotDataModel.DataBean> list) {
        // A null or empty list adds no rows, leaving the recommendation area empty.
        if (list != null && list.size() != 0) {
            // The row count is the ceiling of size / 2. For example, 5 goods give 2 full rows plus
            // remainder 1, so 3 rows. The third row shows item 4 on the left and hides its right
            // cell.
            int trows = list.size() / 2;//总行数
            int remainder = list.size() % 2;//求余数
            if (remainder > 0) {//如果余数大于0，就给商品行数加1
                trows++;
            }
            for (int i = 0; i < trows; i++) {
                //创建更多商品item
                View itemView = activity.getLayoutInflater().inflate(R.layout.item_more_goods, null);
                LinearLayout left_ll = itemView.findViewById(R.id.left_ll);
                LinearLayout right_ll = itemView.findViewById(R.id.right_ll);
                // Row i shows list[2i] on the left and list[2i + 1] on the right. With the row
                // count above, 2i never passes size − 1, so only the right cell of the last row
                // can be empty.
                int four = i * 2;//左侧商品在数据集合中的下表
                if (four < list.size()) {

                    final CartHotDataModel.DataBean goods = list.get(four);

                    TextView name_tv = itemView.findViewById(R.id.name_tv);
                    name_tv.setText(goods.getGoods_name());
                    TextView price = itemView.findViewById(R.id.price_tv);
                    // The price uses the default locale with two decimals. A price of 12.5 shows
                    // as 12.50.
                    price.setText(String.format("%.2f", goods.getPrice()));
                    ImageView main_iv = itemView.findViewById(R.id.thumbnail_iv);
                    // Glide loads the thumbnail asynchronously. It shows the loading drawable
                    // until the image arrives and the error drawable if the load fails.
                    Glide.with(activity)
                            .load(goods.getThumbnail())
                            .crossFade()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_error)
                            .into(main_iv);

                    left_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen opens only while the fragment is still attached to
                            // an activity.
                            if (getActivity() != null) {
                                ActivityUtils.gotoGoodDetailActivity(getActivity(),
                                        goods.getGoods_id());
                            }
                        }
                    });
                } else {
                    left_ll.setVisibility(View.GONE);
                }
                // Moves from the left index to the right index of the same row.
                four = four + 1;
                if (four < list.size()) {
                    final CartHotDataModel.DataBean goods = list.get(four);

                    TextView goodname = itemView.findViewById(R.id.name_tv1);
                    goodname.setText(goods.getGoods_name());
                    TextView price = itemView.findViewById(R.id.price_tv1);
                    price.setText(String.format("%.2f", goods.getPrice()));
                    ImageView main_iv = itemView.findViewById(R.id.thumbnail_iv1);
                    Glide.with(activity)
                            .load(goods.getThumbnail())
                            .crossFade()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_error)
                            .into(main_iv);

                    right_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityUtils.gotoGoodDetailActivity(getActivity(),
                                    goods.getGoods_id());
                        }
                    });
                } else {
                    right_ll.setVisibility(View.GONE);
                }
                // Rows are appended to the container without clearing it first. This method runs
                // once per init through initMore.
                moreGoodsList_ll.addView(itemView);
            }
        }
    }

    /**
     * 退出编辑状态，恢复原样
     */
    private void initEdit() {
        // Acts only when the adapter has data. It puts the screen back into checkout mode and
        // clears the local edit selection.
        if (adapter != null && adapter.datas != null) {
            if (adapter.datas == null) {
                return;
            }

            // Tag 0 marks checkout mode. edit() reads this tag to decide which way to toggle.
            right_tv.setTag(0);
            right_tv.setText("编辑");
            adapter.isEditMode = false;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.bg_cart_checkout));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_checkout));
            checkout_ll.setVisibility(View.VISIBLE);
            edit_rl.setVisibility(View.GONE);
            // Clears only the local edit-mode flags. The server-side is_check values, which
            // checkout uses, are left unchanged.
            for (CartModel storeCart : adapter.datas) {
                List<CartModel.PromotionListBean> promotionListBeans = storeCart.getPromotionList();
                for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                    List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                    for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                        g.setCheck(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // isEditMode is already false here, so select-all is recomputed from the server
            // is_check values rather than from the flags just cleared.
            setALLCheck(adapter.datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多推荐商品
     */
    private void initMore() {

        // Fetches the recommended goods. Errors are ignored, so on failure the recommendation area
        // simply stays empty.
        DataUtils.getCartHotGoods(1, 1, new DataUtils.Get<CartHotDataModel>() {
            @Override
            public void Success(CartHotDataModel data) {
                // Skips UI work if the response arrives after the bound views are gone.
                if (operation_rl == null) {
                    return;
                }
                createMoreGoodsUI(data.getData());
            }

            @Override
            public void Errors(Throwable msg) {

            }
        });
    }

    /**
     * 加载购物车数据
     */
    private void loadCartData() {
        // Posts a sticky UpDataCartSumEvenet(true) before every cart load, for subscribers outside
        // this class.
        EventBus.getDefault().postSticky(new UpDataCartSumEvenet(true));
        // The loading indicator shown here is dismissed by every branch of Success and Errors that
        // passes the bound-view check.
        showtxyzshopLoad();
        // Chooses the empty-state variant by the host activity's class name. Inside HomeActivity
        // it shows nodata_frag; in any other host it shows noData_act.
        String activityName = getActivity().getClass().getName();
        if (activityName.equals("com.melrolio.app.txyzshop.activity.HomeActivity")) {
            nodata_act.setVisibility(View.GONE);
            nodatafrag.setVisibility(View.VISIBLE);
        } else {
            nodata_act.setVisibility(View.VISIBLE);
            nodatafrag.setVisibility(View.GONE);
        }

        // With no network, the no-network panel replaces the list and tapping it retries the whole
        // load. The request below is still sent, and its result can overwrite this panel.
        if (VoiNetUtils.getAPNType(getContext()) == VoiNetUtils.netType.noneNet) {
            scrollView.setVisibility(View.GONE);
            noNet.setVisibility(View.VISIBLE);
            operation_rl.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
            noNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCartData();
                }
            });
        }
        // "all" asks for the whole cart; checkout asks for "checked" only. Success decides the
        // layout in this order: no user, null record, no goods, then the list.
        DataUtils.getCartData("all", new DataUtils.Get<CartDto>() {
            @Override
            public void Success(CartDto record) {
                // Returns early when the views are no longer bound, as Errors does.
                if (operation_rl == null) {
                    return;
                }

                /*****
                 *   1、未登录显示未加入购物车
                 *   2、登录后显示购物车空和为购物车列表数据
                 *   3、初始化购物车数据放在这里
                 * ******/
                if (Application.userMember == null) {//未登录
                    noNet.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    biglistview.setVisibility(View.GONE);
                    moreGoods_ll.setVisibility(View.GONE);
                    notLogin_ll.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.GONE);
                    noData_ll.setVisibility(View.GONE);
                    right_tv.setVisibility(View.GONE);

                    dismisstxyzshopLoad();
                    return;
                }

                //空购物车
                if (record == null) {
                    scrollView.setVisibility(View.VISIBLE);
                    biglistview.setVisibility(View.GONE);
                    noData_ll.setVisibility(View.VISIBLE);
                    moreGoods_ll.setVisibility(View.VISIBLE);
                    notLogin_ll.setVisibility(View.GONE);
                    operation_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.GONE);
                    noNet.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.datas = null;
                        adapter.notifyDataSetChanged();
                    }

                    dismisstxyzshopLoad();
                    return;
                }

                if (record.getGoodsVoList() != null) {
                    // Rules are refreshed here so numsCheck validates against the newest limits.
                    mCheckGoodsVoList = record.getGoodsVoList();
                }

                //无商品数据
                if (record.getCartVoList() == null
                        || record.getCartVoList().size() == 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    biglistview.setVisibility(View.GONE);
                    noData_ll.setVisibility(View.VISIBLE);
                    moreGoods_ll.setVisibility(View.VISIBLE);
                    notLogin_ll.setVisibility(View.GONE);
                    operation_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.GONE);
                    noNet.setVisibility(View.GONE);
                    if (CartFragment.this.adapter != null) {
                        adapter.datas = null;
                        adapter.notifyDataSetChanged();
                    }

                    dismisstxyzshopLoad();
                    return;
                }

                //有数据的情况
                noNet.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                biglistview.setVisibility(View.VISIBLE);
                operation_rl.setVisibility(View.VISIBLE);
                right_tv.setVisibility(View.VISIBLE);
                noData_ll.setVisibility(View.GONE);

                notLogin_ll.setVisibility(View.GONE);
                moreGoods_ll.setVisibility(View.GONE);

                // data and adapter.datas end up pointing at the same list, so the local check
                // flags set in edit mode are visible through both.
                data = record.getCartVoList();

                //设置数据显示
                if (adapter == null) {
                    adapter = new CartAdapter(data, getContext());
                    biglistview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    biglistview.setAdapter(adapter);
                } else {
                    adapter.datas = data;
                    adapter.notifyDataSetChanged();
                }

                // Action callbacks are set again on each load. The total is fetched by its own
                // request, and then select-all is synced with the new list.
                configCartAction();
                updateTotal();
                setALLCheck(record.getCartVoList());

                dismisstxyzshopLoad();
            }

            @Override
            public void Errors(Throwable msg) {
                if (operation_rl == null) {
                    return;
                }

                // Only errors whose message contains "connect" switch to the no-network panel with
                // a retry tap. Any other error just closes the loader and keeps the previous
                // layout.
                if (msg.getMessage() != null && msg.getMessage().trim().contains("connect")) {
                    scrollView.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.VISIBLE);
                    noNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // loadCartData shows the loader again, and the call just after it
                            // closes that loader at once; the reload continues in the background.
                            loadCartData();
                            dismisstxyzshopLoad();
                        }
                    });
                }
                dismisstxyzshopLoad();
            }
        });

    }


    /**
     * 设置全选按钮的状态
     */
    private void setALLCheck(List<CartModel> result) {
        // Builds one 1/0 entry per product. In edit mode it uses the local isCheck flag; otherwise
        // it uses the server's is_check. The box is ticked only if no entry is 0. For example,
        // [1,1,0] leaves it unticked and [1,1] ticks it. A cart with no products also ticks it,
        // because the list then has no 0.
        if (result == null || adapter == null) {
            return;
        }
        List<Integer> cs = new ArrayList<>();
        for (CartModel storeCart : result) {
            List<CartModel.PromotionListBean> promotionListBeans = storeCart.getPromotionList();
            for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                    if (adapter.isEditMode) {
                        cs.add(g.isCheck() ? 1 : 0);
                    } else {
                        // Any is_check value other than 0 counts as selected for the select-all
                        // box.
                        cs.add(g.getIs_check());
                    }
                }
            }
        }
        if (!cs.contains(0)) {
            select_cb.setChecked(true);
        } else {
            select_cb.setChecked(false);
        }
    }

    /**
     * 更新总额
     */
    private void updateTotal() {
        // Fetches the total of the selected goods from the server rather than adding up rows
        // locally. Failures leave the previous amount on screen.
        DataUtils.getCartTotal(new DataUtils.Get<CartTotal>() {
            @Override
            public void Success(CartTotal data) {
                if (operation_rl == null) {
                    return;
                }
                // Formats the server's goods price with AndroidUtils.formatPrice behind a 合计:￥
                // prefix.
                amount_tv.setText(String.format("合计:￥%s", AndroidUtils.formatPrice(data.getGoods_price())));
            }

            @Override
            public void Errors(Throwable msg) {

            }
        });
    }

    /**
     * Sticky subscription: the last posted CartUpdataEvent is also delivered at register time. It
     * does nothing until the adapter holds data and is ignored outside HomeActivity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void addCart(CartUpdataEvent event) {
        if (adapter != null && adapter.datas != null) {
            String activityName = getActivity().getClass().getName();
            if (!activityName.equals("com.melrolio.app.txyzshop.activity.HomeActivity")) {
                return;
            }
            // Refreshes the list in place without the loading indicator. The not-logged-in and
            // no-network panels are left untouched.
            DataUtils.getCartData("all", new DataUtils.Get<CartDto>() {
                @Override
                public void Success(CartDto record) {
                    if (operation_rl == null) {
                        return;
                    }
                    // A null record or a null store list leaves the screen as it is.
                    if (record != null && record.getCartVoList() != null) {
                        ArrayList<CartModel> cartVoList = record.getCartVoList();
                        setALLCheck(cartVoList);
                        // The cart became empty: it shows the empty state and recommendations and
                        // clears the adapter. select-all has already been set, and it is ticked
                        // because the list has no products.
                        if (cartVoList.size() == 0) {
                            noData_ll.setVisibility(View.VISIBLE);
                            moreGoods_ll.setVisibility(View.VISIBLE);
                            operation_rl.setVisibility(View.GONE);
                            right_tv.setVisibility(View.GONE);
                            adapter.datas = null;
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        // The layout for a non-empty cart is restored only while the bound views
                        // exist.
                        if (noData_ll != null) {
                            noData_ll.setVisibility(View.GONE);
                            moreGoods_ll.setVisibility(View.GONE);
                            operation_rl.setVisibility(View.VISIBLE);
                            right_tv.setVisibility(View.VISIBLE);
                        }

                        setALLCheck(cartVoList);

                        // Both references are updated together so later checkout checks see the
                        // same list as the adapter.
                        adapter.datas = cartVoList;
                        data = cartVoList;
                        adapter.notifyDataSetChanged();

                        updateTotal();
                    }

                }

                @Override
                public void Errors(Throwable msg) {
                    // Shows the error message as a toast; the list is kept.
                    toastL(msg.getMessage());
                }
            });
        }
    }

    /**
     * goodsid and goodsNum are parallel lists: entry i is the quantity of goods i. It returns the
     * message for the first goods that breaks a rule, or "" when all pass or no rules are loaded.
     */
    public String numsCheck(List<Integer> goodsid, List<Integer> goodsNum) {
        Log.d("CartDebug", "====11======" + goodsNum.size());
        String mesg = "", flag = "";
        int midduleNum = 1;
        String goodsName = "";
        // An empty result means no problem, so missing rules or no ids let checkout continue.
        if (mCheckGoodsVoList == null || goodsid == null || goodsid.size() <= 0) {
            return "";
        }

        for (int i = 0; i < goodsid.size(); i++) {
            Integer goodid = goodsid.get(i);
            // Looks up the first rule with the same goods id. goodsName is overwritten on each
            // pass, so after the break it holds the matched goods' name.
            for (CheckGoodsNumDto goodsCheckDto : mCheckGoodsVoList) {
                goodsName = goodsCheckDto.getGoods_name();
                if (goodid.equals(goodsCheckDto.getGoods_id())) {
                    flag = "";
                    // Later checks overwrite flag, so a multiple error (3) beats a minimum error
                    // (1), and both beat a maximum error (2). Example: max 5, min 2, multiple 1,
                    // quantity 8 gives flag "2".
                    if (goodsCheckDto.getMaximum_quantity() != null && goodsCheckDto.getMaximum_quantity() < goodsNum.get(i)) {
                        flag = "2";//超出最大数量
                    }

                    if (goodsCheckDto.getMinimum_quantity() != null && goodsCheckDto.getMinimum_quantity() > goodsNum.get(i)) {
                        flag = "1";//少于最少购买数量
                    }
                    // A middle number that does not convert to a value above zero falls back to 1,
                    // so every quantity then passes the multiple check.
                    if (StringUtil.string2int(goodsCheckDto.getMiddleNumber() + "") > 0) {
                        midduleNum = StringUtil.string2int(goodsCheckDto.getMiddleNumber() + "");
                    } else {
                        midduleNum = 1;
                    }

                    // Example: with a middle number of 6 and a quantity of 10, 10 % 6 = 4, so flag
                    // becomes "3". The message then asks for multiples of 6.
                    if ((goodsNum.get(i) % midduleNum) != 0) {
                        flag = "3";//不是最小单位整数倍数
                    }
                    // Only the first matching rule is checked for each goods.
                    break;
                }
            }
            // flag is reset only when a rule matches. A goods with no rule keeps the "" left by
            // the earlier goods, since any non-empty flag would already have returned, so it
            // passes.
            if (flag.length() > 0) {
                if (flag.equals("1")) {
                    mesg = goodsName + "的数量没有超过最低限购量！";
                } else if (flag.equals("3")) {
                    mesg = goodsName + "的数量请按" + midduleNum + "的倍数购买";
                } else {
                    mesg = goodsName + "的数量超过最高购买量！";
                }
                return mesg;
            }
        }

        return mesg;
    }

    /**
     * 购物车的订单结算
     */
    @OnClick(R.id.checkout_ll)
    public void checkout() {
        // Checkout follows the server's is_check values, not the edit-mode flags. The steps run in
        // order: something must be selected, quantities must pass, store minimums must be met, and
        // then the checked cart is fetched and handed to the confirm-order screen.
        String mesg = "";
        int ischeck = 0;//没有选中
        List<Integer> goodsid = new ArrayList<>();
        List<Integer> goodsNum = new ArrayList<>();
        // Goes through every product in every promotion group of every store, collecting the ids
        // and quantities of selected products at matching positions.
        for (CartModel storeCart : adapter.datas) {
            List<CartModel.PromotionListBean> promotionListBeans = storeCart.getPromotionList();
            for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                    if (1 == g.getIs_check()) {
                        goodsid.add(g.getGoods_id());
                        goodsNum.add(g.getNum());
                        ischeck = 1;
                    }
                }
            }
        }

        // With nothing selected it shows a message and sends no request.
        if (ischeck == 0) {
            AndroidUtils.show("未选择结算商品！");
            return;
        } else {
            mesg = numsCheck(goodsid, goodsNum);
            if (mesg.length() != 0) {
                AndroidUtils.show(mesg);
                return;
            }
        }

        if (!isMinMoneySatisfy()) {
            return;
        }

        showtxyzshopLoad();
        // The freshly fetched checked-only cart is passed as-is to the confirm-order screen.
        DataUtils.getCartData("checked", new DataUtils.Get<CartDto>() {
            @Override
            public void Success(CartDto record) {
                dismisstxyzshopLoad();
                ActivityUtils.gotoConfirmOrderActivity(getActivity(), record);
            }

            @Override
            public void Errors(Throwable msg) {
                // On failure it shows a message and keeps the user on the cart.
                AndroidUtils.show("结算失败！");
                dismisstxyzshopLoad();
            }
        });

    }


    /**
     * For each store with a price object, it checks whether any product in the store's
     * getProductList is selected. If so, it compares the store's goods price with its minimum
     * amount. The first store below its minimum shows a message and returns false. Example: goods
     * price 80.00 with a minimum of 100 shows "…不足起配金额100.00" and stops checkout.
     */
    private boolean isMinMoneySatisfy() {
        for (CartModel item : data) {
            CartModel.PriceBean priceBean = item.getPrice();
            if (priceBean != null) {
                boolean needCheck = false;
                for (CartModel.ProductListBean pro : item.getProductList()) {
                    if (pro.getIs_check() == 1) {
                        needCheck = true;
                    }

                    // needCheck stays true once set, so every later product in the same store
                    // repeats the same store-level comparison.
                    if (needCheck) {
                        if (priceBean.getGoods_price() < item.getMin_amount()) {
                            AndroidUtils.show(String.format(Locale.getDefault(),
                                    "%s店铺订单不足起配金额%.2f", item.getSeller_name(), item.getMin_amount()));
                            return false;
                        }
                    }

                }
            }
        }
        return true;
    }

    /**
     * 删除
     */
    @OnClick(R.id.delete_tv)
    public void delete() {

        // Bulk delete uses the local edit-mode flags and sends product ids.
        showtxyzshopLoad();
        ArrayList<Integer> cartIds = new ArrayList<>();
        for (CartModel store : adapter.datas) {
            List<CartModel.PromotionListBean> promotionListBeans = store.getPromotionList();
            for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                    if (g.isCheck()) {
                        cartIds.add(g.getProduct_id());
                    }
                }
            }
        }
        // With nothing selected it closes the loader and shows a message; no request is sent.
        if (cartIds.size() == 0) {
            dismisstxyzshopLoad();
            AndroidUtils.show("您尚未选择商品！");
            return;
        }

        DataUtils.deleteCartGoods(cartIds, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart record) {
                dismisstxyzshopLoad();
                // It reloads the cart and then toggles the mode. Delete is reached from edit mode,
                // so edit() returns the screen to checkout mode and clears the local flags.
                loadCartData();
                edit();
            }

            @Override
            public void Errors(Throwable msg) {
                dismisstxyzshopLoad();
                AndroidUtils.show("删除失败！");
            }
        });
    }

    /**
     * 购物车的编辑功能
     */
    @OnClick(R.id.edit_tv)
    public void edit() {
        // Without a user it shows a toast and opens login, then still goes on to the adapter check
        // below.
        if (Application.userMember == null) {
            toastL("您还没有登录哟");
            startActivity(LoginActivity.class);
        }
        if (adapter == null) {
            toastL("购物车还没有商品哟");
            return;
        }
        // The tag must be an Integer, set in initViewOper or the mode methods. With tag 0 it
        // enters edit mode: the bulk delete/favorite bar replaces checkout and select-all is
        // unticked.
        if (((Integer) right_tv.getTag()) == 0) {
            right_tv.setTag(1);
            right_tv.setText("完成");
            adapter.isEditMode = true;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.bg_cart_edit));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_edit));
            checkout_ll.setVisibility(View.GONE);
            edit_rl.setVisibility(View.VISIBLE);

            select_cb.setChecked(false);
            adapter.notifyDataSetChanged();
        } else {
            // With tag 1 it leaves edit mode: it clears every local flag, then resyncs select-all
            // from the server is_check values.
            adapter.notifyDataSetChanged();


            right_tv.setTag(0);
            right_tv.setText("编辑");
            adapter.isEditMode = false;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.bg_cart_checkout));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_checkout));
            checkout_ll.setVisibility(View.VISIBLE);
            edit_rl.setVisibility(View.GONE);

            for (CartModel storeCart : adapter.datas) {
                List<CartModel.PromotionListBean> promotionListBeans = storeCart.getPromotionList();
                for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                    List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                    for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                        g.setCheck(false);
                    }
                }
            }

            adapter.notifyDataSetChanged();
            setALLCheck(adapter.datas);
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.favorite_tv)
    public void favorite() {
        // Bulk favorite collects goods ids, not product ids, of the locally ticked products. It
        // neither reloads the cart nor leaves edit mode.
        ArrayList<Integer> cartIds = new ArrayList<>();
        for (CartModel result : adapter.datas) {
            List<CartModel.PromotionListBean> promotionListBeans = result.getPromotionList();
            for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                    if (g.isCheck()) {
                        cartIds.add(g.getGoods_id());
                    }
                }
            }
        }
        if (cartIds.size() == 0) {
            AndroidUtils.show("您尚未选择商品！");
            return;
        }

        showtxyzshopLoad();
        DataUtils.addLikeS(cartIds, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart record) {
                dismisstxyzshopLoad();
                AndroidUtils.show("收藏成功");
            }

            @Override
            public void Errors(Throwable msg) {
                dismisstxyzshopLoad();
                AndroidUtils.show("收藏失败");
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter and list here makes the next loadCartData after the view is
        // recreated build a new adapter on the new list view.
        unbindDrawables(biglistview);
        data = null;
        adapter = null;
        super.onDestroyView();
    }

    public void init() {
        // Sticky events already posted are delivered during registration. The handlers do nothing
        // then, because the adapter is still null on first creation.
        EventBus.getDefault().register(this);
        // Set before the first load so the onResume that follows creation does not load a second
        // time.
        isCreate = true;
        initDatas();
        initViewOper();
        initMore();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        // In any host other than HomeActivity a back arrow is shown, and it forwards to the
        // activity's back handling.
        String classname = getActivity().getClass().getName();
        if (!classname.equals("com.melrolio.app.txyzshop.activity.HomeActivity")) {
            back_iv.setVisibility(View.VISIBLE);
            back_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        loadCartData();
    }

    /**
     * 初始化视图的控件
     */
    public void initViewOper() {
        title_tv.setText("购物车");
        right_tv.setText("编辑");
        // The initial tag 0 means checkout mode. edit() casts this tag, so it has to be set before
        // the edit button can be used.
        right_tv.setTag(0);
        //登陆按钮
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });
        //去首页按钮
        toFirstPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky IndexEvent(0) for other subscribers instead of opening a screen
                // directly.
                EventBus.getDefault().postSticky(new IndexEvent(0));
            }
        });
        select_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In checkout mode the box's new state is sent to the server for the whole cart,
                // then the cart is reloaded. In edit mode every local flag is set to the box's
                // state and only the list is redrawn.
                if (!adapter.isEditMode) {
                    showtxyzshopLoad();
                    DataUtils.checkAllGoods(select_cb.isChecked(), new DataUtils.Get<ResponseBody>() {
                        @Override
                        public void Success(ResponseBody record) {
                            dismisstxyzshopLoad();
                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable msg) {
                            toastL(msg.getMessage());
                            dismisstxyzshopLoad();
                        }
                    });
                } else {
                    for (CartModel store : adapter.datas) {
                        List<CartModel.PromotionListBean> promotionListBeans = store.getPromotionList();
                        for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                            List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                            for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                                g.setCheck(select_cb.isChecked());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload on the first resume after init, which has already loaded; every later
        // resume reloads.
        if (isCreate) {
            isCreate = false;
        } else {
            loadCartData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always returns it to checkout mode and discards any edit-mode
        // selection.
        initEdit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 相当于 Fragment 的 onResume
            if (!isCreate && operation_rl != null && getActivity() != null) {
                initEdit();
                loadCartData();
            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updata(LoginEvent event) {
        // A login event reloads the cart only if a cart is already displayed; otherwise the next
        // load picks up the new user.
        if (adapter != null && adapter.datas != null) {
            loadCartData();
        }
    }

    /**
     * 登出刷新购物车数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataCart(LogoutEvent event) {
        // A logout event reloads only when a cart is displayed, so the reload falls into the
        // not-logged-in layout.
        if (adapter != null && adapter.datas != null) {
            loadCartData();
        }
    }

    /**
     * 删除单个商品
     */
    public void delete(int cartId) {
        // Deletes one product by id, used from the long-press overlay. No loader is shown, and
        // success reloads the cart.
        ArrayList<Integer> cartIds = new ArrayList<>();
        cartIds.add(Integer.valueOf(cartId));
        DataUtils.deleteCartGoods(cartIds, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart record) {
                loadCartData();
            }

            @Override
            public void Errors(Throwable msg) {
                AndroidUtils.show("删除失败,请重试！");
            }
        });
    }

    /**
     * 收藏单个商品
     */
    public void favorite(int goodsid) {
        // Marks one goods as liked by passing its id as a string with true.
        DataUtils.goodsIsLike(goodsid + "", true, new DataUtils.Get<LikeModel>() {
            @Override
            public void Success(LikeModel ts) {
                AndroidUtils.show("收藏成功");

            }

            @Override
            public void Errors(Throwable msg) {
                AndroidUtils.show("收藏失败");
            }
        });
    }


    /**
     * Connects the adapter's row actions to server calls and dialogs. It runs after every
     * successful load.
     */
    private void configCartAction() {
        adapter.setCartAction(new CartAdapter.CartActionIInter() {
            @Override
            public void updateGoodsNum(int num, int cartId) {
                // Success reloads the cart. On failure the adapter refreshes so the row goes back
                // to its previous quantity, and the server message is shown.
                DataUtils.UpdataCartGoodsNum(num, cartId, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart ts) {
                        loadCartData();
                    }

                    @Override
                    public void Errors(Throwable msg) {
                        adapter.refresh();
                        AndroidUtils.show(msg.getMessage());
                    }
                });
            }

            @Override
            public void check(CartModel.PromotionListBean.ProductListBeanX product,
                              int productid, boolean isCheck) {
                // In edit mode a tick only changes the local flag and select-all. In checkout mode
                // it is sent to the server and the cart reloads from the server's view of it.
                if (adapter.isEditMode) {
                    product.setCheck(isCheck);
                    setALLCheck(adapter.datas);
                    adapter.notifyDataSetChanged();
                } else {

                    DataUtils.checkCartGoods(productid, isCheck, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Success(ToCart record) {
                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable msg) {
                            AndroidUtils.show("修改失败，请重试！");
                        }
                    });
                }
            }

            @Override
            public void storeCheck(CartModel storeCart, int sellerId, boolean isCheck) {
                // This is the store-level version of check. Edit mode sets every product flag in
                // this store locally; checkout mode sends the seller id and state to the server.
                if (adapter.isEditMode) {
                    List<CartModel.PromotionListBean> promotionListBeans = storeCart.getPromotionList();
                    for (CartModel.PromotionListBean groupBean : promotionListBeans) {
                        List<CartModel.PromotionListBean.ProductListBeanX> goods = groupBean.getProductList();
                        for (CartModel.PromotionListBean.ProductListBeanX g : goods) {
                            g.setCheck(isCheck);
                        }
                    }
                    setALLCheck(adapter.datas);
                    adapter.notifyDataSetChanged();

                } else {
                    DataUtils.checkStoreGoods(sellerId, isCheck, new DataUtils.Get<ResponseBody>() {
                        @Override
                        public void Success(ResponseBody ts) {
                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable msg) {
                            AndroidUtils.show("修改失败，请重试！");
                        }
                    });
                }
            }

            @Override
            public void editPro(String promotion_type,
                                int activity_id,
                                int skuId,
                                List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> proList) {
                // Opens a bottom popup half the screen tall listing the other promotions for this
                // item.
                View view2 = getActivity().getLayoutInflater().inflate(
                        R.layout.select_pro_layout, null);
                final PopWindowView popupWindow = new PopWindowView(activity, view2,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Application.SCREEN_HEIGHT / 2);
                ListView listView = (ListView) view2
                        .findViewById(R.id.prolist);
                listView.setAdapter(new PromotionSelectAdapter(promotion_type, proList, getActivity()));
                // 点击事件
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {

                        // Sends the current activity id and sku with the chosen promotion's
                        // activity id and type. The popup closes whether or not the switch
                        // succeeds.
                        DataUtils.selectPromation(activity_id,
                                skuId,
                                proList.get(position).getActivity_id(),
                                proList.get(position).getPromotion_type(),
                                new DataUtils.Get<ToCart>() {
                                    @Override
                                    public void Success(ToCart ts) {
                                        loadCartData();
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void Errors(Throwable msg) {
                                        AndroidUtils.show("切换失败");
                                        popupWindow.dismiss();
                                    }
                                });

                    }
                });


                popupWindow.show();
            }

            @Override
            public void groupProDetail(CartModel.PromotionListBean promotion, int goodsid) {
                View view = getActivity().getLayoutInflater().inflate(
                        R.layout.group_pro_lay, null);

                final PopWindowView popupWindow = new PopWindowView(activity, view,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Application.SCREEN_HEIGHT / 2);

                LinearLayout cart_item_groupdatail_fullmiuns_lin, cart_item_pro_groupdatail_discont_lin, cart_item_pro_groupdatail_point_lin, cart_item_pro_groupdatail_freeship_lin, cart_item_pro_groupdatail_gift_lin, cart_item_pro_groupdatail_bouns_lin;

                TextView cart_item_pro_groupdatail_timetv, cart_item_groupdatail_fullmiuns_tv, cart_item_pro_groupdatail_discont_tv, cart_item_pro_groupdatail_poin_tv, cart_item_pro_groupdatail_freeship_tv, cart_item_pro_groupdatail_gift_tv, cart_item_pro_groupdatail_bouns_tv;

                //分满减
                cart_item_groupdatail_fullmiuns_lin = view.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
                //全部折扣
                cart_item_pro_groupdatail_discont_lin = view.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
                //赠送积分
                cart_item_pro_groupdatail_point_lin = view.findViewById(R.id.cart_item_pro_groupdatail_point_line);
                //免运费
                cart_item_pro_groupdatail_freeship_lin = view.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
                //赠送礼品
                cart_item_pro_groupdatail_gift_lin = view.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
                //赠送优惠券
                cart_item_pro_groupdatail_bouns_lin = view.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
                //活动时间
                cart_item_pro_groupdatail_timetv = view.findViewById(R.id.cart_item_pro_groupdatail_timetv);
                //分满减具体信息
                cart_item_groupdatail_fullmiuns_tv = view.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
                //全部折扣具体信息
                cart_item_pro_groupdatail_discont_tv = view.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
                //赠送积分具体信息
                cart_item_pro_groupdatail_poin_tv = view.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
                //免运费具体信息
                cart_item_pro_groupdatail_freeship_tv = view.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
                //赠送礼品具体信息
                cart_item_pro_groupdatail_gift_tv = view.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
                //赠送优惠券具体信息
                cart_item_pro_groupdatail_bouns_tv = view.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
                showtxyzshopLoad();
                // Fetches the promotion detail by the group's activity detail id, goods id and
                // promotion type. The popup is filled and shown only when result is 1 and data is
                // present; otherwise only the loader is closed.
                DataUtils.API_SERVICE.getPromotionDetail(promotion.getActivity_detail().getFd_id(),
                        goodsid,
                        promotion.getPromotion_type())
                        .compose(ThreadFromUtils.defaultSchedulers())
                        .subscribe(new Observer<ActivityDetailModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismisstxyzshopLoad();
                                AndroidUtils.show("获取促销详细失败！");
                            }

                            @Override
                            public void onNext(ActivityDetailModel or) {
                                dismisstxyzshopLoad();
                                if (or.getResult() == 1 && or.getData() != null) {
                                    // Each activity flag equal to 1 shows its row with formatted
                                    // numbers, and any other value hides the row. Example: full
                                    // money 100 and minus value 20 give "满100.00元，减20.00元.".
                                    if (or.getData().getActivity().getIs_full_minus() == 1) {
                                        cart_item_groupdatail_fullmiuns_lin.setVisibility(View.VISIBLE);
                                        cart_item_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.", or.getData().getActivity().getFull_money(), or.getData().getActivity().getMinus_value()));
                                    } else {
                                        cart_item_groupdatail_fullmiuns_lin.setVisibility(View.GONE);
                                    }

                                    if (or.getData().getActivity().getIs_discount() == 1) {
                                        cart_item_pro_groupdatail_discont_lin.setVisibility(View.VISIBLE);
                                        cart_item_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.", or.getData().getActivity().getFull_money(), or.getData().getActivity().getDiscount_value()));
                                    } else {
                                        cart_item_pro_groupdatail_discont_lin.setVisibility(View.GONE);
                                    }

                                    if (or.getData().getActivity().getIs_free_ship() == 1) {
                                        cart_item_pro_groupdatail_freeship_lin.setVisibility(View.VISIBLE);
                                        cart_item_pro_groupdatail_freeship_tv.setText("已免邮费");
                                    } else {
                                        cart_item_pro_groupdatail_freeship_lin.setVisibility(View.GONE);
                                    }

                                    if (or.getData().getActivity().getIs_send_bonus() == 1) {
                                        cart_item_pro_groupdatail_bouns_lin.setVisibility(View.VISIBLE);
                                        cart_item_pro_groupdatail_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", or.getData().getBonus().getMin_goods_amount(), or.getData().getBonus().getType_money()));
                                    } else {
                                        cart_item_pro_groupdatail_bouns_lin.setVisibility(View.GONE);
                                    }

                                    if (or.getData().getActivity().getIs_send_point() == 1) {
                                        cart_item_pro_groupdatail_point_lin.setVisibility(View.VISIBLE);
                                        cart_item_pro_groupdatail_poin_tv.setText("送" + or.getData().getActivity().getPoint_value() + "积分");
                                    } else {
                                        cart_item_pro_groupdatail_point_lin.setVisibility(View.GONE);
                                    }

                                    if (or.getData().getActivity().getIs_send_gift() == 1) {
                                        cart_item_pro_groupdatail_gift_lin.setVisibility(View.VISIBLE);
                                        cart_item_pro_groupdatail_gift_tv.setText("送赠品  【" + or.getData().getGift().getGift_name() + "】");
                                    } else {
                                        cart_item_pro_groupdatail_gift_lin.setVisibility(View.GONE);
                                    }

                                    // The activity time row always shows the start and end strings
                                    // joined by " - ".
                                    cart_item_pro_groupdatail_timetv.setText(or.getData().getActivity().getStart_time_str() + " - " + or.getData().getActivity().getEnd_time_str());

                                    popupWindow.show();
                                }

                            }
                        });


            }

            @Override
            public void toStore(int storeId) {
                // Opens the shop screen and passes the store id under the "storeid" extra.
                Intent i = new Intent(getActivity(), ShopActivity.class);
                i.putExtra("storeid", storeId);
                startActivity(i);
            }

            @Override
            public void toGoodsDetail(int goodsid) {
                if (getActivity() != null) {
                    ActivityUtils.gotoGoodDetailActivity(getActivity(), goodsid);
                }
            }

            @Override
            public void showOtherView(int y, int productid, int goodsid) {
                // Places a 90dp-high like/delete strip at row position y minus the status bar
                // height, inside a full-screen transparent dialog.
                final int having = AndroidUtils.getStateBarHeight(getActivity());
                final Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.cart_other_layout, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        Application.SCREEN_WIDTH, Application.SCREEN_HEIGHT);
                layoutParams.width = Application.SCREEN_WIDTH;
                layoutParams.height = AndroidUtils.dp2px(getActivity(), 90);
                view.setLayoutParams(layoutParams);
                TextView like = view.findViewById(R.id.cart_item_like);
                TextView delete = view.findViewById(R.id.cart_item_delete);
                view.setX(0);
                view.setY(y - having);
                LinearLayout linearLayout = new LinearLayout(getActivity());
                // Any touch on the transparent container closes the dialog. The listener returns
                // false, so the event is not consumed.
                linearLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        dialog.dismiss();
                        return false;
                    }
                });
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This resolves to the fragment's single-goods favorite(int). The delete
                        // call below resolves to delete(int) with the row's product id.
                        favorite(goodsid);
                        dialog.dismiss();
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(productid);
                        dialog.dismiss();
                    }
                });
                linearLayout.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        Application.SCREEN_WIDTH, Application.SCREEN_HEIGHT);
                layoutParams1.width = Application.SCREEN_WIDTH;
                layoutParams1.height = Application.SCREEN_HEIGHT;
                linearLayout.setLayoutParams(layoutParams1);
                linearLayout.addView(view);
                // The full-screen container becomes the dialog content so the strip can sit at its
                // computed position. Touching outside also cancels the dialog.
                dialog.setContentView((View) linearLayout, layoutParams1);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }


}
