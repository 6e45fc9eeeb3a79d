/*
 * Shows the shops that match a keyword and lets the user search again from the box at the top.
 * startSearchStoreActivity passes the keyword in an Intent extra. BaseActivity then runs initView,
 * which fills the box and attaches the adapter, before initData, which runs the first search. Each
 * search, whether from initData or the search button, sends the trimmed box text to
 * DataUtils.searchShop. On success it refills the one shared list, refreshes the adapter and shows
 * the empty label when no shop came back.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.ShopHotGoodsAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.SearchShop;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺搜索结果
 */
public class SearchStoreActivity extends BaseActivity {
    @BindView(R.id.search_store_et)
    EditText keyword_et;
    @BindView(R.id.search_store_lv)
    ListView store_lv;
    @BindView(R.id.search_store_nodata)
    TextView nodata;

    /**
     * The adapter is built over this same list object, so results are cleared and added in place
     * rather than assigned as a new list.
     */
    private List<SearchShop.DataBean> data = new ArrayList<>();
    private ShopHotGoodsAdapter adapter;

    /**
     * The extra key "keyword" must match the one read in initView, and the slide-in animation has
     * to follow startActivity directly.
     */
    public static void startSearchStoreActivity(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchStoreActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_search_store;
    }

    @Override
    protected void initView() {
        // A launch without the extra yields null, which becomes an empty box rather than the text
        // "null".
        String keyword = getIntent().getStringExtra("keyword");
        keyword_et.setText(keyword == null ? "" : keyword);
        // This must run before initData, because the success callback calls notifyDataSetChanged
        // on this adapter.
        adapter = new ShopHotGoodsAdapter(data, this, this);
        store_lv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        search();
    }

    @Override
    protected void initOper() {

    }

    /**
     * 关键字为空时列出全部店铺
     */
    @OnClick(R.id.search_store_btn)
    void search() {
        txyzshopLoadShow();
        // Page 1 is always requested, so only the first page of results is shown.
        DataUtils.searchShop(AndroidUtils.getEtTrim(keyword_et), 1, new DataUtils.Get<SearchShop>() {
            @Override
            public void Success(SearchShop shop) {
                txyzshopLoadDismiss();
                // Clearing first stops one search's results from piling onto the last; a null data
                // field leaves the list empty.
                data.clear();
                if (shop.getData() != null) {
                    data.addAll(shop.getData());
                }
                adapter.notifyDataSetChanged();
                // For example, zero results make the "no data" label visible, and any result hides
                // it again.
                nodata.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Errors(Throwable e) {
                // On failure the list and label keep the previous search's state and only the
                // error message is shown.
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }
        });
    }
}
