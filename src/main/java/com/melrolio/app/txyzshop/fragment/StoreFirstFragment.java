/*
 * Shows one store's front page inside ShopActivity: a header with name, logo and follower count, a
 * horizontal strip of store coupons, and hot, new and recommended goods. init takes the store id
 * from the host activity, registers with EventBus, then starts three asynchronous DataUtils
 * requests whose callbacks fill the bound views. The follow button treats the visibility of
 * lovetrue as the current state, sends a collect or uncollect request, and moves the count text by
 * one. Sticky StoreLoveEvent updates do the same from elsewhere, and a sticky LoginEvent reloads
 * the header and coupons. onDestroyView releases the lists, drops the coupon data and unregisters.
 */
package com.melrolio.app.txyzshop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.LoginActivity;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.adapter.StoreBuonsAdapter;
import com.melrolio.app.txyzshop.adapter.StoreHotAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.event.StoreLoveEvent;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.StoreIndexGoods;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.view.LinearGridView;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFirstFragment extends BaseFragment {

    @BindView(R.id.bonus_list)
    RecyclerView bonusList;
    @BindView(R.id.hot_list)
    LinearListView hot;
    @BindView(R.id.new_list)
    LinearGridView newlist;
    @BindView(R.id.recoment_list)
    LinearListView recoment;
    @BindView(R.id.store_bg)
    ImageView store_bg;
    @BindView(R.id.love)
    RelativeLayout love;
    @BindView(R.id.love_flag_flase)
    LinearLayout lovefalse;
    @BindView(R.id.love_flag_true)
    LinearLayout lovetrue;
    @BindView(R.id.lovesum)
    TextView lovesum;
    @BindView(R.id.store_icon)
    ImageView store_icon;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.hotTitle)
    LinearLayout hotTitle;
    @BindView(R.id.newTitle)
    LinearLayout newTitle;
    @BindView(R.id.tuiTItle)
    LinearLayout TuiTitle;
    @BindView(R.id.sss)
    NestedScrollView sv;
    @BindView(R.id.reclyLin)
    LinearLayout reclyLin;


    /**
     * Backing list shared with StoreBuonsAdapter. The coupon callback refills it in place so the
     * adapter sees the new items. onDestroyView sets it to null, and the callback checks for that
     * to drop late replies.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();

    private StoreBuonsAdapter adapter;

    /**
     * Host activity, cast in init. Its storeid is read again at request time by the coupon and
     * follow calls.
     */
    ShopActivity activity;

    /**
     * Copy of the host's store id taken in init, used by the goods and shop-info requests.
     */
    private int storeid;

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // With a null root, the layout_ attributes on the root view of store_frag_first are not
        // applied.
        View view = layoutInflater.inflate(R.layout.store_frag_first, null);
        return view;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void initOper() {

    }



    /**
     * Sets up the coupon strip and loads it. Buying a coupon sends the store id and the coupon's
     * type id, then toasts the server message or the error text. Needs activity set by init, since
     * both requests read activity.storeid.
     */
    private void initBonusList() {
        bonusList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        adapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean bonus, View views) {
                DataUtils.buyStoreBonus(activity.storeid,bonus.getType_id(),new DataUtils.Get<ToCart>(){

                    @Override
                    public void Success(ToCart cart) {
                        toastL(cart.getMessage());
                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }
                });
            }
        });
        bonusList.setAdapter(adapter);
        DataUtils.getStoreAllBonus(activity.storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Success(StoreBonus storeBonus) {
                // bounsdata is null only after onDestroyView, so a reply that comes back after the
                // view is gone stops here.
                if (bounsdata == null) {
                    return;
                }
                bounsdata.clear();
                bounsdata.addAll(storeBonus.getData());
                adapter.notifyDataSetChanged();
                // An empty list hides both the strip and its container reclyLin. A non-empty reply
                // shows them again, so a reload after login can bring the strip back.
                if (storeBonus.getData().size() == 0) {
                    bonusList.setVisibility(View.GONE);
                    reclyLin.setVisibility(View.GONE);
                } else {
                    bonusList.setVisibility(View.VISIBLE);
                    reclyLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                // bonusList becomes null once the view bindings are cleared, so the hiding is
                // skipped then.
                if (bonusList == null) {
                    return;
                }
                bonusList.setVisibility(View.GONE);
                reclyLin.setVisibility(View.GONE);
            }
        });

    }

    /**
     * One request feeds all three goods sections. Each title is only switched to VISIBLE when its
     * list has items and is never hidden here. Hot and recommended use StoreHotAdapter with mode
     * 1, and new goods with mode 0.
     */
    private void initIndexGoods() {
        DataUtils.getStoreIndexGoodsData(storeid, new DataUtils.Get<StoreIndexGoods>() {
            @Override
            public void Success(final StoreIndexGoods storeGoods) {
                if (storeGoods.getData().getHot().size() != 0) {
                    hotTitle.setVisibility(View.VISIBLE);
                }
                if (storeGoods.getData().getNewX().size() != 0) {
                    newTitle.setVisibility(View.VISIBLE);
                }
                if (storeGoods.getData().getRecommend().size() > 0)
                {
                    TuiTitle.setVisibility(View.VISIBLE);
                }
                hot.setAdapter(new StoreHotAdapter(storeGoods.getData().getHot(), getActivity(), 1));
                hot.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        // position indexes the same hot list the adapter was built from, so the
                        // tapped row maps to its goods_id.
                        ActivityUtils.gotoGoodDetailActivity(getActivity(), storeGoods.getData().getHot().get(position).getGoods_id());

                    }
                });
                // New goods are laid into LinearGridView one by one. Each item view comes from
                // getView with a fresh RelativeLayout and is added with addChild. Nothing removes
                // earlier children, so every call appends. This local adapter hides the coupon
                // adapter field inside this method.
                StoreHotAdapter adapter = new StoreHotAdapter(storeGoods.getData().getNewX(), getActivity(), 0);
                for (int i = 0; i < adapter.getCount(); i++) {
                    newlist.addChild(adapter.getView(i, new RelativeLayout(getContext())));
                }
                recoment.setAdapter(new StoreHotAdapter(storeGoods.getData().getRecommend(), getActivity(), 1));
                recoment.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        ActivityUtils.gotoGoodDetailActivity(getActivity(), storeGoods.getData().getRecommend().get(position).getGoods_id());

                    }
                });
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    /**
     * Fills the header and wires the follow button. It runs from initDatas and again on
     * LoginEvent, so the favourited state matches the current user. Each run replaces the click
     * listener.
     */
    private void initShopDetil() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(final StoreDetil storeDetil) {
                store_name.setText(storeDetil.getData().getStore_name());
                // The store logo is used for both the icon and the background image.
                AndroidUtils.setImageForError(getContext(), store_icon, (storeDetil.getData().getStore_logo()));
                AndroidUtils.setImageForError(getContext(), store_bg, (storeDetil.getData().getStore_logo()));
                // The count is kept only as text. The follow handlers and updataLove parse it back
                // with Integer.valueOf, so it must stay a plain integer string.
                lovesum.setText("" + storeDetil.getData().getStore_collect());
                // favorited == 1 shows lovefalse (followed); any other value, such as 0, shows
                // lovetrue.
                if (storeDetil.getData().getFavorited() != 1) {
                    lovetrue.setVisibility(View.VISIBLE);
                    lovefalse.setVisibility(View.GONE);
                } else {
                    lovetrue.setVisibility(View.GONE);
                    lovefalse.setVisibility(View.VISIBLE);
                }
                love.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no logged-in member, the user is sent to LoginActivity and no
                        // request is made.
                        if (Application.userMember == null) {
                            toastL("请登录后操作！");
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // lovetrue hidden means the store is already followed
                        if (lovetrue.getVisibility() == View.GONE) {
                            // Unfollow. On success a count of 10 becomes 9 and lovetrue is shown
                            // again. The view only changes after the server replies.
                            DataUtils.unCollectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                @Override
                                public void Success(ToCart cart) {
                                    // Posted sticky, so a subscriber that registers later still
                                    // receives it. Both the follow and unfollow branches post
                                    // LikeEvent(1).
                                    EventBus.getDefault().postSticky(new LikeEvent(1));
                                    int i = Integer.valueOf(lovesum.getText().toString().trim());
                                    lovesum.setText((i - 1) + "");
                                    toastL("已取消关注");
                                    lovetrue.setVisibility(View.VISIBLE);
                                    lovefalse.setVisibility(View.GONE);
                                }

                                @Override
                                public void Errors(Throwable e) {
                                    toastL(e.getMessage());
                                }
                            });
                        } else {
                            // Follow. On success a count of 10 becomes 11 and lovetrue is hidden.
                            DataUtils.collectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                @Override
                                public void Success(ToCart cart) {
                                    int i = Integer.valueOf(lovesum.getText().toString().trim());
                                    lovesum.setText((i + 1) + "");
                                    EventBus.getDefault().postSticky(new LikeEvent(1));
                                    toastL("关注成功");
                                    lovetrue.setVisibility(View.GONE);
                                    lovefalse.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void Errors(Throwable e) {
                                    toastL(e.getMessage());
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    private int scr = -1;


    @Override
    protected void initData() {

    }

    /**
     * Registration delivers any stored sticky StoreLoveEvent or LoginEvent straight away, after
     * storeid is copied and before the requests below start.
     */
    public void init() {
        // The host must be a ShopActivity, or this cast throws ClassCastException.
        activity = (ShopActivity) getActivity();
        storeid = activity.storeid;
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
    }

    public void initViewOper() {

    }


    public void initDatas() {
        // The three requests start in this order, but their replies may arrive in any order, and
        // each one touches only its own views.
        initIndexGoods();
        initShopDetil();
        initBonusList();
    }


    /**
     * Clears the four lists' drawables and nulls adapter and bounsdata, so pending coupon
     * callbacks return early. Then it unregisters from EventBus before super runs.
     */
    @Override
    public void onDestroyView() {
        unbindDrawables(bonusList);
        unbindDrawables(hot);
        unbindDrawables(newlist);
        unbindDrawables(recoment);
        adapter=null;
        bounsdata=null;
        System.gc();

        // Unregisters only if init actually registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        destroy();
        super.onDestroyView();

    }

    /**
     * true moves the view to followed and adds one to the count; false moves it to not followed
     * and subtracts one. Because the event is sticky it can arrive during registration in init,
     * before initShopDetil has set the count text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataLove(StoreLoveEvent loveEvent) {
        int lovecount = Integer.valueOf(lovesum.getText().toString().trim());
        if (loveEvent.isFlag()) {

            lovetrue.setVisibility(View.GONE);
            lovefalse.setVisibility(View.VISIBLE);
            lovesum.setText((lovecount + 1) + "");

        } else {
            lovetrue.setVisibility(View.VISIBLE);
            lovefalse.setVisibility(View.GONE);
            lovesum.setText((lovecount - 1) + "");
        }
    }

    /**
     * Reloads only the header and coupons, not the goods. A LoginEvent already stored at
     * registration triggers this inside init, so these two requests then run twice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataStore(LoginEvent loginEvent) {
        initShopDetil();
        initBonusList();
    }
}
