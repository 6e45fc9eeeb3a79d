/*
 * Shows the user's favorite goods as a paged list with pull-to-refresh, load-more and removal. The
 * field page tracks the last page asked for: load-more raises it, refresh resets it to 1 and
 * clears the list, and a failed load steps it back. favoriteList is the same list the adapter
 * shows, so each change to it is followed by notifyDataSetChanged. A removal is confirmed in a
 * dialog and then sent to the server, and the empty-state view is switched by list size after
 * every load or removal.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MyFavoriteAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.model.Favorite;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteGoodsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.lv_refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.favorite_lv)
    ListView favorite_prlv;
    private MyFavoriteAdapter adapter;
    /**
     * Shared with the adapter; onDestroy sets it to null, so the callbacks check for null before
     * using it.
     */
    private List<Favorite.DataBean> favoriteList = new ArrayList<>();

    private FavoriteGoodsActivity activity;
    @BindView(R.id.noData_ll)
    LinearLayout noData_ll;
    /**
     * Last requested page, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.activity_myfavorite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {
        init();
    }

    private void loadData () {
        MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        myDialog.show();
        DataUtils.getFavoriteGoodsList(page, new DataUtils.Get<Favorite>() {

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                // Steps back after a failed load-more so the next one asks for the same page
                // again; for example page 3 fails, becomes 2, and the next load-more asks for 3.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }

            @Override
            public void Success(Favorite f) {
                myDialog.dismiss();
                if (favoriteList == null) {
                    return;
                }
                // Appends rather than replaces; on refresh the list is cleared before the request
                // is made.
                favoriteList.addAll(f.getData());
                adapter.notifyDataSetChanged();
                if(favoriteList.size() > 0){
                    noData_ll.setVisibility(View.GONE);
                }else{
                    noData_ll.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    private void remove(int i) {
        MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        myDialog.show();
        // The entry is taken now and removed by identity on success, so if the list shifts while
        // the request is running the wrong row is not removed.
        Favorite.DataBean f = favoriteList.get(i);
        DataUtils.deleteFavoriteGoods(f.getFavorite_id(), new DataUtils.Get<ToCart>() {

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart tc) {
                myDialog.dismiss();
                if (favoriteList == null) {
                    return;
                }
                favoriteList.remove(f);
                adapter.notifyDataSetChanged();
                // Sticky, so a screen that subscribes later still gets the change.
                EventBus.getDefault().postSticky(new LikeEvent(1));
                if(favoriteList.size() > 0){
                    noData_ll.setVisibility(View.GONE);
                }else{
                    noData_ll.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    protected void init() {
        activity = this;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("我的收藏");
        // The adapter reports a tapped position; removal goes ahead only after the user confirms.
        adapter = new MyFavoriteAdapter(this, favoriteList, new MyFavoriteAdapter.FarGoodsListener() {
            @Override
            public void delete(final int position) {
                AndroidUtils.createDialog("确认移除该收藏么？", activity, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        remove(position);
                    }

                    @Override
                    public void no() {

                    }
                });

            }
        });
        favorite_prlv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout layout) {
                // Each action waits 500 ms before it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page ++;
                        loadData();
                        // The load-more indicator stops as soon as the request is sent, before any
                        // reply.
                        refreshLayout.finishLoadmore();
                    }
                },500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout layout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to the first page and clears the shown list before reloading.
                        page = 1;
                        favoriteList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                },500);
            }
        });
    }

    public void initViewOper() {
        // Loads page 1 when the screen opens.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Releases the list's drawables before the list reference is dropped.
        unbindDrawables(favorite_prlv);
        favoriteList = null;
        activity = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     *  跳转首页
     */
    @OnClick(R.id.tosee_tv)
    void toIndex() {
        popActivity();
        // The sticky IndexEvent is posted after this screen is popped, so a screen that subscribes
        // later still receives it.
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }

}
