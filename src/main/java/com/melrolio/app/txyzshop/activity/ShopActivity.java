/*
 * Shows one store: a header with a blurred logo background, the store name, a follower count and a
 * follow toggle, above a tabbed pager of five store pages. The store id comes from the launching
 * intent and is passed to every network call, fragment argument and follow-on screen. init builds
 * the pager and starts the store-info request before registering with EventBus, so sticky events
 * can switch the page or open the add-to-cart sheet. A category dialog drills through a category
 * tree that is fetched each time it opens. The add-to-cart sheet checks minimum, maximum and step
 * quantities before posting to the cart and broadcasting cart events.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.StoreSortAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.CartSumEvent;
import com.melrolio.app.txyzshop.event.CartUpdataEvent;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.event.StoreAllEvent;
import com.melrolio.app.txyzshop.event.StoreLoveEvent;
import com.melrolio.app.txyzshop.fragment.StoreAllFragment;
import com.melrolio.app.txyzshop.fragment.StoreFirstFragment;
import com.melrolio.app.txyzshop.fragment.TagGoodsFragment;
import com.melrolio.app.txyzshop.model.StoreCategory;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺界面
 */
public class ShopActivity extends BaseActivity
{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.store_icon)
    ImageView logo;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_find)
    LinearLayout find;
    @BindView(R.id.store_sort)
    ImageView sort;//分类
    @BindView(R.id.lovesum)
    TextView lovesum;//关注人数
    @BindView(R.id.bar)
    LinearLayout shopbar;//搜索布局
    @BindView(R.id.store_fen)
    LinearLayout stroe_fen;//分类
    @BindView(R.id.store_detal)
    LinearLayout stroe_detal;//店铺详情

    @BindView(R.id.shop_back)
    ImageView store_back;//背景图

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;//分类滑动条
    @BindView(R.id.store_unlove)
    LinearLayout store_unlove;//关注
    @BindView(R.id.store_love)
    LinearLayout store_love;//取消关注
    @BindView(R.id.store_vp)
    ViewPager vp;//container

    /**
     * The five pager pages, built once in initDatas and handed to PageAdapter in the same order as
     * tabTitles.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Mirrors the server's favorited flag (1 means followed) from the last store-info response;
     * later follow or unfollow clicks swap the views but do not update this field.
     */
    private boolean isLove=false;
    /**
     * Category list adapter for the most recently opened sort dialog; the item and back listeners
     * read its current rows to tell whether a child level is on screen.
     */
    private StoreSortAdapter adapter;
    public int storeid;//店铺id,用于所有关联操作;
    /**
     * Tab captions by page index; index 0 goes with StoreFirstFragment, 1 with StoreAllFragment,
     * and 2 to 4 with the three TagGoodsFragment pages.
     */
    String tabTitles[] = new String[]{"首页","全部","上新","热卖","推荐"};//tab标题
    /**
     * Each call builds a new dialog and fetches the category tree again for storeid; nothing is
     * kept between openings.
     */
    private void showSort()
    {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.store_sorts,null);
        dialog.setContentView(view);
        final LinearLayout layout=view.findViewById(R.id.lay);
        final ImageView back=view.findViewById(R.id.back);
        final ViewGroup.LayoutParams params=layout.getLayoutParams();
        // The panel takes 1/1.5 of screen height and 1/1.3 of width; on 1080 x 1920 that is 1280
        // px tall and 830 px wide (830.7 truncated by the cast).
        params.height=(int)(Application.SCREEN_HEIGHT/1.5);
        params.width=(int)(Application.SCREEN_WIDTH/1.3);
        layout.setLayoutParams(params);
        final ListView sortList=view.findViewById(R.id.store_sort_list);
        final TextView emptyView=view.findViewById(R.id.nodata);
        // Both callbacks run later; Errors only shows a toast, while Success fills the list and
        // then opens the dialog.
        DataUtils.getStoreCategory(storeid, new DataUtils.Get<StoreCategory>()
        {
            @Override
            public void Errors(Throwable e)
            {
                toastL(e.getMessage());
            }

            @Override
            public void Success(final StoreCategory storeCategory)
            {
                // With no top-level categories only the empty label is shown; no adapter or back
                // listener is set, so the back icon does nothing in that dialog.
                if(storeCategory.getData().size()==0)
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    emptyView.setVisibility(View.GONE);
                    adapter=new StoreSortAdapter(storeCategory.getData(),getBaseContext());
                    sortList.setAdapter(adapter);
                    sortList.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            // Reads from whatever list the adapter currently holds, so position
                            // refers to the level on screen, not always the top level.
                            StoreCategory.DataBean dataBean=(StoreCategory.DataBean)parent.getAdapter().getItem(position);
                            // A category with children drills down by swapping the adapter's rows;
                            // only a leaf category opens the goods screen.
                            if(dataBean.getChildren()!=null&&dataBean.getChildren().size()>0)
                            {
                                adapter.setData(dataBean.getChildren());
                            }
                            else
                            {
                                //跳转数据
                                Application.put("storeid",storeid);
                                // Store id, category id and category name are handed over through
                                // Application.put rather than intent extras, and the dialog closes
                                // once the screen is launched.
                                Application.put("catid",dataBean.getStore_cat_id());//分类id
                                Application.put("catname",dataBean.getStore_cat_name());//分类名称
                                startActivity(StoreGoodsActivity.class);
                                dialog.dismiss();
                            }

                        }
                    });
                    back.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // A first row with a nonzero parent id means a child level is showing,
                            // so back jumps straight to the top-level list whatever the depth; at
                            // the top level the tap is ignored.
                            if(adapter.data.get(0).getStore_cat_pid()!=0)
                            adapter.setData(storeCategory.getData());
                        }
                    });
                }
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown only after the category request succeeds. On Errors only a
                // message is shown, so a failed request never opens it.
                if(!dialog.isShowing()) dialog.show();
            }
        });
    }


    /**
     * The toolbar back icon and the system back key share one rule: from any tab other than the
     * first, return to the first tab; only from the first tab does the screen close.
     */
    @OnClick(R.id.back)
    void back()
    {
        if(vp.getCurrentItem()!=0)
        {
            vp.setCurrentItem(0);
        }
        else this.popActivity();
    }
    /**
     * Opens the same category dialog as the store_fen row wired in initViewOper.
     */
    @OnClick(R.id.store_sort)
    void dialog()
    {
        showSort();
    }

    @Override
    protected void initView()
    {
        init();
    }

    @Override
    protected int getLay()
    {
        return R.layout.shopdemo;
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
     * storeid must be read before initDatas, because initDatas copies it into fragment arguments
     * and the store-info request.
     */
    protected void init()
    {
        if(getIntent()!=null)
        {
            // Without the extra the id is -1, and that value is sent unchanged to every request
            // and fragment.
            storeid=getIntent().getIntExtra("storeid",-1);//获取数据
        }
        initDatas();//初始化数据
        // Sticky subscribers receive their pending events during this call, after the pager
        // adapter is set in initDatas.
        EventBus.getDefault().register(this);
        initViewOper();//view的点击事件等
    }

    /**
     * Pager adapter over the fixed fragment list; captions come from the parallel titles list,
     * which TabLayout.setupWithViewPager reads through getPageTitle.
     */
    class PageAdapter extends CacheFragmentStatePagerAdapter {
        List<Fragment> fragments;
        List<String> titles;

        public PageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        protected Fragment createItem(int position) {
            int pos = position % 4;
            Fragment guideChildFragment = fragments.get(pos);
            return guideChildFragment;
        }

        @Override
        public int getCount() {
            // The count follows the fragment list (five), which matches the length of tabTitles,
            // so getPageTitle stays inside titles.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the prebuilt instance for the position, so pages are reused rather than
            // created anew.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }

        /**
         * Both destroyItem overloads are empty and do not call super, so the inherited destroyItem
         * step is not run for pages leaving the offscreen range.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
        }
    }
    public void initDatas()
    {
        fragments=new ArrayList<>();
        //start...创建并添加Fragment的集合
        fragments.add(new StoreFirstFragment());
        fragments.add(new StoreAllFragment());

        // Only the three TagGoodsFragment pages receive a Bundle: storeid plus a Tag of 1, 2 or 3,
        // shown by position under the tabs 上新, 热卖 and 推荐.
        TagGoodsFragment s1=new TagGoodsFragment();
        Bundle b1=new Bundle();
        b1.putInt("storeid",storeid);
        b1.putInt("Tag",1);
        s1.setArguments(b1);
        fragments.add(s1);

        TagGoodsFragment s2=new TagGoodsFragment();
        Bundle b2=new Bundle();
        b2.putInt("storeid",storeid);
        b2.putInt("Tag",2);
        s2.setArguments(b2);
        fragments.add(s2);

        TagGoodsFragment s3=new TagGoodsFragment();
        Bundle b3=new Bundle();
        b3.putInt("storeid",storeid);
        b3.putInt("Tag",3);
        s3.setArguments(b3);
        fragments.add(s3);
        //end

        final List<String> titleList=Arrays.asList(tabTitles);
        PageAdapter adapter=new PageAdapter(getSupportFragmentManager(),fragments,titleList);
        vp.setAdapter(adapter);
        // Keeps one page on each side of the current one attached; on tab 2, pages 1 and 3 stay
        // alive.
        vp.setOffscreenPageLimit(1);
        // Creates one tab per adapter page from the adapter's titles and keeps tab taps and swipes
        // in step.
        tabLayout.setupWithViewPager(vp);
        initStoreData();
        // The search row puts only storeid into Application; no category keys are set on this
        // path.
        find.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Application.put("storeid",storeid);
                startActivity(StoreGoodsActivity.class);
            }
        });
    }
    /**
     * The category row opens the same dialog as the sort icon, and the detail row passes storeid
     * to StoredetailActivity as an intent extra.
     */
    public void initViewOper()
    {
        stroe_fen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSort();
            }
        });
        stroe_detal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ShopActivity.this, StoredetailActivity.class);
                intent.putExtra("storeid", storeid);//传递
                startActivity(intent);
            }
        });
    }
    /**
     * Same rule as back(): leave a non-first tab first, close only from the first tab.
     */
    @Override
    public void onBackPressed()
    {
        if(vp.getCurrentItem()!=0)
        {
            vp.setCurrentItem(0);
        }
        else this.popActivity();
    }

    /**
     * Fills the header from the store-info response; the follow listeners below are attached at
     * once, before that response arrives.
     */
    private void initStoreData(){
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>()
        {
            @Override
           public void Errors(Throwable e)
            {
                ShopActivity.this.toastL(e.getMessage());

            }

            @Override
            public void Success(StoreDetil storeDetil)
            {
                ViewGroup.LayoutParams params=store_back.getLayoutParams();
                // The background height is screen height divided by 4.5; 1920 / 4.5 = 426.67,
                // truncated to 426 px.
                params.height=(int)(Application.SCREEN_HEIGHT/4.5);
                store_back.setLayoutParams(params);
                isLove=storeDetil.getData().getFavorited()==1;
                // The background is the store logo blurred with BlurTransformation (radius 23,
                // sampling 4), falling back to bg_logined on error, while the small icon shows the
                // logo unblurred.
                Glide.with(getBaseContext()).load(storeDetil.getData().getStore_logo()).error(R.drawable.bg_logined)
                        .bitmapTransform(new BlurTransformation(getBaseContext(), 23, 4)).into(store_back);
                AndroidUtils.setImageForError(ShopActivity.this.getBaseContext(),logo,storeDetil.getData().getStore_logo());
                store_name.setText(storeDetil.getData().getStore_name());
                lovesum.setText(storeDetil.getData().getStore_collect()+"");
                // store_love is the followed state and unfollows when tapped; store_unlove is the
                // not-followed state and follows when tapped; one is shown and the other hidden.
                if(isLove)
                {
                    store_love.setVisibility(View.VISIBLE);
                    store_unlove.setVisibility(View.GONE);
                }
                else
                {
                    store_love.setVisibility(View.GONE);
                    store_unlove.setVisibility(View.VISIBLE);
                }
            }
        });
        store_unlove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When not signed in, no follow request is sent; only the login screen opens.
                if(Application.userMember==null)
                {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                }
                else
                {
                    // The loading indicator is shown before the request and dismissed in both
                    // callbacks.
                    txyzshopLoadShow();
                    DataUtils.collectStore(storeid, new DataUtils.Get<ToCart>()
                    {
                        @Override
                        public void Errors(Throwable e)
                        {
                            toastL(e.getMessage());
                            txyzshopLoadDismiss();
                        }

                        @Override
                        public void Success(ToCart t)
                        {
                            txyzshopLoadDismiss();
                            // The new count comes from the label, not from the response: "12"
                            // becomes "13".
                            int n=Integer.parseInt(lovesum.getText().toString().trim());
                            n+=1;
                            lovesum.setText(n+"");
                            toastL("关注成功");
                            // Posted sticky, so a subscriber that registers later still receives
                            // the new follow state.
                            EventBus.getDefault().postSticky(new StoreLoveEvent(true));
                            store_unlove.setVisibility(View.GONE);
                            store_love.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        store_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(Application.userMember==null)
                {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                }
                else
                {
                    txyzshopLoadShow();
                    DataUtils.unCollectStore(storeid, new DataUtils.Get<ToCart>()
                    {
                        @Override
                        public void Errors(Throwable e)
                        {
                            toastL(e.getMessage());
                            txyzshopLoadDismiss();
                        }

                        @Override
                        public void Success(ToCart t)
                        {
                            txyzshopLoadDismiss();
                            // Mirror of the follow path: "13" becomes "12", and
                            // StoreLoveEvent(false) is posted sticky.
                            int n=Integer.parseInt(lovesum.getText().toString().trim());
                            n-=1;
                            lovesum.setText(n+"");
                            toastL("已取消关注");
                            EventBus.getDefault().postSticky(new StoreLoveEvent(false));
                            store_unlove.setVisibility(View.VISIBLE);
                            store_love.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * May be delivered during register in init; it jumps to the second page (StoreAllFragment)
     * without animation and leaves the sticky event in place, so each later registration receives
     * it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void topage(StoreAllEvent storeAllEvent)
    {
        vp.setCurrentItem(1,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void goodListBuy(GoodsListBuyEvent mGoodsListBuyEvent)
    {
        // Removed first so one posted event opens at most one sheet; only type "2" opens the
        // add-to-cart sheet.
        EventBus.getDefault().removeStickyEvent(mGoodsListBuyEvent);
        if (null != mGoodsListBuyEvent&&mGoodsListBuyEvent.getType()!=null&&mGoodsListBuyEvent.getType().equals("2"))
        {
            showDialog(mGoodsListBuyEvent);
        }
    }
    /**
     * 弹出加入购物车对话框
     */
    public void showDialog(final GoodsListBuyEvent mGoodsListBuyEvent)
    {
        // Builds a bottom sheet for one SKU: the quantity starts at the minimum order quantity,
        // plus and minus move in steps of the middle number, and the confirm button validates
        // before calling addToCart.
        if(null==mGoodsListBuyEvent) return;
        final Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_buywindow, null);
        TextView mtxt_dgtitle = (TextView) layout.findViewById(R.id.mtxt_dgtitle);
        TextView mtxt_dgprice = (TextView) layout.findViewById(R.id.mtxt_dgprice);
        TextView mtxt_dgtype = (TextView) layout.findViewById(R.id.mtxt_dgtype);
        TextView mtxt_dgqdl = (TextView) layout.findViewById(R.id.mtxt_dgqdl);
        TextView mtxt_dgxgliang = (TextView) layout.findViewById(R.id.mtxt_dgxgliang);
        ImageButton cart_item_goods_numreduce = (ImageButton) layout.findViewById(R.id.cart_item_goods_numreduce);
        ImageButton cart_item_goods_numadd = (ImageButton) layout.findViewById(R.id.cart_item_goods_numadd);
        ImageView mimg_close = (ImageView) layout.findViewById(R.id.mimg_close);
        final EditText cart_item_goods_numtv = (EditText) layout.findViewById(R.id.cart_item_goods_numtv);
        cart_item_goods_numtv.setText(StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity()+"") + "");
        Button createAddress_btn = (Button) layout.findViewById(R.id.createAddress_btn);
        cart_item_goods_numreduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is the middle number when it is positive, otherwise 1.
                int mjgs = 1;
                if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                    mjgs = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                }
                // Integer division snaps to a lower multiple before stepping: with step 6 and
                // "20", 20 / 6 = 3, minus 1 gives 2, shown as 12; the result never goes below 0.
                int num = (StringUtil.string2int(cart_item_goods_numtv.getText().toString())) / mjgs - 1;
                if (num <= 0) {
                    num = 0;
                }
                cart_item_goods_numtv.setText(num * mjgs + "");
            }
        });
        cart_item_goods_numadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mjgs = 1;
                if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                    mjgs = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                }
                // Snaps the same way before stepping up: step 6 and "20" gives 3 + 1 = 4, shown as
                // 24.
                int num = (StringUtil.string2int(cart_item_goods_numtv.getText().toString())) / mjgs + 1;
                if (num <= 0) {
                    num = 0;
                }
                cart_item_goods_numtv.setText(num * mjgs + "");
            }
        });
        mimg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mCameraDialog.dismiss();
            }
        });
        createAddress_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == Application.userMember) {
                    toastL("尚未登录，请登录后操作");
                    startActivity(LoginActivity.class);
                } else {
                    String maxLimit = "";
                    String minLimit = "";
                    final int buynum = StringUtil.string2int(cart_item_goods_numtv.getText().toString());
                    // A maximum or minimum of 0 means no limit on that side.
                    if (StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity() + "") == 0) {
                        //不限制

                    } else if (mGoodsListBuyEvent.getMaximum_quantity() < buynum) {
                        maxLimit = "2";
                    }
                    if (StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity() + "") == 0) {
                        //不限制

                    } else if (mGoodsListBuyEvent.getMinimum_quantity() > buynum) {
                        minLimit = "1";
                    }
                    if (maxLimit.length() > 0 || minLimit.length() > 0) {
                        // If both limits fail, only the minimum message is shown, because minLimit
                        // decides the text.
                        String warnStr = (minLimit.equals("1") ? "购买的数量没有超过最低限购量！" : "购买的数量超过最高购买量！");
                        toastL(warnStr);
                        return;
                    }
                    int mjgs = 1;
                    if (StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "") > 0) {
                        mjgs = StringUtil.string2int(mGoodsListBuyEvent.getMiddleNumber() + "");
                    }
                    // The quantity must be an exact multiple of the step: 10 with step 4 leaves 2
                    // and is rejected, while 12 passes.
                    if ((buynum % mjgs) != 0) {
                        toastL("请按" + mjgs + "的倍数购买");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("skuid", mGoodsListBuyEvent.getSkuId() + "");
                        // num is sent as the raw field text, not the parsed buynum.
                        map.put("num", cart_item_goods_numtv.getText().toString());
                        DataUtils.addToCart(map, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                toastL(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart data)
                            {
                                toastL("加入购物车成功！");
                                // Both cart events are sticky, so cart screens created later still
                                // get the new count from data.getCount() and the refresh flag.
                                EventBus.getDefault().postSticky(new CartSumEvent(data.getCount()));
                                EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                                mCameraDialog.dismiss();
                            }
                        });
                    }
                }

            }
        });
        //名称
        mtxt_dgtitle.setText(mGoodsListBuyEvent.getName());
        //价格
        mtxt_dgprice.setText("￥" + mGoodsListBuyEvent.getPrice());
        //规格
        mtxt_dgtype.setText(mGoodsListBuyEvent.getStandard());
        //起订量
        mtxt_dgqdl.setText(StringUtil.string2int(mGoodsListBuyEvent.getMinimum_quantity()+"")+"" );
        //限购量
        mtxt_dgxgliang.setText((StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity()+"")==0)?"不限量":(""+StringUtil.string2int(mGoodsListBuyEvent.getMaximum_quantity()+"")));
        mCameraDialog.setContentView(layout);
        Window dialogWindow = mCameraDialog.getWindow();
        // The sheet sits at the bottom with a y offset of -20, spans the full screen width, and is
        // as tall as the layout's own measured height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        // Measuring with UNSPECIFIED lets the layout report its natural height, which then becomes
        // the window height.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 9f;

        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

}
