/*
 * Shows a paged list of one store's goods filtered by a tag. The store id and tag are read from
 * Application in init. init sets the title from the tag, puts an adapter over the shared data list
 * and starts the first load. It also wires pull-to-refresh, which resets to page 1, clears the
 * list and reloads, and load-more, which advances the page and reloads; both act after a 500 ms
 * delay. loadData appends each successful page and toggles the empty message. onDestroy sets data
 * to null, which the network and refresh callbacks check so that late work is dropped.
 */
package com.melrolio.app.txyzshop.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.StoreHotAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.StoreTagGoods;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreTagActivity extends BaseActivity {
  /**
   * The same list instance is handed to the adapter, so mutating it and calling
   * notifyDataSetChanged is enough to update the list.
   */
  private List<StoreTagGoods.DataBean> data = new ArrayList<>();
  /**
   * Page numbers start at 1. Load-more increments the page, refresh resets it to 1, and a failed
   * load steps it back.
   */
  private int page = 1;
  private int storeid = -1;
  private String tag = "";
  @BindView(R.id.back_iv)
  ImageView back;
  @BindView(R.id.title_tv)
  TextView title;
  @BindView(R.id.store_refresh)
  TwinklingRefreshLayout refreshLayout;
  @BindView(R.id.taglist)
  ListView listView;
  @BindView(R.id.noData)
  TextView nodata;
  private StoreHotAdapter adapter;

  public void initDatas() {

  }

  @Override
  protected void initView() {
    init();
  }

  private void loadData() {
    // Captures the page this request was made for, so the error handler rolls back only if nothing
    // has changed page since.
    final int requestedPage = page;
    MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
    myDialog.show();
    DataUtils.getStoreTagGoods(storeid, page, tag, new DataUtils.Get<StoreTagGoods>() {
      @Override
      public void Errors(Throwable throwable) {
        if (StoreTagActivity.this.data == null) {
          return;
        }
        myDialog.dismiss();
        // Example: load-more moves page from 2 to 3 and the request fails, so page is still 3 and
        // drops back to 2. If a refresh meanwhile reset page to 1, then 1 != 3 and page stays 1.
        // The > 1 test keeps a failed first page at 1.
        if (page == requestedPage && requestedPage > 1) {
          page = requestedPage - 1;
        }
      }

      @Override
      public void Success(StoreTagGoods storeTagGoods) {
        if (StoreTagActivity.this.data == null) {
          return;
        }
        myDialog.dismiss();
        // Rows are appended rather than replaced; refresh clears data before reloading so page 1
        // is not added on top of old rows.
        data.addAll(storeTagGoods.getData());
        adapter.notifyDataSetChanged();
        // The empty message depends on the whole accumulated list, not on this page, so an empty
        // later page leaves it hidden.
        if (StoreTagActivity.this.data.size() == 0) {
          nodata.setVisibility(View.VISIBLE);
        } else {
          nodata.setVisibility(View.GONE);
        }

      }
    });
  }

  protected void init() {
    back.setVisibility(View.VISIBLE);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popActivity();
      }
    });
    // StoredetailActivity puts both keys just before starting this screen; the casts require an
    // Integer and a String to be stored there.
    storeid = (int) Application.get("storeid",true);
    tag = (String) Application.get("tag",true);
    // A tag other than these three leaves the title as the layout set it.
    if (tag.equals("new")){
      title.setText("新品");
    }
    if (tag.equals("hot")){
      title.setText("热门商品");
    }
    if (tag.equals("recommend")) {
      title.setText("推荐商品");
    }
    adapter = new StoreHotAdapter(data, getBaseContext(), 1);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes straight into data, which matches the adapter's list
        // because both share one instance.
        ActivityUtils.gotoGoodDetailActivity(StoreTagActivity.this, String.valueOf(data.get(i).getGoods_id()));
      }
    });
    loadData();
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(final TwinklingRefreshLayout refreshLayout1) {
        new Handler().postDelayed(new Runnable() {
          public void run() {
            if (data == null) {
              return;
            }
            // Reset, clear and notify happen before loadData, so the list shows empty while page 1
            // loads and the new rows are not merged with stale ones.
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            loadData();
            // The refresh indicator is closed right after the request starts, not when it
            // finishes; the loading dialog from loadData covers the wait.
            refreshLayout.finishRefreshing();
          }
        }, 500);
      }

      @Override
      public void onLoadMore(final TwinklingRefreshLayout refreshLayout1) {
        new Handler().postDelayed(new Runnable() {
          public void run() {
            if (data == null) {
              return;
            }
            page = page + 1;
            loadData();
            refreshLayout.finishLoadmore();
          }
        }, 500);
      }
    });
  }

  @Override
  protected void onDestroy() {
    unbindDrawables(listView);
    // Nulling data marks the screen as gone for any request or delayed runnable still pending,
    // which each return early on seeing null.
    data=null;
    adapter=null;
    EventBus.getDefault().unregister(this);
    System.gc();
    super.onDestroy();
  }

  public void initViewOper() {
  }

  @Override
  protected int getLay() {
    return R.layout.store_tag_lay;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initOper() {
  }
}
