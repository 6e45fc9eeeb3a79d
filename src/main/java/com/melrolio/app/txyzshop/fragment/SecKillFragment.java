/*
 * Shows one seckill time slot as a pull-to-refresh list of goods, fetched 20 at a time, under a
 * header with a countdown. The host sets currentData, nextData and isOne before the view is set
 * up. initOper then adds the header, starts its Timer through configHeader and issues the first
 * loadData. Each loadData stores its subscription in netSub and appends results to data; page goes
 * up on load-more and back to 1 on refresh. A finished countdown posts SecKillRefreshEvent on the
 * default EventBus, and destroy cancels the timer and the latest request.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.SecKillGoodsAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.SecKillRefreshEvent;
import com.melrolio.app.txyzshop.model.SecKillListModel;
import com.melrolio.app.txyzshop.model.SecKillParentModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.Timer;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

/**
 * 秒杀列表fragment
 */
public class SecKillFragment extends BaseFragment {
    @BindView(R.id.seckill_refresh)
    TwinklingRefreshLayout seckill_refresh;
    @BindView(R.id.seckill_listview)
    ListView seckill_listview;
    @BindView(R.id.nodata)
    TextView nodata;
    //将倒计时设计成公用的方式，便于取消
    public Timer timer;
    public SecKillParentModel.DataBean currentData;  //当前时间段的数据
    public SecKillParentModel.DataBean nextData;     //下一个时间段的数据，没有则设置为null
    LinearLayout sec_kill_header;
    /**
     * 1-based page index sent with each request. Load-more raises it before the request and a
     * failed request lowers it again, so a retry asks for the same page.
     */
    int page = 1;
    /**
     * Stays null until the first response that carries a non-null list. It is created together
     * with adapter, so a non-null data means an adapter exists.
     */
    private List<SecKillListModel.DataBean> data;
    SecKillGoodsAdapter adapter;
    /**
     * Holds only the most recent request, since each loadData replaces it; destroy unsubscribes
     * that one.
     */
    Subscription netSub;
    //是否是第一个界面

    public boolean isOne = false;
    /**
     * Guards the header and the first load, so running initOper again on this instance adds no
     * second header and starts no second countdown.
     */
    private boolean isFirst = true;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Inflated without a parent. It becomes the list header in initOper, which reads it and so
        // must run after this.
        sec_kill_header = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.sec_kill_list_header, null);
    }

    @Override
    protected void initOper() {
        seckill_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Both callbacks wait 500 ms on a Handler tied to the calling thread's looper
                // before touching page and the list. The indicator is finished right after the
                // request is issued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 and emptying the list first keeps refreshed results
                        // from being appended after stale ones. data is non-null only once adapter
                        // exists, so the notify is safe to reach.
                        page = 1;
                        if (data != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        loadData();
                        refreshLayout.finishRefreshing();
                        //更新数据
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
        if (isFirst) {
            seckill_listview.addHeaderView(sec_kill_header);
            configHeader(sec_kill_header);
            loadData();
            isFirst = false;
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {

        return inflater.inflate(R.layout.sec_kill_fragment, null);
    }

    @Override
    public void destroy() {
        // Nulling after cancel makes a repeated destroy skip the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (netSub != null)
            netSub.unsubscribe();
    }

    private void loadData() {
        showtxyzshopLoad();
        // Asks for 20 items of the slot named by currentData's time text on the current page. The
        // text must parse as a decimal int, or Integer.valueOf throws NumberFormatException before
        // any request is made.
        netSub = DataUtils.API_SERVICE.getSecKillList(20, Integer.valueOf(currentData.getTime_text()), page).compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Observer<SecKillListModel>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from load-more, so the next load-more asks for the same
                // page again. For example, a failure on page 3 falls back to 2. Page 1 is never
                // lowered.
                if (page > 1) page--;
                AndroidUtils.show("获取数据失败！");
                dismisstxyzshopLoad();
            }

            @Override
            public void onNext(SecKillListModel model) {
                dismisstxyzshopLoad();
                // The empty placeholder appears only when nothing is loaded yet and the response
                // has a missing or empty list. An empty later page hides the placeholder and keeps
                // the existing items.
                if (data == null && (model == null || model.getData() == null || model.getData().size() == 0)) {
                    nodata.setVisibility(View.VISIBLE);
                } else if (model != null && model.getData() != null) {
                    nodata.setVisibility(View.GONE);
                    if (data == null) {
                        data = new ArrayList<>();
                        adapter = new SecKillGoodsAdapter(data, activity);
                        seckill_listview.setAdapter(adapter);
                    }
                    for (SecKillListModel.DataBean bean : model.getData()) {
                        // Items are marked buyable only in the first tab (isOne) while its slot
                        // has started (distance 0); every other combination marks them disabled.
                        bean.setSales_enable(isOne && currentData.getDistance() == 0);
                    }
                    data.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 用于配置listview的头部信息
     */
    private void configHeader(LinearLayout layout) {
        TextView sec_kill_header_title = layout.findViewById(R.id.sec_kill_header_title);
        TextView sec_kill_header_time_header = layout.findViewById(R.id.sec_kill_header_time_header);
        final TextView sec_kill_header_time_hour = layout.findViewById(R.id.sec_kill_header_time_hour);
        final TextView sec_kill_header_time_minte = layout.findViewById(R.id.sec_kill_header_time_minte);
        final TextView sec_kill_header_time_second = layout.findViewById(R.id.sec_kill_header_time_second);

        final LinearLayout sec_kill_header_time_lay = layout.findViewById(R.id.sec_kill_header_time_lay);
        // Shown by default and hidden again only when the slot has started and there is no next
        // slot.
        sec_kill_header_time_lay.setVisibility(View.VISIBLE);
        if (currentData.getDistance() == 0) {   //秒杀已经开始
            sec_kill_header_title.setText("抢购中 先下单先得哦");
            sec_kill_header_time_header.setText("距结束");
            if (nextData != null) {
                // A running slot ends when the next one starts, so the countdown length is
                // nextData's distance times 1000; for example, 3600 becomes 3600000.
                timer = Timer.build(nextData.getDistance() * 1000, false).register(new Timer.TimerIInter() {
                    @Override
                    public void event(int day, int hour, int minute, int second) {
                        // Pads single digits to two: hour 7 shows as 07, while 12 stays 12.
                        sec_kill_header_time_hour.setText(String.valueOf(hour).length() == 1 ? "0" + hour + "" : hour + "");
                        sec_kill_header_time_minte.setText(String.valueOf(minute).length() == 1 ? "0" + minute + "" : minute + "");
                        sec_kill_header_time_second.setText(String.valueOf(second).length() == 1 ? "0" + second + "" : second + "");
                    }

                    @Override
                    public void over() {
                        // Posted when the countdown finishes, for any subscriber to reload the
                        // slots. This fragment has no subscriber method of its own.
                        EventBus.getDefault().post(new SecKillRefreshEvent());
                    }
                }).executor();
            } else {
                // With no next slot there is no end time to count to, so a fixed end-of-day label
                // replaces the timer row.
                sec_kill_header_time_header.setText("当天24点结束");
                sec_kill_header_time_lay.setVisibility(View.GONE);
            }
        } else {
            sec_kill_header_title.setText("即将开始 先下单先得哦");
            sec_kill_header_time_header.setText("距开始");
            // A slot that has not started counts down to its own start, using currentData's
            // distance times 1000.
            timer = Timer.build(currentData.getDistance() * 1000, false).register(new Timer.TimerIInter() {
                @Override
                public void event(int day, int hour, int minute, int second) {
                    sec_kill_header_time_hour.setText(String.valueOf(hour).length() == 1 ? "0" + hour + "" : hour + "");
                    sec_kill_header_time_minte.setText(String.valueOf(minute).length() == 1 ? "0" + minute + "" : minute + "");
                    sec_kill_header_time_second.setText(String.valueOf(second).length() == 1 ? "0" + second + "" : second + "");
                }

                @Override
                public void over() {
                    EventBus.getDefault().post(new SecKillRefreshEvent());
                }
            }).executor();
        }
    }
}
