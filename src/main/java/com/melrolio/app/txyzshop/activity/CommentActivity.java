/*
 * Lets the user rate one product awaiting review with one to five stars, write a comment of at
 * most 500 characters, attach up to 10 local images, and submit the result. The product is read
 * from the Application store under the key "comment". Each picked image is appended in the same
 * order to three places: its path to pashs, its multipart upload part to images, and its thumbnail
 * to images_ll. Because of that shared order, one child index of images_ll addresses all three. A
 * successful submit deletes the local image files, posts a sticky ConfirmOrderEvent and a
 * PostCommentEvent carrying the product, then closes the page; leaving after confirming the exit
 * dialog also deletes the files.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.event.PostCommentEvent;
import com.melrolio.app.txyzshop.image_utils.GildeRoundTransform;
import com.melrolio.app.txyzshop.model.GoodsComment;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.model.WaitComment;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OpenPhotoUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表评论页
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.images_ll)
    LinearLayout images_ll;
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.index)
    TextView index;

    @BindViews({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5})
    List<ImageView> starImageViewList;

    /**
     * Keeps count_tv showing how many of the 500 characters remain as the comment text changes.
     */
    TextWatcher textWatcher = new SimpleTextWatch();

    //上传图片
    private ArrayList<MultipartBody.Part> images = new ArrayList<>();
    //图片路径
    private ArrayList<String> pashs = new ArrayList<>();
    /**
     * Star rating sent with the comment; it starts at 5 and is overwritten by score() from the tag
     * of the clicked star.
     */
    private int score = 5;

    //清除文件
    private File clearFile;

    /**
     * Points at this activity so that the anonymous dialog callbacks have a context; it is set in
     * init() and cleared in onDestroy().
     */
    private CommentActivity activity;
    //待评价商品
    private WaitComment.DataBean.ProductListBean goods;

    @Override
    protected void initView() {
        init();
    }

    /*添加图片*/
    @OnClick(R.id.addImage_ll)
    void addImage() {
        // The limit is checked on the number of upload parts, so at most 10 images can be queued,
        // and the index label shows counts from "1/10" to "10/10".
        if (images.size() >= 10) {
            toastL("最多只能上传10张图片哟！");
            return;
        }
        //选取图片
        OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
            // Receives the path of the picked image and appends it to pashs, images and images_ll
            // in that order, so all three stay aligned by index.
            @Override
            public void getData(String data) {
                //添加到图片路径
                pashs.add(data);
                //构建上传文件
                File file = new File(data);
                // The whole file is sent as raw octet-stream bytes, in a form field named "images"
                // that carries the file's own name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("images", file.getName(), requestFile);
                images.add(body);

                //显示的图片大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                //设置间距
                params.setMargins(10, 10, 10, 0);
                // The item is inflated without a parent, and the margin params are applied only
                // when it is added to images_ll further down.
                final LinearLayout itemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_post_comment_image, null);
                ImageView image_iv = itemLayout.findViewById(R.id.image_iv);
                image_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getBaseContext(), ImageViewerActivity.class);//启动图片浏览器Activity
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imageList", pashs);
                        // The position of this thumbnail among the children of images_ll is looked
                        // up at click time, so it stays correct after earlier thumbnails are
                        // deleted.
                        bundle.putInt("imageIndex", images_ll.indexOfChild(itemLayout));    //被点击了哪个图片
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
                //显示删除按钮
                ImageView delete_iv = itemLayout.findViewById(R.id.delete_iv);
                delete_iv.setVisibility(View.VISIBLE);
                //删除按钮
                delete_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidUtils.createDialog("确认删除该配图?", activity, new AndroidUtils.DialogInterface() {
                            @Override
                            public void yes() {
                                //删除图片
                                images.remove(images_ll.indexOfChild(itemLayout));
                                //删除本地文件
                                File deleteFile = new File(pashs.remove(images_ll.indexOfChild(itemLayout)));
                                // The larger copy is expected in the external cache directory
                                // under the same name with a "big_" prefix; for a path ending in
                                // a.jpg, that file is big_a.jpg.
                                File deleteBigFile = new File(
                                        activity.getExternalCacheDir().getAbsolutePath() + "/big_" + deleteFile.getName());
                                deleteFile.delete();
                                deleteBigFile.delete();
                                images_ll.removeView(itemLayout);
                                // With images left the counter shows, for example, "2/10"; when
                                // the last image is removed the counter is hidden instead of
                                // showing "0/10".
                                if (images.size() > 0) {
                                    index.setText(images.size() + "/10");
                                } else {
                                    //隐藏张数
                                    index.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void no() {

                            }
                        });
                    }
                });
                // The thumbnail is center-cropped with rounded corners (radius argument 10), with
                // placeholder and error drawables shown while it loads or if loading fails.
                Glide.with(getBaseContext())
                        .load(data)
                        .centerCrop()
                        .transform(new GildeRoundTransform(getBaseContext(), 10))
                        .crossFade()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(image_iv);
                images_ll.addView(itemLayout, params);

                if (images.size() > 0) {
                    index.setVisibility(View.VISIBLE);
                    index.setText(images.size() + "/10");
                }
            }

            // Picker errors are ignored, so the lists and the thumbnail row stay as they were.
            @Override
            public void getError(Throwable data) {

            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        // Asks for confirmation first; only on yes are all locally picked image files deleted and
        // the page popped.
        AndroidUtils.createDialog("确定退出评论编辑页面？", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                //清除本地文件
                if (pashs.size() > 0) {
                    for (int i = 0; i < pashs.size(); i++) {
                        File file = new File(pashs.get(i));
                        file.delete();
                    }
                }
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    protected void init() {
        activity = this;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // Reads the product that CommentListActivity.comment() stored under the same "comment"
        // key.
        goods = (WaitComment.DataBean.ProductListBean) Application.get("comment", true);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("评价晒单");
        content_et.addTextChangedListener(textWatcher);
        // Applies the initial rating from the tag of the last (fifth) star, which also sets the
        // selected state of all five stars.
        score(starImageViewList.get(starImageViewList.size() - 1));
        Glide.with(this).load(goods.getGoods_image())
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(thumbnail_iv);
    }

    class SimpleTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the remaining character count; for example, 120 typed characters give
            // "380/500". The value is not clamped, so text over the limit shows a negative number
            // and is rejected in submit().
            count_tv.setText(String.format("%d", 500 - content_et.getText().length()) + "/500");
        }
    }

    @Override
    public void onBackPressed() {
        // Same flow as the back arrow: after confirmation, every path in pashs is deleted from
        // disk and the page closes.
        AndroidUtils.createDialog("确定退出评论编辑页面？", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                //清除本地文件
                if (pashs.size() > 0) {
                    for (int i = 0; i < pashs.size(); i++) {
                        File file = new File(pashs.get(i));
                        file.delete();
                    }
                }
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_post_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    public void initViewOper() {

    }

    @Override
    protected void onDestroy() {
        // Drops the references held by this activity; a network callback that arrives after this
        // must not read these fields, which is why submit() copies pashs and goods into locals.
        starImageViewList = null;
        images_ll = null;
        textWatcher = null;
        pashs = null;
        images = null;
        clearFile = null;
        activity = null;
        goods = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*评分*/
    @OnClick({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5})
    void score(ImageView starSelected) {
        // The rating comes from the star's view tag, parsed by AndroidUtils.toInt with 5 as its
        // second argument.
        score = AndroidUtils.toInt(starSelected.getTag().toString(), 5);
        // Stars up to the rating are selected and the rest are cleared; for example, a rating of 3
        // selects stars 1 to 3 and deselects stars 4 and 5.
        for (int i = 0; i < starImageViewList.size(); i++) {
            if ((i + 1) <= score) {
                starImageViewList.get(i).setSelected(true);
            } else {
                starImageViewList.get(i).setSelected(false);
            }
        }
    }

    /*提交*/
    @OnClick(R.id.submit_btn)
    void submit() {
        // Rejects any rating outside 1 to 5, since the switch below sets a grade only for those
        // values.
        if (score <= 0 || score > 5) {
            AndroidUtils.show("请选择您对此商品的评价!");
            return;
        }
        String content = content_et.getText().toString();
        if (AndroidUtils.isEmpty(content)) {
            AndroidUtils.show("请输入您的评论内容!");
            return;
        }

        // Enforces the same 500-character limit that count_tv displays.
        if (content.length() > 500) {
            AndroidUtils.show("评论内容不能超过500个字!");
            return;
        }
        GoodsComment goodsComment = new GoodsComment();
        goodsComment.setGoodsId(goods.getGoods_id());
        //评分
        switch (score) {
            case 1:
            case 2:
                goodsComment.setGrade(1);
                break;
            case 3:
            case 4:
                goodsComment.setGrade(2);
                break;
            case 5:
                goodsComment.setGrade(3);
                break;
        }
        goodsComment.setContent(content);
        //显示加载框
        MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        // Captures the lists in locals so that the success callback still has them after
        // onDestroy() nulls the fields.
        final ArrayList<String> postedPaths = pashs;
        final WaitComment.DataBean.ProductListBean postedGoods = goods;
        //发起请求
        DataUtils.postComment(goodsComment, images, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable error) {
                dialog.dismiss();
                toastL(error.getMessage());
            }

            @Override
            public void Success(ToCart data) {
                dialog.dismiss();
                AndroidUtils.show("发表评论成功!");
                //发送评论成功通知
                EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                //清除本地文件
                if (postedPaths.size() > 0) {
                    for (int i = 0; i < postedPaths.size(); i++) {
                        File file = new File(postedPaths.get(i));
                        file.delete();
                    }
                }
                //再弄个事件回调给订单评论列表
                EventBus.getDefault().post(new PostCommentEvent(postedGoods));
                popActivity();
            }
        });
    }
}
