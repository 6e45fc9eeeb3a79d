/*
 * Lists products awaiting review, loaded page by page from DataUtils.getCommentListData into
 * goodsList, which backs a MyCommentOrderAdapter. Pull-to-refresh resets to page 1 and reloads;
 * pull-up increments the page and appends the results. Choosing a product stores it in the
 * Application store under "comment" and opens CommentActivity. That activity's PostCommentEvent
 * comes back through EventBus and removes the reviewed product here, with the empty-state view
 * toggled to match the list.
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
import com.melrolio.app.txyzshop.adapter.MyCommentOrderAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.PostCommentEvent;
import com.melrolio.app.txyzshop.model.WaitComment;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价中心
 */
public class CommentListActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.CommentListView)
    ListView commentListView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.nodata_conmment)
    LinearLayout nodata_Comment;
    @BindView(R.id.Comment_resush)
    TwinklingRefreshLayout resush;

    private List<WaitComment.DataBean.ProductListBean> goodsList = new ArrayList<>();
    private MyCommentOrderAdapter adapter;
    /**
     * Passed as 0 with every request; nothing shown here changes it.
     */
    private int orderId = 0;
    /**
     * The page requested next; it starts at 1, is reset to 1 on refresh, and is incremented on
     * load more.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.comment_lay;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    private void loadData() {
        //显示加载框
        MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        //发起请求
        DataUtils.getCommentListData(page, orderId, new DataUtils.Get<WaitComment>() {
            @Override
            public void Errors(Throwable error) {
                dialog.dismiss();
                // Rolls back a failed load-more, so the next pull asks for the same page again;
                // for example, a failure on page 3 leaves page at 2.
                if (page > 1) page--;
                toastL(error.getMessage());
            }

            @Override
            public void Success(WaitComment data) {
                dialog.dismiss();
                // goodsList is nulled in onDestroy(), so a response arriving after the screen
                // closes is dropped here.
                if (goodsList == null) return;
                //获取待评列表
                for (WaitComment.DataBean complete : data.getData()) {
                    goodsList.addAll(complete.getProductList());
                }
                adapter.notifyDataSetChanged();
                if (goodsList.size() > 0) {
                    nodata_Comment.setVisibility(View.GONE);
                } else {
                    nodata_Comment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initOper() {

    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * The stored product is what CommentActivity reads back with the same key.
     */
    public void comment(WaitComment.DataBean.ProductListBean data) {
        //绑定数据
        Application.put("comment", data);
        startActivity(CommentActivity.class);
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("评价中心");
        adapter = new MyCommentOrderAdapter(this, goodsList);
        commentListView.setAdapter(adapter);
        loadData();
        // Registers for PostCommentEvent; the registration is removed in onDestroy().
        EventBus.getDefault().register(this);
        resush.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // After a 500 ms delay the list is cleared and page 1 is reloaded; the null check
                // skips this if the screen was destroyed during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (goodsList == null) return;
                        page = 1;
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        // The refresh indicator is closed as soon as the request starts, not when
                        // its response arrives.
                        resush.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (goodsList == null) return;
                        // Moves to the next page; the new items are appended to the existing list
                        // rather than replacing it.
                        page++;
                        loadData();
                        resush.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    public void initViewOper() {
    }

    @Override
    protected void onDestroy() {
        // Releases the list view's drawables and drops the adapter and the list before
        // unregistering from EventBus.
        unbindDrawables(commentListView);
        adapter = null;
        goodsList = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /*发表评论成功的*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostComment(PostCommentEvent event) {
        // Removes every entry with the reviewed goods id, not just the first one.
        for (int i = 0; i < goodsList.size(); i++) {
            WaitComment.DataBean.ProductListBean productListBean = goodsList.get(i);
            if (productListBean.getGoods_id() == event.getGoods().getGoods_id()) {
                //移除对象
                goodsList.remove(productListBean);
                // Steps back one position because the removal shifted the next item into slot i;
                // for example, if entries 0 and 1 both match, i goes back to 0 and the former
                // entry 1 is checked next.
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the empty-state view once the last item awaiting review is gone.
        if (goodsList.size() == 0)
            nodata_Comment.setVisibility(View.VISIBLE);
        else nodata_Comment.setVisibility(View.GONE);
    }
}
