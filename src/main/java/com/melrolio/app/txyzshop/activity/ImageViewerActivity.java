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
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageViewerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popActivity();
                    }
                });
                Glide.with(ImageViewerActivity.this).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("imageIndex", 0));
    }
}
