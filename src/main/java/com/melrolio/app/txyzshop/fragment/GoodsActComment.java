/*
 * Shows one product's comments in two views that share one page counter and one comment type: a
 * list of comments and a grid of the images attached to them. Both are fed by loadComment through
 * DataUtils.getComment. initDatas reads the product id from the arguments, sets up both adapters
 * and both pull-to-refresh layouts, then fetches the per-grade counts and page 1. Tapping a tab
 * sets type, resets page and the lists, and reloads; refresh clears and reloads page 1, while
 * load-more asks for the next page. onDestroyView nulls the lists and adapters, which the delayed
 * runnables and the comment callback check before touching them.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.adapter.GoodsCommentAdapter;
import com.melrolio.app.txyzshop.adapter.ImageCommentAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.model.CommentCount;
import com.melrolio.app.txyzshop.model.HotComment;
import com.melrolio.app.txyzshop.model.ImageCommentModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品页-评论列表
 */
public class GoodsActComment extends BaseFragment {

    @BindView(R.id.goods_comment_list)
    ListView listView;//商品评论数据列表
    @BindView(R.id.images_coment_refresh)
    TwinklingRefreshLayout gridrefresh;//晒图*评论提示刷新
    @BindView(R.id.ImageCommentList)
    GridView imageGrid;////晒图*评论GridView
    @BindView(R.id.noData_tv)
    TextView noData_tv;//无数据提示

    @BindView(R.id.allCount_tv)
    TextView allCount_tv;//全部#评论数量

    @BindView(R.id.generalCount_tv)
    TextView generalCount_tv;//中评数量

    @BindView(R.id.goodCount_tv)
    TextView goodsCount_tv;//好评数量

    @BindView(R.id.poorCount_tv)
    TextView poorCount_tv;//差评数量

    @BindView(R.id.imageCount_tv)
    TextView imageCount_tv;//晒图数量

    @BindView(R.id.goods_coment_refresh)
    TwinklingRefreshLayout refresh;//刷新


    /**
     * Tabs are listed in the order all, good, general, poor, image; index 0 is the all tab, which
     * matches the default type 0.
     */
    @BindViews({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll})
    List<LinearLayout> tabLayoutList;

    private String goodsId;//商品ID
    private GoodsCommentAdapter goodsCommentAdapter = null;//商品评论适配器
    /**
     * commentList and imageCommentData grow page by page and are cleared on refresh or tab change;
     * both become null in onDestroyView.
     */
    private List<HotComment.DataBean> commentList = new ArrayList<>();//商品评论数据列表
    private ArrayList<ImageCommentModel> imageCommentData = new ArrayList<>();//图片评论数据列表
    private ImageCommentAdapter imageCommentAdapter = null;//图片评论适配器
    private int page = 1;//评论列表页数（默认第一页）
    private int type = 0;//评论类型（0：全部，1：好评，2：中评，3：差评，4：有图）

    /**
     * 产品页-评论列表
     */
    public static GoodsActComment newInstance(String goodsId) {
        // The product id travels in the arguments under good_id_extra, the key initDatas reads
        // back.
        GoodsActComment fragment = new GoodsActComment();
        Bundle bun = new Bundle();

        bun.putString("good_id_extra", goodsId);
        fragment.setArguments(bun);

        return fragment;
    }

    /**
     * 加载商品评论tab组件，并让当前Fragment显示的View变为这个布局文件对应的View
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.goods_act_comment, null);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        init();
    }

    /**
     * 初始化要联系后台的数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化界面上的其他操作
     */
    @Override
    protected void initOper() {

    }

    public void init() {
        initDatas();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, goodsId stays null and is passed to the requests as is.
            goodsId = bundle.getString("good_id_extra", null);
        }
        // Marks the all tab as chosen to match the initial type 0.
        tabLayoutList.get(0).setSelected(true);
        goodsCommentAdapter = new GoodsCommentAdapter((GoodsActivity) getActivity(), commentList);
        imageCommentAdapter = new ImageCommentAdapter(imageCommentData,getActivity());
        listView.setAdapter(goodsCommentAdapter);
        imageGrid.setAdapter(imageCommentAdapter);
        // The list's refresh layout loads with flag true; the grid's layout below loads with
        // false, and otherwise their handlers are alike.
        refresh.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each action waits 500 ms on a new Handler; the null check on commentList then
                // stops the work if the view was destroyed in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        // A refresh restarts at page 1 and empties both lists, since loadComment
                        // only appends.
                        page = 1;
                        commentList.clear();
                        imageCommentData.clear();
                        loadComment( true);
                        // The spinner stops as soon as loadComment returns, not when its response
                        // arrives.
                        refresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        // Load-more asks for the next page; if that request fails, the Errors
                        // callback steps page back.
                        page++;
                        loadComment( true);
                        refresh.finishLoadmore();
                    }
                }, 500);
            }
        });
        gridrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        page = 1;
                        commentList.clear();
                        imageCommentData.clear();
                        loadComment( false);
                        gridrefresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        page++;
                        loadComment( false);
                        gridrefresh.finishLoadmore();
                    }
                }, 500);
            }
        });
        // The counts and the first page are requested together during setup; the counts do not
        // depend on the selected tab.
        initCommentCount();
        loadComment(true);
    }

    /**
     * 初始化评价数
     */
    private void initCommentCount() {
        DataUtils.getCommentCount(goodsId, new DataUtils.Get<CommentCount>() {
            @Override
            public void Success(CommentCount commentCount) {
                // A null view field means the views are gone, so the callback ends before touching
                // them.
                if (allCount_tv == null) return;
                // Only non-zero counts are written; a zero leaves the text the layout already
                // shows.
                if (commentCount.getData().getAll() != 0) {
                    allCount_tv.setText(commentCount.getData().getAll()+"");
                }
                if (commentCount.getData().getGeneral() != 0) {
                    generalCount_tv.setText(commentCount.getData().getGeneral()+"");
                }
                if (commentCount.getData().getGood() != 0) {
                    goodsCount_tv.setText(commentCount.getData().getGood()+"");
                }
                if (commentCount.getData().getImage() != 0) {
                    imageCount_tv.setText(commentCount.getData().getImage()+"");
                }
                if (commentCount.getData().getPoor() != 0) {
                    poorCount_tv.setText(commentCount.getData().getPoor()+"");
                }
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * 加载商品评论
     */
    private void loadComment( boolean flag) {
        // A loading dialog is shown for every request and is dismissed first in both callbacks.
        final MyDialog loadingDialog;
            loadingDialog = AndroidUtils.createLoadingDialog(getActivity());
            loadingDialog.show();
        // The list is redrawn at the start of each load, so a list just cleared by a tab change
        // shows empty while waiting.
        goodsCommentAdapter.notifyDataSetChanged();

        DataUtils.getComment(goodsId, type, page, new DataUtils.Get<HotComment>() {
            @Override
            public void Success(HotComment hotComment) {
                    loadingDialog.dismiss();
                // After onDestroyView the adapter is null, so a late response stops here, after
                // the dialog has been dismissed.
                if (goodsCommentAdapter == null) return;

                List<HotComment.DataBean> commentList = hotComment.getData();
                if (commentList.size() != 0) {
                    // Each gallery image of each comment becomes one grid entry carrying that
                    // comment's grade, content, date and author. For example, a page of two
                    // comments with three and zero images adds three grid entries and two list
                    // rows.
                    for (HotComment.DataBean dataBean : commentList) {
                        if (dataBean.getGallery().size() != 0) {
                            for (HotComment.DataBean.GalleryBean galleryBean : dataBean.getGallery()) {
                                imageCommentData.add(new ImageCommentModel(galleryBean.getOriginal(), dataBean.getGrade(),
                                        dataBean.getContent(), dataBean.getDateline(), dataBean.getMember_face(), dataBean.getMember_name())
                                );
                            }
                        }
                    }
                    GoodsActComment.this.commentList.addAll(commentList);
                    goodsCommentAdapter.notifyDataSetChanged();
                    imageCommentAdapter.notifyDataSetChanged();
                }
                // An empty later page returns without changing visibility, so what was already
                // loaded stays on screen; an empty first page goes on to show the no-data text.
                if (hotComment.getData().size() == 0 && page != 1) {
                    return;
                }
                // Types 0 to 3 show either the list or the no-data text, depending on the comment
                // count; type 4 shows either the grid or the no-data text, depending on the image
                // count.
                if (type != 4) {
                    if (GoodsActComment.this.commentList.size() == 0) {
                        noData_tv.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        imageGrid.setVisibility(View.GONE);
                    } else {
                        noData_tv.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        imageGrid.setVisibility(View.GONE);
                    }
                } else {
                    if (imageCommentData.size() != 0) {
                        noData_tv.setVisibility(View.GONE);
                        imageGrid.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        imageGrid.setVisibility(View.GONE);
                        noData_tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void Errors(Throwable e) {

                    loadingDialog.dismiss();
                // On failure, the page step taken by load-more is undone so the same page is asked
                // for again next time; page 1 is never decremented.
                if (page > 1) page--;


            }
        });
    }

    @OnClick({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll})
    void changeTab(View view) {
        // Only the tapped tab stays selected.
        for (LinearLayout layout : tabLayoutList) {
            layout.setSelected(false);
        }
        view.setSelected(true);
        // Every tab restarts at page 1; for example, tapping poor_ll sets type 3 and requests page
        // 1 of type 3 into emptied lists.
        page = 1;
        switch (view.getId()) {
            case R.id.all_ll:
                type = 0;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                imageCommentData.clear();
                // The adapter of the view being hidden is notified at once. The list adapter is
                // also notified as each load starts.
                imageCommentAdapter.notifyDataSetChanged();
                loadComment( true);
                break;
            case R.id.good_ll:
                type = 1;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                imageCommentData.clear();
                imageCommentAdapter.notifyDataSetChanged();
                loadComment( true);

                break;
            case R.id.general_ll:
                type = 2;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                imageCommentData.clear();
                imageCommentAdapter.notifyDataSetChanged();
                loadComment( true);

                break;
            case R.id.poor_ll:
                type = 3;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                imageCommentData.clear();
                imageCommentAdapter.notifyDataSetChanged();
                loadComment( true);

                break;
            case R.id.image_ll:
                type = 4;
                // The image tab swaps which refresh layout is visible and loads with flag false.
                refresh.setVisibility(View.GONE);
                gridrefresh.setVisibility(View.VISIBLE);
                commentList.clear();
                imageCommentData.clear();
                goodsCommentAdapter.notifyDataSetChanged();
                loadComment( false);
                break;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onDestroyView() {
        // Nulling the lists and adapters here makes the pending runnables and the comment callback
        // hit their null checks instead of touching a destroyed view.
        tabLayoutList = null;
        unbindDrawables(listView);
        refresh = null;
        gridrefresh = null;
        unbindDrawables(imageGrid);
        imageCommentAdapter = null;
        imageCommentData = null;
        commentList = null;
        goodsCommentAdapter = null;
        super.onDestroyView();
    }
}
