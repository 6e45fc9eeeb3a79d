/*
 * Fills a list of product comments on a goods page. For each comment it sets star icons from the
 * grade, the formatted time, the member name, the text, an optional shop reply and the member's
 * face. It then adds one thumbnail per attached image to a horizontal strip. Thumbnails load
 * through Glide, cropped to a seventh of the screen width with rounded corners. After a failed
 * load a tap retries, and after a successful one a tap opens the activity's gallery at that
 * image's index.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.HotComment;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsCommentAdapter extends BaseAdapter {
    /**
     * Typed as GoodsActivity rather than a plain Context because thumbnail taps call its
     * showCommentGallery.
     */
    private GoodsActivity context;
    /**
     * Public and read on every call, including inside image click handlers at tap time, so changes
     * to it affect rows already drawn.
     */
    public List<HotComment.DataBean> commentList;


    public GoodsCommentAdapter(GoodsActivity context, List<HotComment.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Clears thumbnails left by whatever comment this recycled row showed before; without it
        // images from several comments would pile up.
        viewHolder.images_ll.removeAllViews();
        HotComment.DataBean dataBean = commentList.get(position);

        initRatingBar(dataBean.getGrade(),viewHolder.images);

        viewHolder.time_tv.setText(AndroidUtils.toString(dataBean.getDateline(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.username_tv.setText(dataBean.getMember_name());
        viewHolder.content_tv.setText(dataBean.getContent());
        // A null or empty reply hides the reply line; otherwise it is shown after a prefix label.
        // Visibility is set in both branches because rows are reused.
        if (dataBean.getReply() == null || dataBean.getReply().equals("")) {
            viewHolder.resphone_tv.setVisibility(View.GONE);
        } else {
            viewHolder.resphone_tv.setVisibility(View.VISIBLE);
            viewHolder.resphone_tv.setText("掌柜回复："+dataBean.getReply());
        }


        // The face address passes through AndroidUtils.TestImagePlun before loading; if the load
        // fails, the default comment face drawable is shown.
        Glide.with(context).load(AndroidUtils.TestImagePlun(dataBean.getMember_face())).centerCrop().crossFade().error(R.drawable.comment_face_default).into(viewHolder.face_iv);

        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            viewHolder.images_hsv.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataBean.getImages().size(); i++) {
                // Each thumbnail gets a 15 pixel right margin so the images are spaced apart in
                // the strip.
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParam.setMargins(0, 0, 15, 0);
                LinearLayout linearLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.goods_comment_imageview, null);
                final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image_iv);
                viewHolder.images_ll.addView(linearLayout, linearParam);
                final String url = AndroidUtils.TestImagePlun(dataBean.getImages().get(i));
                // setImage runs before the tag is set, but the index tag is read only later when
                // the image is tapped, so this order works.
                setImage(imageView, url, position);
                // The tag holds the image's index in the comment's image list, which is passed
                // with that list to showCommentGallery.
                imageView.setTag(i);
            }
        } else {
            viewHolder.images_hsv.setVisibility(View.GONE);
            viewHolder.images_ll.removeAllViews();
        }
        return convertView;
    }



    // 加载失败时点击重新加载，加载成功后点击打开图片浏览
    private void setImage(final ImageView imageView, final String url, final int position) {

        // Both callbacks return false so Glide still applies its own error drawable or sets the
        // loaded image; they only change what a tap does.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retrying calls setImage again with the same view, url and position,
                        // which starts a fresh load and sets up new listeners.
                        setImage(imageView, url, position);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The comment is looked up by position at tap time, so the gallery gets
                        // the current list entry's images.
                        context.showCommentGallery(commentList.get(position).getImages(), (Integer) imageView.getTag());
                    }
                });
                return false;
            }
        })
                .bitmapTransform(new CropTransformation(context, Application.SCREEN_WIDTH / 7, Application.SCREEN_WIDTH / 7), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);
    }

    /**
     * @description 根据评分绑定星级
     */
    private void initRatingBar(int point, List<ImageView> rb){
        // Only grades 1, 2 and 3 have cases; any other value, including 0 or anything above 3,
        // leaves all five stars unlit. Every branch sets all five icons, so a recycled row keeps
        // no stars from its previous comment.
        switch(point) {
            case 1:
                rb.get(0).setImageResource(R.drawable.star_selected);
                rb.get(1).setImageResource(R.drawable.start_normal);
                rb.get(2).setImageResource(R.drawable.start_normal);
                rb.get(3).setImageResource(R.drawable.start_normal);
                rb.get(4).setImageResource(R.drawable.start_normal);
                break;

            case 2:
                rb.get(0).setImageResource(R.drawable.star_selected);
                rb.get(1).setImageResource(R.drawable.star_selected);
                rb.get(2).setImageResource(R.drawable.star_selected);
                rb.get(3).setImageResource(R.drawable.start_normal);
                rb.get(4).setImageResource(R.drawable.start_normal);
                break;

            case 3:
                rb.get(0).setImageResource(R.drawable.star_selected);
                rb.get(1).setImageResource(R.drawable.star_selected);
                rb.get(2).setImageResource(R.drawable.star_selected);
                rb.get(3).setImageResource(R.drawable.star_selected);
                rb.get(4).setImageResource(R.drawable.star_selected);
                break;

            default:
                rb.get(0).setImageResource(R.drawable.start_normal);
                rb.get(1).setImageResource(R.drawable.start_normal);
                rb.get(2).setImageResource(R.drawable.start_normal);
                rb.get(3).setImageResource(R.drawable.start_normal);
                rb.get(4).setImageResource(R.drawable.start_normal);
                break;

        }
    }

    static class ViewHolder {
        @BindView(R.id.content_tv)
        TextView content_tv;//评论
        @BindView(R.id.face_iv)
        CircleImageView face_iv;//头像
        @BindView(R.id.images_hsv)
        HorizontalScrollView images_hsv;//图片
        @BindView(R.id.images_ll)
        LinearLayout images_ll;//图片ll
        @BindView(R.id.time_tv)
        TextView time_tv;//时间
        @BindView(R.id.name_tv)
        TextView username_tv;//用户名

        @BindView(R.id.resphone_tv)
        TextView resphone_tv;//掌柜回复

        /**
         * Order matters: initRatingBar addresses the stars by index 0 to 4, matching sta_1 to
         * sta_5.
         */
        @BindViews({R.id.sta_1,R.id.sta_2,R.id.sta_3,R.id.sta_4,R.id.sta_5})
        List<ImageView> images;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
