/*
 * Fills a list of product comments for GoodsActivity, one row per entry of the supplied list. Each
 * row shows a star rating, the date, the author, the text, an optional shop reply and a horizontal
 * strip of gallery thumbnails. Rows are recycled through a ViewHolder kept in the view tag.
 * Thumbnails load through Glide, and each one's click action is set by the load result: open the
 * comment gallery on success, or retry the load on failure.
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotCommentAdapter extends BaseAdapter {
    private GoodsActivity goodsActivity;
    /**
     * Backs getCount, getItem and getView directly, so changes to this list appear only after the
     * adapter is refreshed.
     */
    private List<HotComment.DataBean> commentList;

    public HotCommentAdapter(GoodsActivity goodsActivity, List<HotComment.DataBean> commentList) {
        this.goodsActivity = goodsActivity;
        this.commentList = commentList;
    }


    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public HotComment.DataBean getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are list positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a new row is inflated and bound. A recycled row reuses the holder stored in its
        // tag, so tag and holder must stay paired.
        if (convertView == null) {
            convertView = goodsActivity.getLayoutInflater().inflate(R.layout.item_hot_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds thumbnails from the comment it showed before, so they are
        // cleared before the new ones are added.
        viewHolder.images_ll.removeAllViews();
        final HotComment.DataBean comment = commentList.get(position);

        initRatingbar(comment.getGrade(), viewHolder.images);
        // The dateline is formatted as a calendar date, for example 2023-05-01.
        viewHolder.time_tv.setText(AndroidUtils.toString(comment.getDateline(), "yyyy-MM-dd"));
        viewHolder.username_tv.setText(comment.getMember_name());
        viewHolder.content_tv.setText(comment.getContent());
        // A null or empty reply hides the reply line. GONE also frees the space it would take in
        // the row.
        if (comment.getReply() == null || comment.getReply().equals("")) {
            viewHolder.resphone_tv.setVisibility(View.GONE);
        } else {
            viewHolder.resphone_tv.setVisibility(View.VISIBLE);
            viewHolder.resphone_tv.setText("掌柜回复：" + comment.getReply());
        }
        // With no gallery, the whole scroll strip is hidden rather than left as an empty gap.
        if (comment.getGallery() != null && comment.getGallery().size() > 0) {
            viewHolder.images_hsv.setVisibility(View.VISIBLE);
            for (int i = 0; i < comment.getGallery().size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each thumbnail gets a 10 px margin on the left, top and right, and none at the
                // bottom.
                layoutParams.setMargins(10, 10, 10, 0);
                // Inflated without a parent, so the layout params passed to addView below decide
                // its size inside the strip.
                LinearLayout linearLayout = (LinearLayout) goodsActivity.getLayoutInflater().inflate(R.layout.item_post_comment_image, null);
                final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image_iv);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                viewHolder.images_ll.addView(linearLayout, layoutParams);
                final String imageUrl = AndroidUtils.TestImagePlun(comment.getGallery().get(i).getOriginal());
                // The gallery index is kept in the tag so the success click handler can open the
                // gallery at this picture.
                imageView.setTag(i);
                setImage(imageView, imageUrl, comment);
            }
        } else {
            viewHolder.images_hsv.setVisibility(View.GONE);
            viewHolder.images_ll.removeAllViews();
        }
        return convertView;
    }

    /**
     * Loads one thumbnail cropped to a square one tenth of the screen width (for example 108 px on
     * a 1080 px screen) with 10 px rounded corners. The listener replaces the view's click action
     * each time a load finishes.
     */
    private void setImage(final ImageView imageView, final String imageUrl, final HotComment.DataBean comment) {
        Glide.with(goodsActivity).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On failure, the error drawable is loaded with the same crop and corners so it
                // matches the other thumbnails.
                Glide.with(goodsActivity)
                        .load(R.drawable.image_error)
                        .bitmapTransform(new CropTransformation(goodsActivity, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 10, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 10),
                                new RoundedCornersTransformation(goodsActivity, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(imageView);
                // Tapping a failed thumbnail starts the same load again, which installs a new
                // listener.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setImage(imageView, imageUrl, comment);
                    }
                });
                // Returning false leaves the failure to Glide's normal handling, including the
                // error drawable set below.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gallery with the comment's image list, starting at the index
                        // stored in this view's tag.
                        goodsActivity.showCommentGallery(comment.getImages(), Integer.parseInt(imageView.getTag().toString()));
                    }
                });
                return false;
            }
        })
                .bitmapTransform(new CropTransformation(goodsActivity, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 10, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 10),
                        new RoundedCornersTransformation(goodsActivity, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    /**
     * Grade 1 fills the first star, grade 2 the first three, grade 3 all five, and any other value
     * fills none. The list must hold at least five views or get() throws.
     */
    private void initRatingbar(int grade, List<ImageView> images) {
        switch (grade) {
            case 1:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.start_normal);
                images.get(2).setImageResource(R.drawable.start_normal);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 2:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.star_selected);
                images.get(2).setImageResource(R.drawable.star_selected);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 3:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.star_selected);
                images.get(2).setImageResource(R.drawable.star_selected);
                images.get(3).setImageResource(R.drawable.star_selected);
                images.get(4).setImageResource(R.drawable.star_selected);
                break;
            default:
                images.get(0).setImageResource(R.drawable.start_normal);
                images.get(1).setImageResource(R.drawable.start_normal);
                images.get(2).setImageResource(R.drawable.start_normal);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
        }
    }


    /**
     * Holds the views of one comment row so getView can skip repeated lookups. It is filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.name_tv)
        TextView username_tv;
        @BindViews({R.id.sta_1, R.id.sta_2, R.id.sta_3, R.id.sta_4, R.id.sta_5})
        List<ImageView> images;
        @BindView(R.id.content_tv)
        TextView content_tv;
        @BindView(R.id.images_hsv)
        HorizontalScrollView images_hsv;
        @BindView(R.id.images_ll)
        LinearLayout images_ll;
        @BindView(R.id.resphone_tv)
        TextView resphone_tv;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
