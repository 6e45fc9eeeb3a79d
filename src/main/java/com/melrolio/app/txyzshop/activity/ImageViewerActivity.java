/*
 * Full-screen image browser driven by the intent. initData reads the URL list from "imageList" and
 * uses an empty list when it is absent. initOper installs the pager adapter and opens the page
 * given by "imageIndex", which defaults to 0, and every page closes the screen when tapped. The
 * nested ImagePagerAdapter is package-visible, and ImageCommentActivity also uses it with its own
 * list and click handler.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：bundle "imageList"（图片地址）和 "imageIndex"（起始位置），点击图片关闭
 */
public class ImageViewerActivity extends BaseActivity {
    @BindView(R.id.image_viewer_pager)
    ViewPager viewPager;

    private ArrayList<String> images;

    @Override
    protected int getLay() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        images = getIntent().getStringArrayListExtra("imageList");
        if (images == null) {
            images = new ArrayList<>();
        }
    }

    @Override
    protected void initOper() {
        viewPager.setAdapter(new ImagePagerAdapter(images, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        }));
        // ViewPager clamps an index beyond the list to the last page; with an empty list there is
        // no page to show.
        viewPager.setCurrentItem(getIntent().getIntExtra("imageIndex", 0));
    }

    /**
     * 一页一张全屏图片，点击时交给 onClick
     */
    static class ImagePagerAdapter extends PagerAdapter {
        /**
         * Holds the caller's list reference, and the count and every page read it directly, so
         * after a change to that list notifyDataSetChanged must be called.
         */
        private final List<String> urls;
        private final View.OnClickListener onClick;

        ImagePagerAdapter(List<String> urls, View.OnClickListener onClick) {
            this.urls = urls;
            this.onClick = onClick;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the ImageView returned by instantiateItem, so an
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is made for each page and is not reused; destroyItem removes it when the
            // pager drops that page.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(onClick);
            // Glide caches both the source and the resized image on disk, shows the loading
            // drawable until the image arrives, and shows the error drawable if loading fails.
            Glide.with(container.getContext()).load(urls.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
