/*
 * Shows the member's wallet detail entries for one "type" argument as a paged list in a
 * RecyclerView. init is run from initView: it reads the type, attaches the adapter and schedules
 * the first fetch after a delay that depends on the type. After that, each load-more gesture moves
 * the shared page counter forward and fetches again. getMemberWalletDetail keeps the page it asked
 * for, so its callbacks can replace the list for page 1 or append for later pages, and can step
 * the counter back when a request fails.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.WattleOrderAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.WalletDetailAllDto;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOrderListFragment extends BaseFragment {


    @BindView(R.id.goodlist_refresh)
    TwinklingRefreshLayout recycleRefresh;
    @BindView(R.id.goodlist_recycle)
    RecyclerView goodlistRecycle;

    private String type;
    private WattleOrderAdapter mWattleOrderAdapter;
    private int page;

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_orderlist,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    public void init() {
        type = StringUtil.getdef(getArguments(), "type");
        mWattleOrderAdapter = new WattleOrderAdapter(getActivity(), "");
        Log.d("pjb","type= ====================="+type);

        goodlistRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodlistRecycle.setAdapter(mWattleOrderAdapter);
        // Page 1 is the first request, and its result replaces the adapter's contents.
        page = 1;

        // The first fetch is delayed in milliseconds: 2000 for "O", 1000 for "I" and 0 for any
        // other type. For example, type "I" loads page 1 one second after init.
        int st = 0;
        if(type.equals("O")){
            st = 2000;
        }else if(type.equals("I")){
            st = 1000;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMemberWalletDetail();
            }
        },st);

        // Pull-to-refresh is turned off, so only load-more asks for later pages.
        recycleRefresh.setEnableRefresh(false);
        recycleRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                recycleRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves forward before the request is sent, and Errors steps
                        // it back if the request fails.
                        page++;
                        getMemberWalletDetail();
                        // The load-more indicator stops as soon as the request is sent, not when
                        // the response arrives.
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        });


    }

    private void getMemberWalletDetail() {

        // The requested page is copied because the page field may change before the callback runs.
        final int reqPage = page;
        // Application.userMember and its data must already be set, or this dereference fails.
        DataUtils.getMemberWalletDetail(Application.userMember.getData().getMember_id(), type, reqPage, new DataUtils.Get<WalletDetailAllDto>() {
            @Override
            public void Errors(Throwable e) {
                Log.d("pjb","===size=======22==");
                // Rollback happens only if no newer load-more has moved page since this request
                // and page is above 1. For example, if page 3 fails while page is still 3, it goes
                // back to 2, so the next load-more asks for 3 again.
                if (reqPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(WalletDetailAllDto dto) {
                if (dto != null) {
                    if (dto.getData() != null) {
                        if (dto.getData().getResult() != null) {
                            Log.d("pjb","===size=========="+dto.getData().getResult().size());
                            // Page 1 replaces the list even when the result is empty.
                            if(reqPage == 1){
                                mWattleOrderAdapter.setData(dto.getData().getResult());
                            }
                            // A later page is appended only when it has entries, so an empty later
                            // page leaves the list as it is.
                            if(dto.getData().getResult().size()>0&&reqPage!=1 ){

                                mWattleOrderAdapter.addData(dto.getData().getResult());
                            }
                        }

                    }
                }
            }
        });


    }


    @Override
    public void destroy() {

    }

    @Override
    public void onDestroy() {
        unbindDrawables(goodlistRecycle);
        super.onDestroy();
    }
}
