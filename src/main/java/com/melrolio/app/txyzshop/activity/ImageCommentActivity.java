package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.ImageCommentModel;

import java.util.ArrayList;

/**
 * 晒图评论浏览：图片和对应的评论内容，点击图片关闭
 */
public class ImageCommentActivity extends BaseActivity {
    @BindView(R.id.image_comment_pager)
    ViewPager viewPager;
    @BindView(R.id.image_comment_content)
    TextView content_tv;

    private ArrayList<ImageCommentModel> comments;

    @Override
    protected int getLay() {
        return R.layout.activity_image_comment;
    }

    @Override
    protected void initView() {

    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        comments = (ArrayList<ImageCommentModel>) Application.get("imageCommentList", true);
        if (comments == null) {
            comments = new ArrayList<>();
        }
    }

    @Override
    protected void initOper() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return comments.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageCommentActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popActivity();
                    }
                });
                Glide.with(ImageCommentActivity.this).load(comments.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showComment(position);
            }
        });
        Object position = Application.get("CommentPosition", true);
        int index = position == null ? 0 : (int) position;
        viewPager.setCurrentItem(index);
        showComment(index);
    }

    private void showComment(int position) {
        if (position < comments.size()) {
            ImageCommentModel comment = comments.get(position);
            content_tv.setText(comment.getMember_name() + "：" + comment.getContent());
        }
    }
}
