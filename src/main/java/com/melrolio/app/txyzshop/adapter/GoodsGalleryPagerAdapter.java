/*
 * Each gallery entry becomes one page: an ImageView is built in code and the entry's big image is
 * loaded into it through Glide. The outcome of that load decides what a click on the page does. A
 * loaded page calls back into the owning GoodsActivity with the page position. A failed page
 * starts the load again. The view itself is returned as the page key, so instantiateItem,
 * isViewFromObject and destroyItem all work on that same ImageView.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.model.GoodsGallery;

import java.util.List;

public class GoodsGalleryPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so the page count always follows whatever list the caller passed in.
     */
    private List<GoodsGallery.DataBean> galleryList;
    /**
     * Typed as GoodsActivity rather than Context because the success click handler calls
     * showGalleryViewer on it.
     */
    private GoodsActivity context;

    public GoodsGalleryPagerAdapter(List<GoodsGallery.DataBean> images, GoodsActivity context) {
        this.galleryList = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per list entry; an empty list gives a pager with no pages.
        return galleryList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the ImageView itself as the
        // key object.
        return arg0 == ((View) arg1);
    }

    // On failure a click retries the load; on success a click opens the gallery viewer
    private void setimage(ImageView imageView, String url, int position){
        // Glide is given the activity, so the request is tied to that activity's lifecycle. It
        // shows the image_loading placeholder first, then a 0.1-size thumbnail, and finally the
        // full image with a cross-fade. Both callbacks replace the click listener of the same
        // ImageView, so each load result overrides what the last one set.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setimage(imageView, url, position);
                    }
                });
                // Returning false lets Glide still show the image_error drawable. The page stays
                // tappable for a retry, and the retry runs setimage again against the same view.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.showGalleryViewer(position);
                    }
                });
                // Returning false leaves Glide to put the drawable into the view itself.
                return false;
            }
        })
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .thumbnail(0.1f)
                .into(imageView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The position is passed through so a click opens the viewer at this same index.
        setimage(image, galleryList.get(position).getBig(), position);

        container.addView(image, 0);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
