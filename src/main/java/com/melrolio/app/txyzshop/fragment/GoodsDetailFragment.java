/*
 * Shows the main detail page of one product inside GoodsActivity. The product passed in the
 * arguments fills the name, stock, limits and parameter texts at once. Separate requests load the
 * image gallery, hot comments, store coupons, store info and promotion data, and each answer fills
 * its own views when it arrives. A sticky SpecEvent can later rewrite the same price, stock and
 * spec views. One Timer field drives the seckill or group-buy countdown and is cancelled in
 * destroy. onDestroyView releases views and nulls shared references, so late callbacks check for
 * null before touching them.
 */
package com.melrolio.app.txyzshop.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.activity.MyBoundsActivity;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.adapter.GoodsGalleryPagerAdapter;
import com.melrolio.app.txyzshop.adapter.HotCommentAdapter;
import com.melrolio.app.txyzshop.adapter.StoreBuonsAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.GoodsGoToEvent;
import com.melrolio.app.txyzshop.event.LessBuyEvent;
import com.melrolio.app.txyzshop.event.SpecEvent;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.GoodSingle;
import com.melrolio.app.txyzshop.model.GoodsGallery;
import com.melrolio.app.txyzshop.model.GoodsPromotionDetail;
import com.melrolio.app.txyzshop.model.HotComment;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.CurrencyUtils;
import com.melrolio.app.txyzshop.other_utils.JWebViewClient;
import com.melrolio.app.txyzshop.other_utils.RadiusBackgroundSpan;
import com.melrolio.app.txyzshop.other_utils.Timer;
import com.melrolio.app.txyzshop.view.BottomView;
import com.melrolio.app.txyzshop.view.HeadView;
import com.melrolio.app.txyzshop.view.MyListView;
import com.melrolio.app.txyzshop.view.PopWindowView;
import com.melrolio.app.txyzshop.view.SaleProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class GoodsDetailFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the product and initDatas reads it back.
     */
    private static final String GOODS_INFO_EXTRA = "goods_info_extra";

    /**
     * Product being shown, read from the arguments in initDatas. Its buy count is forced to 1, and
     * its goods id and store id drive every request and the web page this fragment loads.
     */
    private GoodSingle.DataBean goodsInfo;

    /**
     * The list order matters: index 0 (comment_ll) jumps to page 1 and index 1 (goods_detail)
     * jumps to page 2 through the click loop in initVp.
     */
    @BindViews({R.id.comment_ll, R.id.goods_detail})
    List<LinearLayout> lineas;

    @BindView(R.id.gallery_vp)
    ViewPager vp;

    /**
     * Upper pull area. Its load-more callback in initRefresh hides it and reveals goods_ll.
     */
    @BindView(R.id.goods_load)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;

    /**
     * Lower pull area around the web detail. Pulling it down brings the upper area back and hides
     * goods_ll again.
     */
    @BindView(R.id.goods_detail_twl)
    TwinklingRefreshLayout goods_refreshLayout;

    @BindView(R.id.good_detail)
    WebView goods_web;

    @BindView(R.id.linear_lj)
    LinearLayout linear_lj;

    @BindView(R.id.comment_lv)
    MyListView comment_lv;

    @BindView(R.id.act_detail)
    TextView act_detial;

    /**
     * Created only when hot comments arrive, and nulled in onDestroyView.
     */
    private HotCommentAdapter adapter;

    /**
     * Host activity, cast in init, so this fragment must live inside a GoodsActivity. It is used
     * for page jumps, the cart button and the seckill-end call, and is nulled in onDestroyView.
     */
    private GoodsActivity goodsActivity;

    @BindView(R.id.goods_shop_collectnum)
    TextView goods_shop_collectnum;
    @BindView(R.id.goods_shop_goodssum)
    TextView goods_shop_goodssum;
    @BindView(R.id.goods_shop_logo)
    ImageView goods_shop_logo;
    @BindView(R.id.goods_shop_name)
    TextView goods_shop_name;
    @BindView(R.id.goods_shop_shopxinyong)
    TextView goods_shop_shopxinyong;
    @BindView(R.id.goods_shop_fuwu)
    TextView goods_shop_fuwu;
    @BindView(R.id.goods_shop_express)
    TextView goods_shop_express;
    @BindView(R.id.goods_shop_maioshu)
    TextView goods_shop_maioshu;

    @BindView(R.id.goods_to_shop)
    LinearLayout goods_toShop;

    @BindView(R.id.bouns_llll)
    LinearLayout bouns_llll;
    @BindView(R.id.bonus_list)
    RecyclerView bouns_list;
    @BindView(R.id.shop)
    LinearLayout shop;

    /**
     * Copied from goodsInfo before initBounslist and initShop run. Their requests read it, and so
     * do click handlers that fire much later.
     */
    private int storeid;


    /**
     * Wraps the same list object as bounsdata, so refilling that list in place and notifying is
     * enough to refresh the row.
     */
    private StoreBuonsAdapter listadapter;

    @BindView(R.id.maximum_quantity)
    TextView maximum_quantity;

    @BindView(R.id.minimum_quantity)
    TextView minimum_quantity;

    @BindView(R.id.pro_ll)
    LinearLayout per_ll;

    @BindView(R.id.point_lay)
    LinearLayout point_lay;

    @BindView(R.id.count_down_lay)
    LinearLayout count_down_lay;

    @BindView(R.id.mimage_teamur2)
    SimpleDraweeView mimage_teamur2;


    /**
     * Backing list for listadapter. onDestroyView nulls it, and the coupon Success callback checks
     * for that before writing into it.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();

    @BindView(R.id.mlinear_ercord)
    LinearLayout mlinear_ercord;


    @BindView(R.id.mtxt_param1)
    TextView mtxt_param1;
    @BindView(R.id.mtxt_param2)
    TextView mtxt_param2;
    @BindView(R.id.mtxt_param3)
    TextView mtxt_param3;
    @BindView(R.id.mtxt_param4)
    TextView mtxt_param4;
    @BindView(R.id.mtxt_param5)
    TextView mtxt_param5;
    @BindView(R.id.mtxt_param6)
    TextView mtxt_param6;
    @BindView(R.id.mtxt_param7)
    TextView mtxt_param7;


    /**
     * Puts the product into the arguments as a Serializable. Fragment arguments are kept by the
     * framework when the fragment is recreated, so initDatas can read the product again.
     */
    public static GoodsDetailFragment newInstance(GoodSingle.DataBean goodsInfo) {

        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GOODS_INFO_EXTRA, goodsInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the countdown. timer holds only the last Timer built by the promotion callback and
     * stays null when no seckill or group buy was shown.
     */
    @Override
    public void destroy() {
        if (timer!=null){
            timer.cancel();
        }
    }

    @BindView(R.id.mlinea_guige)
    LinearLayout mlinea_guige;


    /**
     * All setup starts here; initData and initOper do nothing.
     */
    @Override
    protected void initView() {
        init();
    }

    /**
     * Inflates the detail layout with no parent view.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.goods_act_details, null);
    }


    private void init() {
        // Registering first means a sticky SpecEvent that was already posted can be delivered to
        // setSpec during this call, before initDatas fills the views. initGoodsInfo then resets
        // spec_tv to the plain "1盒".
        EventBus.getDefault().register(this);
        // Cast without a check, so a host activity of another type fails here with a
        // ClassCastException.
        goodsActivity = (GoodsActivity) getActivity();
        initDatas();
    }

    /**
     * Reads the product, then starts the network loads, whose answers come back in any order, and
     * does the synchronous setup inline. goodsInfo is used right after the bundle check, so the
     * fragment has to be made with newInstance.
     */
    private void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsInfo = (GoodSingle.DataBean) bundle.getSerializable(GOODS_INFO_EXTRA);
        }

        String id = goodsInfo.getGoods_id();

        // initRefresh also configures the web view and loads the page for this goods id, so it
        // must run after goodsInfo is set.
        initRefresh();


        Map<String, String> m = new HashMap<>();
        m.put("goodsid", id);

        LoadHotComment();


        // On success the gallery is cached in Application under "goods_photos" and the pager is
        // built. On failure the pager is built from an empty list, because initVp is also where
        // the spec, comment, detail and coupon click handlers get attached.
        DataUtils.getGoodsGallery(id + "", new DataUtils.Get<GoodsGallery>() {
            @Override
            public void Success(GoodsGallery gallery) {
                Application.put("goods_photos", gallery);
                initVp(gallery.getData());
            }

            @Override
            public void Errors(Throwable e) {
                initVp(new ArrayList<GoodsGallery.DataBean>());
            }
        });


        // Must be set before initBounslist and initShop, which both send storeid in their
        // requests.
        storeid = goodsInfo.getStore_id();
        initBounslist();

        initShop();

        // The buy count starts at 1 on every load, matching the "1盒" that initGoodsInfo writes
        // into spec_tv.
        goodsInfo.setBuyCount(1);
        initGoodsInfo(goodsInfo);

        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the barcode
        // row.
        if (!TextUtils.isEmpty(goodsInfo.getBarcodeImg())) {
            mlinear_ercord.setVisibility(View.VISIBLE);
            mimage_teamur2.setImageURI(goodsInfo.getBarcodeImg());
        } else {
            mlinear_ercord.setVisibility(View.GONE);
        }
    }

    /*热门评论*/
    private void LoadHotComment() {
        // On success a new adapter is built over the returned comment list and set on comment_lv.
        // Errors are ignored, so the list simply stays without an adapter.
        DataUtils.getHotComment(goodsInfo.getGoods_id(), new DataUtils.Get<HotComment>() {
            @Override
            public void Success(HotComment hotComment) {
                adapter = new HotCommentAdapter(goodsActivity, hotComment.getData());
                comment_lv.setAdapter(adapter);
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * Sets up the coupon row first and only then requests its data, so the adapter exists before
     * the answer arrives.
     */
    private void initBounslist() {

        // Coupons scroll sideways in a single row.
        bouns_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        listadapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean item, View v) {
                // Tapping a coupon sends this store id and the coupon's type id to the server. The
                // user sees a toast with either the error message or the server's reply message.
                DataUtils.buyStoreBonus(storeid, item.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(ToCart toCart) {
                        toastL(toCart.getMessage());
                    }
                });
            }
        });
        bouns_list.setAdapter(listadapter);


        // Asks for the coupons of this store that apply to this goods id.
        DataUtils.getStoreBonus(storeid, goodsInfo.getGoods_id(), new DataUtils.Get<StoreBonus>() {
            @Override
            public void Errors(Throwable e) {
                // A failed load hides the whole coupon section. The null check covers answers that
                // arrive after onDestroyView has nulled bouns_llll.
                if (bouns_llll != null) {
                    bouns_llll.setVisibility(View.GONE);
                }

            }

            @Override
            public void Success(StoreBonus storeBonus) {
                // After onDestroyView nulls these three references, a late answer is dropped here.
                if (bounsdata == null || listadapter == null || bouns_llll == null) {
                    return;
                }
                // The list is cleared and refilled in place rather than replaced, because
                // listadapter keeps a reference to this same list object.
                bounsdata.clear();
                bounsdata.addAll(storeBonus.getData());

                listadapter.notifyDataSetChanged();

                // An empty answer hides the section. A non-empty one leaves the section's
                // visibility as the layout set it.
                if (storeBonus.getData().size() == 0) {
                    bouns_llll.setVisibility(View.GONE);
                }

            }
        });


    }

    //当前秒杀剩余数量
    public int secKillNum = -1;


    /*商品定制(包含活动信息)*/
    private void initGoodsInfo(final GoodSingle.DataBean data) {
        // A market price within 1E-8 of zero counts as zero and shows no margin, so the margin
        // formula never divides by zero. Example: market price 20.0 and price 15.0 give
        // (20-15)*100/20 = 25.00%. A price above the market price would give a negative margin,
        // which Math.max clamps to 0.
        if (Math.abs(data.getMktprice()) > 1E-8) {
            double cost = data.getMktprice();
            double price = data.getPrice();
            mTvCountPrize.setVisibility(View.VISIBLE);
            mTvCountPrize.setText(String.format("建议零售价：￥%s  (毛利率 %.2f %%)"
                    , data.getMktprice(), Math.max(0, (cost - price) * 100 / cost)));
        } else {
            mTvCountPrize.setVisibility(View.VISIBLE);
            mTvCountPrize.setText(String.format("建议零售价：￥%s "
                    , data.getMktprice()));
        }
        // Loads the promotions for this goods id. onNext picks at most one headline promotion, in
        // this order: a started seckill, then an exchange, then a group buy, otherwise the plain
        // price. It then adds the smaller badge rows under per_ll.
        DataUtils.API_SERVICE.getPromotionWithGoodsid(data.getGoods_id())
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GoodsPromotionDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed load shows the plain price. The checks cover views already
                        // unbound by the time the error arrives.
                        if (promotion_money_lay != null) {
                            promotion_money_lay.setVisibility(GONE);
                        }
                        if (price_tv != null) {
                            price_tv.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(final GoodsPromotionDetail goodsPromotionDetail) {
                        if (goodsPromotionDetail.getData() != null) {

                            // Only a seckill whose is_start is 1 takes the headline slot. A
                            // seckill that has not started is shown further down as a start-time
                            // badge instead.
                            if (goodsPromotionDetail.getData().getSeckillGoodsVo() != null && goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                count_down_lay.setVisibility(VISIBLE);
                                final GoodsPromotionDetail.DataBean.HalfPriceBean.SecKillGoodsVo secKillGoodsVo = goodsPromotionDetail.getData().getSeckillGoodsVo();
                                // The remaining seckill quantity goes into the public secKillNum
                                // field, which otherwise keeps its starting value of -1.
                                // promotionPrice keeps the seckill price as text, for example
                                // "￥9.90".
                                secKillNum = secKillGoodsVo.getRemain_quantity();
                                promotionPrice = String.format("￥%.2f", secKillGoodsVo.getSeckill_price());
                                promotion_money_lay.setVisibility(VISIBLE);
                                promotion_money_money_type_image.setImageResource(R.drawable.sec_kill);
                                promotion_money_money_type_tv.setText("限时抢购");
                                promotion_money_header_tv.setVisibility(GONE);
                                promotion_money_point_tv.setVisibility(GONE);
                                // The seckill countdown shows only hours, minutes and seconds, so
                                // the day field is hidden.
                                count_down_day.setVisibility(View.GONE);
                                promotion_money_money_small_tv.setVisibility(GONE);
                                promotion_money_money_big_tv.setText(String.format("￥%.2f", secKillGoodsVo.getSeckill_price()));
                                promotion_money_orgial_tv.setText(String.format("￥%.2f", secKillGoodsVo.getOriginal_price()));
                                promotion_money_orgial_line.setText(String.format("%.2f", secKillGoodsVo.getOriginal_price()));
                                if (goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                    // The countdown length passed is distance_end_time cast to int
                                    // and then times 1000; for example, 3600 becomes 3600000. The
                                    // Timer is stored in the timer field so that destroy can
                                    // cancel it.
                                    timer = Timer.build((int) (secKillGoodsVo.getDistance_end_time()) * 1000, false).register(new Timer.TimerIInter() {
                                        @Override
                                        public void event(int day, int hours, int minutes, int seconds) {
                                            if (count_down_hour != null && count_down_minte != null && count_down_second != null) {
                                                // Pads single digits to two: 7 shows as "07", and 12
                                                // stays "12". The null checks let ticks that arrive
                                                // after the views are unbound do nothing.
                                                count_down_hour.setText(String.valueOf(hours).length() == 1 ? ("0" + hours) : hours + "");
                                                count_down_minte.setText(String.valueOf(minutes).length() == 1 ? ("0" + minutes) : minutes + "");
                                                count_down_second.setText(String.valueOf(seconds).length() == 1 ? ("0" + seconds) : seconds + "");
                                            }
                                        }

                                        @Override
                                        public void over() {
                                            // When the seckill ends, the promotion block is hidden
                                            // and the product's own price is shown again. The
                                            // activity is then told through runOnUiThread, so that
                                            // call runs on the main thread whichever thread over()
                                            // is called on.
                                            promotion_money_lay.setVisibility(GONE);
                                            price_tv.setVisibility(VISIBLE);
                                            price_tv.setText(String.format("￥%.2f", data.getPrice()));
                                            //发送秒杀结束事件
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    goodsActivity.secKillOver();
                                                }
                                            });
                                        }
                                    }).executor();
                                } else {
                                    count_down_title.setText("预计开始时间:" + goodsPromotionDetail.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00");
                                    time_linear.setVisibility(View.GONE);
                                }
                            } else if (goodsPromotionDetail.getData().getExchange() != null) {
                                // Exchange branch: the goods is bought with points, or with points
                                // plus money, and the plain price line is hidden.
                                point_lay.setVisibility(VISIBLE);
                                GoodsPromotionDetail.DataBean.Exchange exchange = goodsPromotionDetail.getData().getExchange();
                                promotion_money_lay.setVisibility(VISIBLE);
                                price_tv.setVisibility(GONE);
                                promotion_money_money_type_image.setImageResource(R.drawable.point_header);
                                promotion_money_money_type_tv.setText("积分换购");
                                promotion_money_title.setText("疯狂换购中");
                                // An exchange money of exactly 0.0 shows points only; for example,
                                // 500 points shows "500积分" and promotionPrice is set to the same
                                // text.
                                if (exchange.getExchange_money() == 0.0) {
                                    promotion_money_header_tv.setVisibility(GONE);
                                    promotion_money_point_tv.setVisibility(GONE);
                                    promotion_money_money_small_tv.setVisibility(GONE);
                                    promotionPrice = String.format("%d积分", exchange.getExchange_point());
                                    promotion_money_money_big_tv.setText(String.format("%d积分", exchange.getExchange_point()));
                                } else {
                                    promotion_money_point_tv.setText(" +" + exchange.getExchange_point() + "积分");
                                    // Money plus points: 12.5 formats as "12.50", which is split
                                    // at the dot into a large "12" and a small ".50". The points
                                    // show next to it as " +500积分", and promotionPrice becomes
                                    // "12.50+500积分".
                                    String str = String.format("%.2f", exchange.getExchange_money());
                                    promotionPrice = str + "+" + exchange.getExchange_point() + "积分";
                                    String top = str.substring(0, str.lastIndexOf("."));
                                    String bottom = str.substring(str.indexOf("."), str.length());
                                    promotion_money_money_small_tv.setText(bottom);
                                    promotion_money_money_big_tv.setText(top);
                                }
                                promotion_money_orgial_tv.setText(String.format("￥%.2f", data.getPrice()));
                                promotion_money_orgial_line.setText(String.format("￥%.2f", data.getPrice()));
                                promotion_money_buy_progress_bar.setVisibility(VISIBLE);
                                // The bar gets the total quantity and the quantity already taken;
                                // for example, a quantity of 100 with 30 still available gives 70
                                // of 100.
                                promotion_money_buy_progress_bar.setTotalAndCurrentCount(data.getQuantity(), data.getQuantity() - data.getEnable_quantity());
                            } else if (goodsPromotionDetail.getData().getGroupBuy() != null) {
                                // Group-buy branch. Unlike the seckill, it shows days in its
                                // countdown and gives the Timer the end time without scaling.
                                count_down_lay.setVisibility(VISIBLE);
                                GoodsPromotionDetail.DataBean.GroupBuy groupBuy = goodsPromotionDetail.getData().getGroupBuy();
                                promotion_money_lay.setVisibility(VISIBLE);
                                promotion_money_money_type_image.setImageResource(R.drawable.groupbuy_header);
                                promotion_money_money_type_tv.setText("团购");
                                promotion_money_header_tv.setVisibility(GONE);
                                promotion_money_point_tv.setVisibility(GONE);
                                promotion_money_money_small_tv.setVisibility(GONE);
                                promotion_money_money_big_tv.setText(String.format("￥%.2f", groupBuy.getPrice()));
                                promotionPrice = String.format("￥%.2f", groupBuy.getPrice());
                                promotion_money_orgial_tv.setText(String.format("￥%.2f", groupBuy.getOriginal_price()));
                                promotion_money_orgial_line.setText(String.format("%.2f", groupBuy.getOriginal_price()));
                                // Uses the one-argument Timer.build with getEnd_time cast to int,
                                // and keeps the result in timer for destroy.
                                timer = Timer.build((int) groupBuy.getEnd_time()).register(new Timer.TimerIInter() {
                                    @Override
                                    public void event(int day, int hours, int minutes, int seconds) {
                                        if (count_down_day != null && count_down_hour != null && count_down_minte != null && count_down_second != null) {
                                            // Days are written with a "天" suffix. Hours, minutes
                                            // and seconds get the same two-digit padding as the
                                            // seckill countdown.
                                            count_down_day.setText(day + "天");
                                            count_down_hour.setText(String.valueOf(hours).length() == 1 ? ("0" + hours) : hours + "");
                                            count_down_minte.setText(String.valueOf(minutes).length() == 1 ? ("0" + minutes) : minutes + "");
                                            count_down_second.setText(String.valueOf(seconds).length() == 1 ? ("0" + seconds) : seconds + "");
                                        }
                                    }

                                    @Override
                                    public void over() {
                                        // When the group buy ends, the plain price comes back, but
                                        // unlike the seckill end the activity is not told.
                                        promotion_money_lay.setVisibility(GONE);
                                        price_tv.setVisibility(VISIBLE);
                                        price_tv.setText(String.format("￥%.2f", data.getPrice()));
                                    }
                                }).executor();
                            } else {
                                // With no headline promotion, only the plain price line is shown.
                                promotion_money_lay.setVisibility(GONE);
                                price_tv.setVisibility(VISIBLE);
                            }

                            /*设置有无活动时的商品价格*/
                            price_tv.setText(String.format("￥%.2f", data.getPrice()));
                            // Each badge below makes per_ll visible together with its own row.
                            // This callback only ever turns rows on, so rows for missing
                            // promotions keep their layout visibility.
                            if (goodsPromotionDetail.getData().getHalfPrice() != null) {
                                per_ll.setVisibility(VISIBLE);

                                goods_pro_singledatail_two_lin.setVisibility(VISIBLE);
                                goods_pro_singledatail_two_tv.setText(goodsPromotionDetail.getData().getHalfPrice().getTitle());
                            }
                            if (goodsPromotionDetail.getData().getMinus() != null) {
                                per_ll.setVisibility(VISIBLE);

                                goods_pro_singgledatail_minus_lin.setVisibility(VISIBLE);
                                goods_pro_singgledatail_minus_tv.setText(String.format("立减%.2f元", goodsPromotionDetail.getData().getMinus().getMinus_price()));
                            }

                            // The group-buy saving row appears only when both an exchange and a
                            // group buy are present. The saving is original price minus group
                            // price; for example, 30.00 - 24.50 shows "团购优惠5.50元".
                            if (goodsPromotionDetail.getData().getExchange() != null && goodsPromotionDetail.getData().getGroupBuy() != null) {
                                per_ll.setVisibility(VISIBLE);

                                goods_pro_singledatail_groupbuy_lin.setVisibility(VISIBLE);
                                goods_pro_singledatail_groupbuy_tv.setText(String.format("团购优惠%.2f元", (goodsPromotionDetail.getData().getGroupBuy().getOriginal_price() - goodsPromotionDetail.getData().getGroupBuy().getPrice())));
                            }

                            // Each full-discount flag counts only when it equals 1. The gift and
                            // coupon rows read their details from getGift and getBonus, which sit
                            // beside getFullDiscount and not inside it.
                            if (goodsPromotionDetail.getData().getFullDiscount() != null) {
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_free_ship() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_freeship_lin.setVisibility(VISIBLE);
                                    goods_pro_datailgroup_freeship_tv.setText("免运费");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_gift() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_gift_lin.setVisibility(VISIBLE);
                                    goods_pro_datailgroup_gift_tv.setText("赠品【" + goodsPromotionDetail.getData().getGift().getGift_name() + "】");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_point() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_point_line.setVisibility(VISIBLE);
                                    goods_pro_datailgroup_point_tv.setText("赠" + goodsPromotionDetail.getData().getFullDiscount().getPoint_value() + "积分");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_bonus() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_bouns_lin.setVisibility(VISIBLE);
                                    goods_pro_datailgroup_bouns_tv.setText(String.format("赠送优惠券【满%.2f元，减%.2f元】", goodsPromotionDetail.getData().getBonus().getMin_goods_amount(), goodsPromotionDetail.getData().getBonus().getType_money()));
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_discount() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_discont_lin.setVisibility(VISIBLE);
                                    // Example: a full money of 100 and a discount value of 9 show
                                    // "满100.00元，打9.00折".
                                    goods_pro_datailgroup_discont_tv.setText(String.format("满%.2f元，打%.2f折", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getDiscount_value()));
                                }

                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_full_minus() == 1) {
                                    per_ll.setVisibility(VISIBLE);

                                    goods_pro_datailgroup_fullmiuns_lin.setVisibility(VISIBLE);
                                    goods_pro_datailgroup_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getMinus_value()));
                                }
                            }
                            // A seckill that has not started shows its start hour with ":00"
                            // added, so 20 shows "预计20:00 点开始". In that case per_ll gets no click
                            // handler; in every other case, tapping per_ll opens the promotion
                            // popup.
                            if (goodsPromotionDetail.getData().getSeckillGoodsVo() != null && goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() != 1) {
                                per_ll.setVisibility(VISIBLE);

                                goods_pro_secKill.setVisibility(VISIBLE);
                                goods_pro_secKill_tv.setText("预计" + goodsPromotionDetail.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00 点开始");
                            } else {
                                per_ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OpenPro(goodsPromotionDetail);
                                    }
                                });
                            }

                        }
                    }
                });

        //设置文字
        if (data.getStore_id() == 1) {
            // Store id 1 gets a "自营" prefix. The rounded red span covers indices 0 to 2, which are
            // exactly the two prefix characters, so the space and the name stay plain.
            SpannableStringBuilder style = new SpannableStringBuilder("自营 " + data.getGoods_name());
            RadiusBackgroundSpan redSpan = new RadiusBackgroundSpan(0xffdd353f, 10, getContext());
            style.setSpan(redSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name_tv.setText(style);
        } else {
            name_tv.setText(data.getGoods_name());
        }
        // A non-zero available quantity is shown as a number. Zero shows the out-of-stock text and
        // also passes 0 to setCartBut on the activity.
        if (data.getEnable_quantityInt() != 0) {
            store_tv.setText(String.format("%d", data.getEnable_quantityInt()));
        } else {
            store_tv.setText("所选商品暂时无货");
        }
        if (data.getEnable_quantityInt() == 0) {
            goodsActivity.setCartBut(data.getEnable_quantityInt());
        }
        // The no-stock notice depends on getStore, not on the available quantity used just above.
        if (data.getStore() > 0) {
            noStore_tv.setVisibility(View.GONE);
        } else {
            noStore_tv.setVisibility(View.VISIBLE);
        }
        weight_tv.setText(data.getWeight() + " g");
        // A null maximum or minimum leaves whatever text the layout already holds.
        if (data.getMaximum_quantity() != null) {
            maximum_quantity.setText(data.getMaximum_quantity() + "盒");
        }
        if (data.getMinimum_quantity() != null) {
            minimum_quantity.setText(data.getMinimum_quantity() + "盒");
        }

        // Each parameter row is written only when its value is non-null. Note the mapping: the app
        // show name goes to mtxt_param1 and the standard goes to mtxt_param7.
        if (data.getStandard() != null) {
            mtxt_param7.setText(data.getStandard());
        }
        if (data.getManufacturer() != null) {
            mtxt_param2.setText(data.getManufacturer());
        }
        if (data.getChineseMedicine() != null) {
            mtxt_param3.setText(data.getChineseMedicine());
        }
        if (data.getBatchNumber() != null) {
            mtxt_param4.setText(data.getBatchNumber());
        }
        if (data.getProduceDate() != null) {
            mtxt_param5.setText(data.getProduceDate());
        }
        if (data.getValidityDateTo() != null) {
            mtxt_param6.setText(data.getValidityDateTo());
        }
        if (data.getAppShowName() != null) {
            mtxt_param1.setText(data.getAppShowName());
        }
        // Starts at the plain "1盒". setSpec adds the selected spec values in brackets.
        spec_tv.setText("1盒");
        commentPercent.setText(data.getComment_percent());//好评度
        // A count of zero shows the no-comments text instead of a number.
        if (data.getComment_count() != 0) {
            commentCount.setText(data.getComment_count() + "人评价");
        } else {
            commentCount.setText("该商品暂无人评价！");
        }
    }

    /*打开商品活动*/
    private void OpenPro(GoodsPromotionDetail goodsPromotionDetail) {
        // Builds the popup from group_pro_lay at full width and half the screen height. All its
        // rows are looked up in that inflated view, not in the fragment's layout.
        View listView = getActivity().getLayoutInflater().inflate(R.layout.group_pro_lay, null);
        PopWindowView popWindowView = new PopWindowView(goodsActivity, listView, ActionBar.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);
        final LinearLayout goods_pro_groupdatail_fullmiuns_lin = listView.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
        final LinearLayout goods_pro_groupdatail_discont_lin = listView.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
        final LinearLayout goods_pro_groupdatail_point_lin = listView.findViewById(R.id.cart_item_pro_groupdatail_point_line);
        final LinearLayout goods_pro_groupdatail_freeship_lin = listView.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
        final LinearLayout goods_pro_datailgroup_gift_lin = listView.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
        final LinearLayout goods_pro_datailgroup_bouns_lin = listView.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
        final LinearLayout goods_pro_singgledatail_minus_lin = listView.findViewById(R.id.cart_item_pro_singledatail_minus_lin);
        final LinearLayout goods_pro_singgledatail_two_lin = listView.findViewById(R.id.cart_item_pro_singledatail_tow_lin);

        final LinearLayout group_pro_groupdatail_time = listView.findViewById(R.id.cart_item_pro_time);
        final LinearLayout group_pro_singgledatail_minus_time = listView.findViewById(R.id.cart_item_pro_singgle_minus_time);
        final LinearLayout group_pro_singgledatail_tow_time = listView.findViewById(R.id.cart_item_pro_singgle_tow_time);

        final TextView group_pro_groupdatail_timetv = listView.findViewById(R.id.cart_item_pro_groupdatail_timetv);
        final TextView goods_pro_groupdatail_fullmiuns_tv = listView.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
        final TextView goods_pro_groupdatail_discont_tv = listView.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
        final TextView goods_pro_groupdatail_point_tv = listView.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
        final TextView goods_pro_groupdatail_freeship_tv = listView.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
        final TextView goods_pro_datailgroup_gift_tv = listView.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
        final TextView goods_pro_datailgroup_bouns_tv = listView.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
        final TextView goods_pro_singgledatail_minus_tv = listView.findViewById(R.id.cart_item_pro_singledatail_minus_tv);
        final TextView goods_pro_singgledatail_two_tv = listView.findViewById(R.id.cart_item_pro_singledatail_tow_tv);
        final TextView group_pro_singgledatail_minus_timetv = listView.findViewById(R.id.cart_item_pro_singgle_minus_timetv);
        final TextView group_pro_singgledatail_tow_timetv = listView.findViewById(R.id.cart_item_pro_singgle_two_timetv);

        final LinearLayout goods_pro_datailgroup_groupbuy_lin = listView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_lin);
        final TextView goods_pro_datailgroup_groupbuy_tv = listView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_tv);
        final LinearLayout group_pro_datailgroup_groupbuy_time = listView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_time);
        final TextView group_pro_datailgroup_groupbuy_timetv = listView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_timetv);


        // The popup is shown only when result is 1 and data is present. Otherwise nothing is shown
        // and the inflated view is dropped.
        if (goodsPromotionDetail.getResult() == 1) {
            if (goodsPromotionDetail.getData() != null) {
                if (goodsPromotionDetail.getData().getFullDiscount() != null) {
                    // Inside a full discount, each row is set explicitly to VISIBLE or GONE by its
                    // flag, and the promotion's start and end time strings are shown as a range.
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_full_minus() == 1) {
                        goods_pro_groupdatail_fullmiuns_lin.setVisibility(VISIBLE);
                        goods_pro_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getMinus_value()));
                    } else {
                        goods_pro_groupdatail_fullmiuns_lin.setVisibility(GONE);
                    }
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_discount() == 1) {
                        goods_pro_groupdatail_discont_lin.setVisibility(VISIBLE);
                        goods_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getDiscount_value()));
                    } else {
                        goods_pro_groupdatail_discont_lin.setVisibility(GONE);
                    }
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_free_ship() == 1) {
                        goods_pro_groupdatail_freeship_lin.setVisibility(VISIBLE);
                        goods_pro_groupdatail_freeship_tv.setText("已免邮费");
                    } else {
                        goods_pro_groupdatail_freeship_lin.setVisibility(GONE);
                    }
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_bonus() == 1) {
                        goods_pro_datailgroup_bouns_lin.setVisibility(VISIBLE);
                        goods_pro_datailgroup_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", goodsPromotionDetail.getData().getBonus().getMin_goods_amount(), goodsPromotionDetail.getData().getBonus().getType_money()));
                    } else {
                        goods_pro_datailgroup_bouns_lin.setVisibility(GONE);
                    }
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_point() == 1) {
                        goods_pro_groupdatail_point_lin.setVisibility(VISIBLE);
                        goods_pro_groupdatail_point_tv.setText("送" + goodsPromotionDetail.getData().getFullDiscount().getPoint_value() + "积分");
                    } else {
                        goods_pro_groupdatail_point_lin.setVisibility(GONE);
                    }
                    if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_gift() == 1) {
                        goods_pro_datailgroup_gift_lin.setVisibility(VISIBLE);
                        goods_pro_datailgroup_gift_tv.setText("送赠品  【" + goodsPromotionDetail.getData().getGift().getGift_name() + "】￥" + goodsPromotionDetail.getData().getGift().getGift_price() + "元");
                    } else {
                        goods_pro_datailgroup_gift_lin.setVisibility(GONE);
                    }
                    group_pro_groupdatail_time.setVisibility(VISIBLE);
                    group_pro_groupdatail_timetv.setText(goodsPromotionDetail.getData().getFullDiscount().getStart_time_str() + " - " + goodsPromotionDetail.getData().getFullDiscount().getEnd_time_str());
                } else {
                    group_pro_groupdatail_time.setVisibility(GONE);
                }
                // The minus and half-price rows, with their time ranges, are only switched on.
                // When those promotions are missing, the rows keep their layout visibility.
                if (goodsPromotionDetail.getData().getMinus() != null) {
                    group_pro_singgledatail_minus_time.setVisibility(VISIBLE);
                    group_pro_singgledatail_minus_timetv.setText(goodsPromotionDetail.getData().getMinus().getStart_time_str() + " - " + goodsPromotionDetail.getData().getMinus().getEnd_time_str());

                    goods_pro_singgledatail_minus_lin.setVisibility(VISIBLE);
                    goods_pro_singgledatail_minus_tv.setText(String.format("立减%.2f元", goodsPromotionDetail.getData().getMinus().getMinus_price()));
                }
                if (goodsPromotionDetail.getData().getHalfPrice() != null) {
                    goods_pro_singgledatail_two_lin.setVisibility(VISIBLE);
                    goods_pro_singgledatail_two_tv.setText(goodsPromotionDetail.getData().getHalfPrice().getTitle());

                    group_pro_singgledatail_tow_time.setVisibility(VISIBLE);
                    group_pro_singgledatail_tow_timetv.setText(goodsPromotionDetail.getData().getHalfPrice().getStart_time_str() + " - " + goodsPromotionDetail.getData().getHalfPrice().getEnd_time_str());
                }

                // The group-buy row needs both a group buy and an exchange, the same condition the
                // badge in initGoodsInfo uses.
                if (goodsPromotionDetail.getData().getGroupBuy() != null && goodsPromotionDetail.getData().getExchange() != null) {
                    goods_pro_datailgroup_groupbuy_lin.setVisibility(VISIBLE);
                    group_pro_datailgroup_groupbuy_time.setVisibility(VISIBLE);
                    goods_pro_datailgroup_groupbuy_tv.setText(String.format("团购优惠%.2f元", (goodsPromotionDetail.getData().getGroupBuy().getOriginal_price() - goodsPromotionDetail.getData().getGroupBuy().getPrice())));
                    // Remaining time is end_time minus the current time in seconds; for example,
                    // 90000 seconds is then split by Timer.getDay, getHour and getMinute into the
                    // days, hours and minutes text.
                    long time = goodsPromotionDetail.getData().getGroupBuy().getEnd_time() - (System.currentTimeMillis() / 1000);
                    group_pro_datailgroup_groupbuy_timetv.setText(Timer.getDay((int) time) + "天" + Timer.getHour((int) time) + "小时" + Timer.getMinute((int) time) + "分钟");
                }
                popWindowView.show();
            }
        }
    }

    /**
     * Sets up both pull layouts and the web view; only the lower layout is given a header.
     */
    private void initRefresh() {
        refreshLayout.setHeaderView(new HeadView(getContext(), false));
        refreshLayout.setBottomView(new BottomView(getContext()));
        refreshLayout.setEnableRefresh(false);
        // The footer height is a sixth of the screen height, taken from Application.SCREEN_HEIGHT.
        refreshLayout.setBottomHeight(Application.SCREEN_HEIGHT / 6);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // After 200 ms the load-more is finished and the views swap: the upper area is
                // hidden and goods_ll is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoodsDetailFragment.this.refreshLayout.finishLoadmore();
                        GoodsDetailFragment.this.refreshLayout.setVisibility(View.GONE);
                        GoodsDetailFragment.this.goods_ll.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        refreshLayout.setEnableLoadmore(false);

        // Load-more is off for the lower layout. Its refresh header is a sixth of the screen
        // height.
        goods_refreshLayout.setEnableLoadmore(false);
        goods_refreshLayout.setHeaderView(new HeadView(getContext()));
        goods_refreshLayout.setHeaderHeight(Application.SCREEN_HEIGHT / 6);
        goods_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After 200 ms the refresh is finished and the swap is reversed: the upper area is
                // shown again and goods_ll is hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoodsDetailFragment.this.goods_refreshLayout.finishRefreshing();
                        GoodsDetailFragment.this.refreshLayout.setVisibility(View.VISIBLE);
                        GoodsDetailFragment.this.goods_ll.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });


        // JavaScript is enabled, and zoom uses the built-in controls. Scroll bars are hidden in
        // both directions.
        goods_web.getSettings().setJavaScriptEnabled(true);
        goods_web.getSettings().setSupportZoom(true);
        goods_web.getSettings().setBuiltInZoomControls(true);
        goods_web.setVerticalScrollBarEnabled(false);
        goods_web.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = goods_web.getSettings();
        // A wide viewport together with overview mode lays the page out at its full width and
        // zooms it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        goods_web.setWebViewClient(new JWebViewClient());
        // The detail page address is built from the goods id, so goodsInfo must already be set.
        goods_web.loadUrl("https://data.shop.example/mobile/goods-" + goodsInfo.getGoods_id() + ".html");
    }


    @BindView(R.id.galleryIndex_tv)
    TextView textview;

    /**
     * The counter starts at "1/N" for the first page. onPageSelected turns the zero-based position
     * into a one-based number, so position 2 of 5 shows "3/5".
     */
    private void initVp(final List<GoodsGallery.DataBean> galleryList) {
        // The gallery answer may come after onDestroyView has unbound the views.
        if (textview == null) {
            return;
        }
        textview.setText("1/" + galleryList.size());
        // A fresh adapter is built on every call, with the host activity cast to GoodsActivity.
        GoodsGalleryPagerAdapter adapter = new GoodsGalleryPagerAdapter(galleryList, (GoodsActivity) getActivity());
        vp.setAdapter(adapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                textview.setText((position + 1) + "/" + galleryList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // These click handlers are attached once the gallery request completes. The spec row
        // jumps to page 0.
        mlinea_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsActivity.toPage(new GoodsGoToEvent(0));
            }
        });

        // finalI copies the loop index so each listener keeps its own value. Entries 0 and 1 of
        // lineas jump to pages 1 and 2.
        for (int i = 0; i < lineas.size(); i++) {
            final int finalI = i;
            lineas.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsActivity.toPage(new GoodsGoToEvent(finalI + 1));
                }
            });
        }


        linear_lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the jump when the fragment is no longer attached. The store id is sent
                // under the key "store_id", unlike the "storeid" key used for ShopActivity.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MyBoundsActivity.class);


                    intent.putExtra("store_id", storeid);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Both the goods_toShop row and the shop row open ShopActivity with storeid under the key
     * "storeid". Store info is then loaded to fill the store header.
     */
    private void initShop() {
        goods_toShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("storeid", storeid);
                startActivity(intent);
            }
        });

        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("storeid", storeid);
                startActivity(intent);
            }
        });


        // Counts are turned into text with + "". The service, delivery and description scores go
        // through CurrencyUtils.round with 1 before display. A failed load leaves the layout's
        // default texts.
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(StoreDetil storeDetil) {
                goods_shop_collectnum.setText(storeDetil.getData().getStore_collect() + "");
                goods_shop_goodssum.setText(storeDetil.getData().getGoods_num() + "");
                goods_shop_name.setText(storeDetil.getData().getStore_name());
                AndroidUtils.setImageForError(getContext(), goods_shop_logo, storeDetil.getData().getStore_logo());
                goods_shop_shopxinyong.setText(storeDetil.getData().getStore_credit() + "");
                goods_shop_fuwu.setText(CurrencyUtils.round(storeDetil.getData().getStore_servicecredit(), 1) + "");
                goods_shop_express.setText(CurrencyUtils.round(storeDetil.getData().getStore_deliverycredit(), 1) + "");
                goods_shop_maioshu.setText(CurrencyUtils.round(storeDetil.getData().getStore_desccredit(), 1) + "");
            }

            @Override
            public void Errors(Throwable e) {

            }
        });


    }


    @BindView(R.id.spec_tv)
    TextView spec_tv;

    @BindView(R.id.price_tv)
    TextView price_tv;

    @BindView(R.id.goods_comment_count)
    TextView commentCount;
    @BindView(R.id.goods_comment_percent)
    TextView commentPercent;

    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.store_tv)
    TextView store_tv;

    @BindView(R.id.weight_tv)
    TextView weight_tv;

    @BindView(R.id.noStore_tv)
    TextView noStore_tv;

    @BindView(R.id.tv_count_price)
    TextView mTvCountPrize;

    @BindView(R.id.promotion_money_header_tv)
    TextView promotion_money_header_tv;
    @BindView(R.id.promotion_money_point_tv)
    TextView promotion_money_point_tv;
    @BindView(R.id.promotion_money_money_small_tv)
    TextView promotion_money_money_small_tv;
    @BindView(R.id.promotion_money_money_big_tv)
    TextView promotion_money_money_big_tv;
    @BindView(R.id.promotion_money_orgial_tv)
    TextView promotion_money_orgial_tv;
    @BindView(R.id.promotion_money_orgial_line)
    TextView promotion_money_orgial_line;
    @BindView(R.id.promotion_money_buy_progress_bar)
    SaleProgressView promotion_money_buy_progress_bar;
    @BindView(R.id.promotion_money_money_type_image)
    ImageView promotion_money_money_type_image;
    @BindView(R.id.promotion_money_money_type_tv)
    TextView promotion_money_money_type_tv;
    @BindView(R.id.promotion_money_lay)
    LinearLayout promotion_money_lay;
    @BindView(R.id.promotion_money_title)
    TextView promotion_money_title;

    @BindView(R.id.time_linear)
    LinearLayout time_linear;


    /*倒计时*/
    @BindView(R.id.count_down_title)
    TextView count_down_title;
    @BindView(R.id.count_down_day)
    TextView count_down_day;
    @BindView(R.id.count_down_hour)
    TextView count_down_hour;
    @BindView(R.id.count_down_minte)
    TextView count_down_minte;
    @BindView(R.id.count_down_second)
    TextView count_down_second;


    @BindView(R.id.goods_pro_secKill)
    LinearLayout goods_pro_secKill;
    @BindView(R.id.goods_pro_secKill_tv)
    TextView goods_pro_secKill_tv;

    @BindView(R.id.goods_pro_datailgroup_fullmiuns_lin)
    LinearLayout goods_pro_datailgroup_fullmiuns_lin;
    @BindView(R.id.goods_pro_datailgroup_fullmiuns_tv)
    TextView goods_pro_datailgroup_fullmiuns_tv;

    @BindView(R.id.goods_pro_datailgroup_discont_lin)
    LinearLayout goods_pro_datailgroup_discont_lin;
    @BindView(R.id.goods_pro_datailgroup_discont_tv)
    TextView goods_pro_datailgroup_discont_tv;

    @BindView(R.id.goods_pro_datailgroup_point_line)
    LinearLayout goods_pro_datailgroup_point_line;
    @BindView(R.id.goods_pro_datailgroup_point_tv)
    TextView goods_pro_datailgroup_point_tv;

    @BindView(R.id.goods_pro_datailgroup_freeship_lin)
    LinearLayout goods_pro_datailgroup_freeship_lin;
    @BindView(R.id.goods_pro_datailgroup_freeship_tv)
    TextView goods_pro_datailgroup_freeship_tv;

    @BindView(R.id.goods_pro_datailgroup_gift_lin)
    LinearLayout goods_pro_datailgroup_gift_lin;
    @BindView(R.id.goods_pro_datailgroup_gift_tv)
    TextView goods_pro_datailgroup_gift_tv;

    @BindView(R.id.goods_pro_datailgroup_bouns_lin)
    LinearLayout goods_pro_datailgroup_bouns_lin;
    @BindView(R.id.goods_pro_datailgroup_bouns_tv)
    TextView goods_pro_datailgroup_bouns_tv;


    @BindView(R.id.goods_pro_singgledatail_minus_lin)
    LinearLayout goods_pro_singgledatail_minus_lin;
    @BindView(R.id.goods_pro_singgledatail_minus_tv)
    TextView goods_pro_singgledatail_minus_tv;


    @BindView(R.id.goods_pro_singledatail_two_lin)
    LinearLayout goods_pro_singledatail_two_lin;
    @BindView(R.id.goods_pro_singledatail_two_tv)
    TextView goods_pro_singledatail_two_tv;

    @BindView(R.id.goods_pro_singledatail_groupbuy_lin)
    LinearLayout goods_pro_singledatail_groupbuy_lin;
    @BindView(R.id.goods_pro_singledatail_groupbuy_tv)
    TextView goods_pro_singledatail_groupbuy_tv;

    /**
     * Built only in the promotion callback, for a started seckill or a group buy; a later build
     * replaces an earlier one in this field.
     */
    Timer timer;

    /**
     * Stays null until the promotion callback picks a headline promotion. It then holds text such
     * as "￥9.90", "500积分" or "12.50+500积分".
     */
    public String promotionPrice = null;

    /**
     * Nothing to do here; initView starts all loading.
     */
    @Override
    protected void initData() {

    }


    /**
     * Nothing to do here as well.
     */
    @Override
    protected void initOper() {

    }


    /**
     * Stops and destroys the web view before dropping the reference. It nulls the coupon list,
     * coupon section, adapters and host activity so late network callbacks find null and return.
     * super.onDestroyView runs last, after this cleanup.
     */
    @Override
    public void onDestroyView() {
        unbindDrawables(comment_lv);
        unbindDrawables(vp);
        if (goods_web != null) {
            goods_web.stopLoading();
            goods_web.destroy();
        }
        goods_web = null;
        bounsdata = null;
        bouns_llll = null;
        unbindDrawables(bouns_list);
        listadapter = null;
        adapter = null;
        goodsActivity = null;
        super.onDestroyView();
    }


    /**
     * Sticky and on the main thread, so the last SpecEvent posted is delivered both on
     * registration and on every new post. A null spec list leaves all views untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setSpec(SpecEvent data) {
        if (data.getGoods().getSpecList() == null) {
            return;
        }
        String spec = "";
        // Each spec value is added after a space and the whole string is wrapped in brackets. For
        // example, values "红" and "大" give "( 红 大)", and spec_tv then shows "1盒( 红 大)".
        if (data.getGoods().getSpecList().size() > 0) {

            for (int i = 0; i < data.getGoods().getSpecList().size(); i++) {
                spec += " " + ((CartModel.SpecListBean) data.getGoods().getSpecList().get(i)).getSpec_value();
            }
            spec = "(" + spec + ")";
        }
        // Only spec_tv is checked, because a sticky delivery can arrive after the views were
        // unbound. The views below are used on the assumption that they are still bound.
        if (spec_tv == null) {
            return;
        }

        spec_tv.setText("1盒" + spec);

        // The selected spec's price, weight, limits and progress replace the values initGoodsInfo
        // took from the base product.
        price_tv.setText(String.format("￥%.2f", data.getGoods().getPrice()));
        weight_tv.setText(data.getGoods().getWeight() + " g");
        if (data.getGoods().getMaximum_quantity() != null) {
            maximum_quantity.setText(data.getGoods().getMaximum_quantity() + "盒");
        }
        if (data.getGoods().getMinimum_quantity() != null) {
            minimum_quantity.setText(data.getGoods().getMinimum_quantity() + "盒");
            // The minimum quantity is passed on as a sticky LessBuyEvent carrying its text, so a
            // subscriber that registers later still gets it.
            EventBus.getDefault().postSticky(new LessBuyEvent(data.getGoods().getMinimum_quantity() + ""));
        }
        promotion_money_orgial_tv.setText(String.format("￥%.2f", data.getGoods().getPrice()));
        promotion_money_orgial_line.setText(String.format("￥%.2f", data.getGoods().getPrice()));
        // Same progress rule as in the exchange branch: total quantity, and total minus available
        // as the taken part.
        promotion_money_buy_progress_bar.setTotalAndCurrentCount(data.getGoods().getQuantity(), data.getGoods().getQuantity() - data.getGoods().getEnable_quantity());
        // Zero available for the selected spec shows the out-of-stock text and the no-stock
        // notice. Any other value hides the notice and shows the number.
        if (data.getGoods().getEnable_quantity() == 0) {
            store_tv.setText("所选规格暂时无货！");
            noStore_tv.setVisibility(View.VISIBLE);
        } else {
            noStore_tv.setVisibility(View.GONE);
            store_tv.setText(data.getGoods().getEnable_quantity() + "");
        }
    }

    /**
     * true shows the promotion block and hides the plain price, and false does the reverse.
     * Neither view is null-checked, so this must only be called while the view is bound.
     */
    public void promotionConfig(boolean isHasPoint) {
        promotion_money_lay.setVisibility(isHasPoint ? View.VISIBLE : GONE);
        price_tv.setVisibility(isHasPoint ? GONE : VISIBLE);
    }


}
