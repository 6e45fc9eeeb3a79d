/*
 * Connects SearchActivity's search bar, goods and shop history lists, filters and toggle views to
 * its layout. Taps reach the activity's handlers through debounced click listeners, or through
 * item click listeners for the two lists. Three different views all call clear with the tapped
 * view, so clear must tell them apart by the view it receives. Every view with a listener is also
 * kept in a field here so unbind can detach it. unbind clears the activity's fields first, then
 * removes the listeners, and throws if run twice.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrolio.app.txyzshop.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Twelve listener views are held for unbind; dissmisView and shopclearView have no matching
     * activity field.
     */
    private View backIvView;
    private View searchBtnView;
    private View clearBtnView;
    private View historyLvView;
    private View tochooesView;
    private View productVoiceView;
    private View shopHistoryLvView;
    private View goodsView;
    private View shopView;
    private View shopVoiceView;
    private View dissmisView;
    private View shopclearView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is found once, stored in backIv and given the back listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The keyword input is bound from layout id keyword_tv and gets no listener here.
        target.sreach_tv = Utils.findRequiredViewAsType(source, R.id.keyword_tv, "field 'sreach_tv'", AutoCompleteTextView.class);
        // The search button calls toGoodsList, which receives no arguments from this binding.
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'toGoodsList'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toGoodsList();
            }
        });
        // clear receives the tapped view; this button is one of three views routed to clear.
        view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'clear'");
        target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", Button.class);
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear(p0);
            }
        });
        // History rows are handled one item at a time, so the list gets an item click listener
        // instead of a click listener; searchHistory receives the list, the row view, the position
        // and the id.
        view = Utils.findRequiredView(source, R.id.history_lv, "field 'historyLv' and method 'searchHistory'");
        target.historyLv = Utils.castView(view, R.id.history_lv, "field 'historyLv'", ListView.class);
        historyLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.searchHistory(p0, p1, p2, p3);
            }
        });
        // hotkey_ll is only bound to a field and gets no listener.
        target.hotkey_ll = Utils.findRequiredViewAsType(source, R.id.hotkey, "field 'hotkey_ll'", LinearLayout.class);
        // The choose text view is both a field and the click target for toChooes.
        view = Utils.findRequiredView(source, R.id.tochooes, "field 'chooes_tv' and method 'toChooes'");
        target.chooes_tv = Utils.castView(view, R.id.tochooes, "field 'chooes_tv'", TextView.class);
        tochooesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChooes();
            }
        });
        // sreachChoose is only bound and gets no listener.
        target.sreachChoose = Utils.findRequiredViewAsType(source, R.id.sreach_choose, "field 'sreachChoose'", RelativeLayout.class);
        // The goods voice layout is the second view routed to clear and passes itself as the
        // argument.
        view = Utils.findRequiredView(source, R.id.product_voice_linearLayout, "field 'productVoiceLinearLayout' and method 'clear'");
        target.productVoiceLinearLayout = Utils.castView(view, R.id.product_voice_linearLayout, "field 'productVoiceLinearLayout'", LinearLayout.class);
        productVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear(p0);
            }
        });
        // The Record field is filled from layout id LY.
        target.Record = Utils.findRequiredViewAsType(source, R.id.LY, "field 'Record'", ImageView.class);
        // Shop history is the second list; it is wired like the goods history but is handled by
        // shopsearchHistory.
        view = Utils.findRequiredView(source, R.id.shop_history_lv, "field 'shopListView' and method 'shopsearchHistory'");
        target.shopListView = Utils.castView(view, R.id.shop_history_lv, "field 'shopListView'", ListView.class);
        shopHistoryLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.shopsearchHistory(p0, p1, p2, p3);
            }
        });
        // The goods and shop layouts call setGoods and setShop, and neither call passes the view.
        view = Utils.findRequiredView(source, R.id.goods, "field 'goodsLay' and method 'setGoods'");
        target.goodsLay = Utils.castView(view, R.id.goods, "field 'goodsLay'", RelativeLayout.class);
        goodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGoods();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop, "field 'shopLay' and method 'setShop'");
        target.shopLay = Utils.castView(view, R.id.shop, "field 'shopLay'", RelativeLayout.class);
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShop();
            }
        });
        // The shop voice layout is the third view routed to clear.
        view = Utils.findRequiredView(source, R.id.shop_voice_linearLayout, "field 'shopVoiceLinearLayout' and method 'clear'");
        target.shopVoiceLinearLayout = Utils.castView(view, R.id.shop_voice_linearLayout, "field 'shopVoiceLinearLayout'", LinearLayout.class);
        shopVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear(p0);
            }
        });
        // dissmis and shopclear are bound only as click targets; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.dissmis, "method 'dissmis'");
        dissmisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissmis();
            }
        });
        view = Utils.findRequiredView(source, R.id.shopclear, "method 'shopclear'");
        shopclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopclear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields bound in the activity are cleared here.
        target.backIv = null;
        target.sreach_tv = null;
        target.searchBtn = null;
        target.clearBtn = null;
        target.historyLv = null;
        target.hotkey_ll = null;
        target.chooes_tv = null;
        target.sreachChoose = null;
        target.productVoiceLinearLayout = null;
        target.Record = null;
        target.shopListView = null;
        target.goodsLay = null;
        target.shopLay = null;
        target.shopVoiceLinearLayout = null;

        // Each listener is removed with the same setter that installed it; the two lists therefore
        // clear their item click listener instead.
        backIvView.setOnClickListener(null);
        backIvView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;
        ((AdapterView<?>) historyLvView).setOnItemClickListener(null);
        // The cast line above removes the goods history list's item click listener, and this line
        // drops the reference to the list.
        historyLvView = null;
        tochooesView.setOnClickListener(null);
        tochooesView = null;
        productVoiceView.setOnClickListener(null);
        productVoiceView = null;
        ((AdapterView<?>) shopHistoryLvView).setOnItemClickListener(null);
        // The shop history list is handled the same way: its item listener is cleared above, then
        // the reference is dropped.
        shopHistoryLvView = null;
        goodsView.setOnClickListener(null);
        goodsView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        shopVoiceView.setOnClickListener(null);
        shopVoiceView = null;
        // Views with no activity field are still released here, because they were given listeners
        // too.
        dissmisView.setOnClickListener(null);
        dissmisView = null;
        shopclearView.setOnClickListener(null);
        shopclearView = null;
    }
}
