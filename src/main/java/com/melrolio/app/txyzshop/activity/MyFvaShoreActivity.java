/*
 * Lists the user's favourite stores a page at a time, with pull-to-refresh and load-more. One
 * list, data, is shared with the adapter. loadData appends each page's results to it and notifies
 * the adapter. Refresh resets page to 1 and clears the list before loading. Load-more increments
 * page before loading, and a failed load moves page back. onDestroy nulls data, so callbacks that
 * arrive later stop early. The index button closes the screen and posts a sticky IndexEvent.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.LoveShopAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.IndexEvent;
import com.melrolio.app.txyzshop.model.LoveStoreModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFvaShoreActivity extends BaseActivity {

    private LoveShopAdapter adapter; //适配器
    private MyFvaShoreActivity activity;
    /**
     * The same instance is handed to the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<LoveStoreModel.DataBean> data = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    @BindView(R.id.back_iv)
    ImageView back;

    @BindView(R.id.index_btn)
    Button index_btn;

    @BindView(R.id.taglist)
    ListView listView;

    @BindView(R.id.noData)
    LinearLayout nodata;

    @BindView(R.id.store_refresh)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.title_tv)
    TextView title;


    private void loadData() {
        // Each call creates its own loading dialog and dismisses it in either callback.
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getFavData(page, new DataUtils.Get<LoveStoreModel>() {
            @Override
            public void Success(LoveStoreModel bean) {
                dialog.dismiss();
                // data is null once onDestroy has run, so a late response is dropped here.
                if (data == null) {
                    return;
                }
                // Appends rather than replaces: loading page 1 then page 2 leaves both pages'
                // stores in the list.
                data.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                // Rolls page back so the next load-more asks for the same page again. Example:
                // page 3 fails, so page returns to 2 and the next load-more requests 3 again. Page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });

    }


    @Override
    protected void initView() {
        init();
    }

    @Override
    protected int getLay() {
        return R.layout.my_fav_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = this;
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
        title.setText("我收藏的店铺");
        // The adapter also receives the empty-state view.
        adapter = new LoveShopAdapter(data, activity, nodata);
        listView.setAdapter(adapter);
        // Initial load of page 1.
        loadData();
    }


    //　操作
    public void initViewOper() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Waits 500 ms before requesting the next page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (data == null) {
                            return;
                        }
                        page = 1;
                        // Clearing and notifying first keeps page 1 from being appended after the
                        // stale rows.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Nulling data is what makes pending loadData callbacks and delayed refresh runnables
        // return early.
        activity=null;
        data=null;
        adapter=null;
        super.onDestroy();
    }

    @OnClick(R.id.index_btn)
    void toIndesx(){
        popActivity();
        // Posted sticky so a subscriber that registers after this screen closes still receives it.
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }
}
