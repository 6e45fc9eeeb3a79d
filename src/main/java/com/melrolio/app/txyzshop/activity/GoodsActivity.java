/*
 * Product detail screen. It loads one product by the id in its intent, then fills a three-tab
 * pager, adds a spec-selection fragment in a right-hand drawer, and records the default SKU and
 * quantity for add-to-cart. The cart badge is kept current through sticky EventBus events and
 * cart-count requests. Public methods let other components change the chosen SKU, quantity and
 * button state, switch pages, or open image viewers. Favorite toggling and add-to-cart both
 * require a logged-in user.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.CartSumEvent;
import com.melrolio.app.txyzshop.event.CartUpdataEvent;
import com.melrolio.app.txyzshop.event.FinshEvent;
import com.melrolio.app.txyzshop.event.GoodsGoToEvent;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.event.WheelEvent;
import com.melrolio.app.txyzshop.fragment.GoodsActComment;
import com.melrolio.app.txyzshop.fragment.GoodsDetailFragment;
import com.melrolio.app.txyzshop.fragment.GoodsIntroFragment;
import com.melrolio.app.txyzshop.fragment.GoodsSpecFragment;
import com.melrolio.app.txyzshop.image_utils.ImageUtil;
import com.melrolio.app.txyzshop.model.GoodSingle;
import com.melrolio.app.txyzshop.model.GoodSpec;
import com.melrolio.app.txyzshop.model.GoodsGallery;
import com.melrolio.app.txyzshop.model.LikeModel;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.UmengShare;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 商品详情
 */
public class GoodsActivity extends BaseActivity
{

    /**
     * Used for the detail request, the intro and comment fragments, and the favorite request.
     */
    private String mGoodsId;

    public static final String GOOD_ID_EXTRA = "good_id_extra";

    @BindView(R.id.tv_add_cart)
    TextView toCart;

    @BindView(R.id.favorite_ll)
    LinearLayout favorite;// 收藏

    @BindView(R.id.like_iv)
    ImageView likeIv;// 收藏

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tableLayout;

    // 抽屉式导航， 规格选择
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.tv_cart_count)
    TextView cartCount_tv;
    @BindView(R.id.cart_rl)
    RelativeLayout catrrl;
    /**
     * Sent as "num" and "skuid" by addToCart. They are set from the detail response, then
     * overwritten by setSpecGoods and setSpecGoodNum, and stay null until the detail arrives.
     */
    private String num;
    private String productid;

    /**
     * Null until the detail request succeeds; share and toShop check it first.
     */
    public GoodSingle.DataBean goods;

    public GoodsSpecFragment goodsSpecFragment;
    public GoodsDetailFragment goodsActDetail;

    @Override
    protected int getLay() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initOper()
    {

    }

    /**
     * Only true opens the spec drawer; false does nothing.
     */
    private void initSpec(boolean isOpen)
    {
        if (isOpen)
        {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Any count above zero shows the badge, e.g. 3 shows "3"; zero or a negative count hides and
     * clears it.
     */
    private void setCartCount(int count)
    {
        if (count > 0)
        {
            cartCount_tv.setVisibility(View.VISIBLE);
            cartCount_tv.setText("" + count);
        } else
        {
            cartCount_tv.setVisibility(View.GONE);
            cartCount_tv.setText("");
        }
    }

    @Override
    protected void initView()
    {
        init();
    }

    private void setWheelDis()
    {
        txyzshopLoadDismiss();
    }

    private void setWheelVis()
    {
        txyzshopLoadShow();
    }

    /**
     * Same three-level back order as onBackPressed: close the drawer, else return to the first
     * tab, else pop the activity.
     */
    @OnClick(2131296370)
    void back() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        popActivity();
    }

    @OnClick(R.id.share_iv)
    void share() {
        // Nothing to share until the detail request has set goods.
        if (goods != null) {
            showShare();
        }
    }

    /**
     * The id must be read before the detail request uses it. Registering with EventBus delivers
     * any pending sticky events to the subscriber methods below.
     */
    private void init()
    {
        mGoodsId = getIntent().getStringExtra(GOOD_ID_EXTRA);
        EventBus.getDefault().register(this);
        setWheelVis();
        getGoodDetailInfo(mGoodsId);
        initViewOper();
        catrrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CartActivity.class);
            }
        });
    }

    // 分享
    private void showShare() {
        // The loader is hidden in each subscriber callback. The share sheet opens only in onNext
        // with the downloaded thumbnail, so a failed download shares nothing.
        txyzshopLoadShow();
        String url = "http://data.shop.example/goods-"+goods.getGoods_id()+".html";
        ImageUtil.urlToBitmap(goods.getThumbnail()).compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        txyzshopLoadDismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        txyzshopLoadDismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        txyzshopLoadDismiss();
                        UmengShare.init(GoodsActivity.this)
                                .setUrl(url)
                                .setTitle("Sample网上商城")
                                .setText(goods.getGoods_name())
                                .setImage((Bitmap) o)
                                .go();
                    }
                });
    }

    /**
     * A sticky event with flag true shows the loader; false hides it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Wheel(WheelEvent event)
    {
        if (event.isFlag())
        {
            setWheelVis();
        } else
        {
            setWheelDis();
        }
    }

    /**
     * 添加购物车
     */
    public void addToCart()
    {
        // Without a login this shows a toast and opens the login screen, and no request is sent.
        if (Application.userMember == null)
        {
            toastL("尚未登录，请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("skuid", productid);
        map.put("num", num);
        DataUtils.addToCart(map, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart cart) {
                toastL("加入购物车成功！");
                setCartCount(cart.getCount());
                // This activity also subscribes to both events: updateCartSum applies the same
                // count again, and upCartSum fetches the count once more.
                EventBus.getDefault().postSticky(new CartSumEvent(cart.getCount()));
                EventBus.getDefault().postSticky(new CartUpdataEvent(true));
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finshThis(FinshEvent event)
    {
        // Only flag 1 closes the screen; other values are ignored.
        if (event.getFlag() == 1)
        {
            finish();
        }
    }

    private void getGoodDetailInfo(final String goodsId)
    {
        DataUtils.getGoodsDetail(goodsId, new DataUtils.Get<GoodSingle>()
        {
            @Override
            public void Errors(Throwable e)
            {
                // No fragment will come to dismiss the loader that init showed.
                setWheelDis();
                toastS(e.getMessage());
            }

            @Override
            public void Success(GoodSingle info)
            {
                // A null body or null data is treated as a failure: initDatas never runs, so the
                // loader is hidden here.
                if (info == null || info.getData() == null)
                {
                    setWheelDis();
                    toastS("获取商品详情失败");
                    return;
                }
                initDatas(info.getData());
            }
        });
    }

    /**
     * goods is set first so share and toShop work. The fragment order fixes the tab positions, and
     * titles must match them one-to-one because getPageTitle reads the same index. The spec
     * fragment is added only once, even if this runs again.
     */
    private void initDatas(GoodSingle.DataBean info)
    {
        goods = info;
        ArrayList<Fragment> fragments = new ArrayList<>();
        goodsActDetail = GoodsDetailFragment.newInstance(info);
        fragments.add(goodsActDetail);
        fragments.add(GoodsIntroFragment.newInstance(mGoodsId));
        fragments.add(GoodsActComment.newInstance(mGoodsId));
        List<String> titles = Arrays.asList("商品", "详情", "评论");
        PageAdapter adapter = new PageAdapter(fragments, titles);
        viewPager.setAdapter(adapter);
        tableLayout.setupWithViewPager(viewPager);
        setLike(info.isFavorited());
        // Stored as strings for the request map; e.g. SKU 57 with buy count 1 gives "57" and "1".
        productid = "" + info.getSku_id();
        if (goodsSpecFragment == null) {
            goodsSpecFragment = GoodsSpecFragment.newInstance(info);
            getSupportFragmentManager().beginTransaction().add(R.id.right_fl,goodsSpecFragment).commit();
        }
        num = "" + info.getBuyCount();
    }

    private void initViewOper()
    {
        // This button does not add to the cart directly; index 0 in toPage opens the spec drawer
        // instead.
        toCart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toPage(new GoodsGoToEvent(0));
            }
        });

        initSpec(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginupdata(LoginEvent event)
    {
        // Any login event refreshes the badge; errors are ignored, so the badge keeps its last
        // value.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
            }

            @Override
            public void Success(ToCart data) {
                setCartCount(data.getCount());
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
        {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }

        if (viewPager.getCurrentItem() != 0)
        {
            viewPager.setCurrentItem(0);
            return;
        }

        popActivity();
    }

    public void setCartBut(int enableQuantity) {
        // A quantity of 0 greys the button and stops taps; any other value, negative included,
        // restores the normal look and clicks.
        if(enableQuantity == 0){
            toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        }else{
            toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
    }

    /**
     * The selected state of the favorite view is the only record of the liked flag; toLike reads
     * it to pick the request.
     */
    private void setLike(boolean isLike)
    {
        favorite.setSelected(isLike);
    }

    public void setSpecGoodNum(String num) {
        this.num = num;
    }

    /**
     * Applies a SKU picked in the spec panel: replaces productid and num, then enables or disables
     * the add button from its stock.
     */
    public void setSpecGoods(GoodSpec.DataBean.ProductListBean data) {
            productid = "" + data.getSku_id();
            num = "" + data.getBuyCount();
            setCartBut(data.getEnable_quantity());
    }

    /**
     * Serves pages from a fixed list; titles come from a parallel list at the same index.
     */
    class PageAdapter extends FragmentPagerAdapter
    {
        ArrayList<Fragment> fragments;

        List<String> titles;

        public PageAdapter(ArrayList<Fragment> fragments, List<String> titles)
        {
            super(getSupportFragmentManager());
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return this.titles.get(position);
        }

        /**
         * Both destroyItem overloads are empty, so pages that leave the offscreen range are not
         * detached.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
        }
    }

    @OnClick(R.id.ll)
    void toLike(){
        if (Application.userMember == null)
        {
            toastL("尚未登录，请登录后操作");
            startActivity(LoginActivity.class);
            return;
        }

        dismissToast();
        // Sends the opposite of the current state, e.g. not selected sends true; the view flips
        // only on success, so an error leaves it unchanged.
        DataUtils.goodsIsLike("" + mGoodsId, !favorite.isSelected(), new DataUtils.Get<LikeModel>()
        {
            @Override
            public void Errors(Throwable e)
            {
                toastL(e.getMessage());
            }

            @Override
            public void Success(LikeModel like)
            {
                toastL(like.getMessage());
                favorite.setSelected(!favorite.isSelected());
            }
        });
    }
    @OnClick(R.id.toshop_iv)
    void toShop(){
        Intent intent = new Intent(this,ShopActivity.class);
        // Before the detail loads, ShopActivity starts without a "storeid" extra.
        if(goods != null && goods != null){
            intent.putExtra("storeid",goods.getStore_id());
        }
        startActivity(intent);
    }

    public void toPage(GoodsGoToEvent event)
    {
        // Index 0 opens the spec drawer, 2 shows page 1, and 1 shows page 2. Any other index does
        // nothing.
        switch (event.getIndex())
        {
            case 0:
                initSpec(true);
                // Setting 10, which no case matches, makes a repeat call with the same event
                // object do nothing.
                event.setIndex(10);
                break;
            case 2:
                viewPager.setCurrentItem(1, false);
                event.setIndex(10);
                break;
            case 1:
                viewPager.setCurrentItem(2, false);
                event.setIndex(10);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void upCartSum(CartUpdataEvent event)
    {
        // Refreshes the badge from the server; errors are ignored.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
            }

            @Override
            public void Success(ToCart data) {
                setCartCount(data.getCount());
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateCartSum(CartSumEvent event) {
        setCartCount(event.getCount());
    }

    public void secKillOver() {
        // goodsSpecFragment is created only in initDatas, after the detail loads.
        goodsSpecFragment.overSecKill();
    }

    public void showCommentGallery(ArrayList<String> urls, int index){
        // Opens the viewer only for a non-empty list, passing the list and start index with a
        // slide-in animation.
        if(urls != null && urls.size() > 0){
            Intent intent = new Intent(GoodsActivity.this,ImageViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imageList",urls);
            bundle.putInt("imageIndex",index);
            intent.putExtras(bundle);
            startActivity(intent);
            GoodsActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
    public void showGalleryViewer(int index)
    {
        // Reads the cached gallery; if it is null or empty the method returns. Large-image URLs
        // are collected in gallery order, so index is a position in that list.
        GoodsGallery galleries = (GoodsGallery) Application.get("goods_photos", false);
        if (galleries == null || galleries.getData().size() == 0)
            return;
        ArrayList<String> urls = new ArrayList<>();
        for (GoodsGallery.DataBean bigBean : galleries.getData()) {
            urls.add(bigBean.getBig());
        }
        Intent intent = new Intent(GoodsActivity.this,ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList",urls);
        bundle.putInt("imageIndex",index);
        intent.putExtras(bundle);
        startActivity(intent);
        GoodsActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
