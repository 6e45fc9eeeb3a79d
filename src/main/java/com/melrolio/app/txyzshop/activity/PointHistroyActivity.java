/*
 * Shows a paged history of points, where the "type" value read from Application sets both the
 * title and the adapter's mode. The first page loads on start. A pull-down resets to page 1 and
 * clears the list before reloading. Load-more advances page and appends. loadData appends each
 * reply to historyList and toggles the empty-state text. onDestroy nulls the list and adapter, and
 * the callbacks check for null so a late reply is ignored.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MyPointHistoryAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Point;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointHistroyActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.history_prlv)
    ListView history_prlv;
    @BindView(R.id.point_resuh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.noData_tv)
    TextView noData_tv;
    private boolean bigflag = true;
    private List<Point.DataBean> historyList = new ArrayList<>();
    private MyPointHistoryAdapter adapter;
    /**
     * One-based number of the page to request next; refresh, load-more and the error rollback all
     * share it.
     */
    private int page = 1;
    private int type = 1;  //1=>等级积分 2=消费庄豆;
    @Override
    protected int getLay() {
        return R.layout.point_histroy_act;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    private void loadData(boolean flag) {
        // A new dialog is created for each request and dismissed by whichever callback runs.
        MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.getPointHistory(page, new DataUtils.Get<Point>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                // Rolls back a failed load-more. For example, if page 3 fails, page returns to 2,
                // so the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }

            @Override
            public void Success(Point data) {
                loadingDialog.dismiss();
                // onDestroy nulls these, so a reply that arrives after the activity is gone is
                // dropped.
                if (historyList == null || adapter == null) {
                    return;
                }
                // Appends; only onRefresh clears the list first.
                historyList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                // The empty-state text shows only when the whole accumulated list is empty, not
                // merely the latest page.
                if(historyList.size()>0){
                    noData_tv.setVisibility(View.GONE);
                }else{
                    noData_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // The cast to int requires the stored value to be an Integer; any type other than 1 shows
        // the 消费庄豆 title.
        type = (int) Application.get("type",true);
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });

        if(type == 1){
            title_tv.setText("等级积分");
        }else{
            title_tv.setText("消费庄豆");
        }
        adapter = new MyPointHistoryAdapter(PointHistroyActivity.this, historyList,type);
        history_prlv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout layout) {
                // Runs after 500 ms; the null check inside covers a run that happens after
                // onDestroy.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (historyList == null) {
                            return;
                        }
                        page++;
                        loadData(bigflag);
                        // The load-more spinner stops as soon as the request starts, not when its
                        // reply arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (historyList == null) {
                            return;
                        }
                        page = 1;
                        // The old rows are cleared and the adapter notified before reloading, so
                        // stale items never mix with page 1.
                        historyList.clear();
                        adapter.notifyDataSetChanged();
                        loadData(bigflag);
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    public void initViewOper() {
        loadData(bigflag);
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(history_prlv);
        adapter = null;
        // Signals the pending callbacks and delayed runnables to do nothing.
        historyList = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
