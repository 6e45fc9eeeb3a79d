/*
 * Shows a list of comment images as tappable thumbnails. Each row holds one ImageView whose
 * picture Glide loads from the item's image URL. After a load succeeds, a tap stores the tapped
 * position and the whole list with Application.put, then opens ImageCommentActivity with a
 * slide-in animation. After a load fails, a tap retries it.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.ImageCommentActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.ImageCommentModel;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageCommentAdapter extends BaseAdapter {
    /**
     * Public and read again by the click handler, so the list passed on to the next screen is
     * whatever this field holds at tap time.
     */
    public ArrayList<ImageCommentModel> data = new ArrayList<ImageCommentModel>();
    private Context context;
    private LayoutInflater inflater;

    public ImageCommentAdapter(ArrayList<ImageCommentModel> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageCommentModel getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // New rows create a holder and store it in the tag. Recycled rows read it back, so holder
        // and tag must stay paired.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.image_coment_lay, viewGroup, false);
            holder.image = (ImageView) view.findViewById(R.id.image_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ImageCommentModel imageCommentModel = getItem(position);
        final ImageView imageView = holder.image;
        // Clears the click action left over from the row's previous item. Until this item's load
        // finishes, a tap does nothing.
        imageView.setOnClickListener(null);
        String image = imageCommentModel.getImage();
        setImage(imageView, AndroidUtils.TestImagePlun(image), position);
        return view;
    }

    class ViewHolder {
        ImageView image;
    }


    /**
     * Loads a thumbnail cropped to a square one fifth of the screen width (for example 216 px on a
     * 1080 px screen) with 10 px rounded corners. The listener sets the click action based on how
     * the load ends.
     */
    private void setImage(final ImageView imageView, final String imageUrl, final int position) {
        Glide.with(context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setImage(imageView, imageUrl, position);
                    }
                });
                // Returning false lets Glide still show the error drawable configured below.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The receiving screen is given the position and list through these two
                        // keys, not through Intent extras.
                        Application.put("CommentPosition", position);
                        Application.put("imageCommentList", data);
                        context.startActivity(new Intent(context, ImageCommentActivity.class));
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
                return false;
            }
        })
                .bitmapTransform(new CropTransformation(context, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 5, com.melrolio.app.txyzshop.application.Application.SCREEN_WIDTH / 5),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }
}
