/*
 * Shows a screen for rating a finished order, with three rows of five stars that score
 * description, logistics and service, plus per-product comment entries rendered by a
 * CommentGoodsAdapter. initView groups the star views into arrays, and initData loads the order
 * and builds the adapter. initOper uses both the arrays and the adapter, so those two steps must
 * have run first. Star taps write the chosen score into one PostCommentModel. confirm checks the
 * scores, adds the adapter's per-product results to that model, sends it, and on success posts two
 * EventBus events and closes the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.CommentGoodsAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.UpOrderEvent;
import com.melrolio.app.txyzshop.image_utils.PostCommentModel;
import com.melrolio.app.txyzshop.model.CommentGoodsModel;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class PostCommentActivity extends BaseActivity {
    @BindView(R.id.post_comment_goods_lay)
    LinearLayout post_comment_goods_lay;
    /**
     * Collects the three shop scores, the order number and the per-product comments sent by
     * confirm; confirm treats a shop score of 0 as not given.
     */
    PostCommentModel postData = new PostCommentModel();
    @BindView(R.id.post_comment_describe_star1)
    ImageView post_comment_describe_star1;
    @BindView(R.id.post_comment_describe_star2)
    ImageView post_comment_describe_star2;
    @BindView(R.id.post_comment_describe_star3)
    ImageView post_comment_describe_star3;
    @BindView(R.id.post_comment_describe_star4)
    ImageView post_comment_describe_star4;
    @BindView(R.id.post_comment_describe_star5)
    ImageView post_comment_describe_star5;
    @BindView(R.id.post_comment_describe_hint_tv)
    TextView post_comment_describe_hint_tv;
    @BindView(R.id.post_comment_logistics_star1)
    ImageView post_comment_logistics_star1;
    @BindView(R.id.post_comment_logistics_star2)
    ImageView post_comment_logistics_star2;
    @BindView(R.id.post_comment_logistics_star3)
    ImageView post_comment_logistics_star3;
    @BindView(R.id.post_comment_logistics_star4)
    ImageView post_comment_logistics_star4;
    @BindView(R.id.post_comment_logistics_star5)
    ImageView post_comment_logistics_star5;
    @BindView(R.id.post_comment_logistics_hint_tv)
    TextView post_comment_logistics_hint_tv;
    @BindView(R.id.post_comment_service_star1)
    ImageView post_comment_service_star1;
    @BindView(R.id.post_comment_service_star2)
    ImageView post_comment_service_star2;
    @BindView(R.id.post_comment_service_star3)
    ImageView post_comment_service_star3;
    @BindView(R.id.post_comment_service_star4)
    ImageView post_comment_service_star4;
    @BindView(R.id.post_comment_service_star5)
    ImageView post_comment_service_star5;
    @BindView(R.id.post_comment_service_hint_tv)
    TextView post_comment_service_hint_tv;
    /**
     * Each array holds one row's five stars in display order, so index i is star i+1; star() fills
     * the row by this index.
     */
    ImageView[] describeArray, logisticsArray, serviceArray;
    MyOrder order;
    CommentGoodsAdapter adapter;

    @Override
    protected int getLay() {
        return R.layout.post_comment_lay;
    }

    @Override
    protected void initView() {
        describeArray = new ImageView[]{post_comment_describe_star1, post_comment_describe_star2, post_comment_describe_star3, post_comment_describe_star4, post_comment_describe_star5};
        logisticsArray = new ImageView[]{post_comment_logistics_star1, post_comment_logistics_star2, post_comment_logistics_star3, post_comment_logistics_star4, post_comment_logistics_star5};
        serviceArray = new ImageView[]{post_comment_service_star1, post_comment_service_star2, post_comment_service_star3, post_comment_service_star4, post_comment_service_star5};
    }

    @Override
    protected void initData() {
        // The order comes from application-wide storage under "CommentData"; a null result would
        // make the next line throw.
        order = (MyOrder) Application.get("CommentData", true);
        postData.setOrder_sn(order.getSn());
        // The adapter gets the order's product list and the layout it will add per-product entries
        // into.
        adapter = new CommentGoodsAdapter(order.getProductList(), post_comment_goods_lay, PostCommentActivity.this);
    }

    @Override
    protected void initOper() {
        for (final ImageView imageView : describeArray) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The star's tag must be a numeric string, for example "3" for the third star;
                    // a missing or non-numeric tag makes Integer.valueOf throw.
                    int g = Integer.valueOf((String) imageView.getTag());
                    postData.setShop_desccredit(g);
                    star(describeArray, g, post_comment_describe_hint_tv);
                }
            });
        }

        for (final ImageView imageView : logisticsArray) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tag rule as the description row; the grade goes into the delivery
                    // score.
                    int g = Integer.valueOf((String) imageView.getTag());
                    postData.setShop_deliverycredit(g);
                    star(logisticsArray, g, post_comment_logistics_hint_tv);
                }
            });
        }

        for (final ImageView imageView : serviceArray) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int g = Integer.valueOf((String) imageView.getTag());
                    postData.setShop_servicecredit(g);
                    star(serviceArray, g, post_comment_service_hint_tv);
                }
            });
        }

        // Runs after the listeners are attached, so the per-product entries appear once the screen
        // is fully wired.
        adapter.render();
    }

    @OnClick(R.id.post_comment_back)
    void back() {
        popActivity();
    }

    @OnClick(R.id.post_comment_confirm)
    void confirm() {
        // All three shop scores must be nonzero before the per-product comments are checked or
        // anything is sent.
        if (postData.getShop_deliverycredit() != 0 && postData.getShop_desccredit() != 0 && postData.getShop_servicecredit() != 0) {
            for (CommentGoodsModel m : adapter.getResult()) {
                // Products graded 1 or 2 need text; for example grade 2 with empty content shows
                // the warning and nothing is sent. The content is not trimmed, so text of only
                // spaces passes.
                if (m.getGrade() < 3) {
                    if (m.getContent() == null || m.getContent().equals("")) {
                        AndroidUtils.show("中差评时，必须填写评价内容!");
                        return;
                    }
                }
            }

            postData.setComments(adapter.getResult());//评论数据就生成好了！
            // Shows the loading indicator; onError and onNext each dismiss it.
            txyzshopLoadShow();
            //提交推送数据
            DataUtils.API_SERVICE.postComment(postData)
                    .compose(ThreadFromUtils.defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        // Does nothing, because onNext and onError already handle the indicator
                        // and the outcome.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            txyzshopLoadDismiss();
                            // On failure the screen stays open with postData intact, so the user
                            // can tap confirm again.
                            AndroidUtils.show("发布评论失败，请重试！");
                        }

                        @Override
                        public void onNext(ToCart toCart) {
                            txyzshopLoadDismiss();
                            AndroidUtils.show("发表评论成功!");
                            // Both events are posted before the screen closes, so their
                            // subscribers are notified while this activity still exists.
                            EventBus.getDefault().post(new ConfirmOrderEvent(true));//提交到事件中心
                            EventBus.getDefault().post(new UpOrderEvent());
                            popActivity();
                        }
                    });
        } else {
            AndroidUtils.show("必须对店铺评价");
        }
    }

    /**
     * Sets the row's label for grades 1 to 5 and shows the first grade stars as selected. For
     * example, grade 3 selects indices 0, 1 and 2 and resets 3 and 4. A grade outside 1 to 5
     * leaves the label unchanged.
     */
    private void star(ImageView[] array, int grade, TextView textView) {
        switch (grade) {
            case 1:
                textView.setText("非常差");
                break;
            case 2:
                textView.setText("差");
                break;
            case 3:
                textView.setText("一般");
                break;
            case 4:
                textView.setText("好");
                break;
            case 5:
                textView.setText("非常好");
                break;
        }
        // Every star is reset on each call, so choosing a lower grade after a higher one clears
        // the extra stars.
        for (int i = 0; i < array.length; i++) {
            if (i < grade) {
                array[i].setImageResource(R.mipmap.comment_star_select);
            } else {
                array[i].setImageResource(R.mipmap.comment_star_nomal);
            }
        }
    }
}
