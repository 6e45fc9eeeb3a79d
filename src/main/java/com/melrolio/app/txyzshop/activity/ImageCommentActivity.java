/*
 * Shows a pager of review photos with the reviewer's name and text for the photo on screen, and
 * tapping a photo closes the screen. initData takes the review list from the shared Application
 * store under "imageCommentList", falling back to an empty list. initOper builds the page URLs
 * from that list, wires page changes to showComment and opens the page stored under
 * "CommentPosition". List index and pager position match, so page n shows review n.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.ImageCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒图评论浏览：图片和对应的评论内容，点击图片关闭
 */
public class ImageCommentActivity extends BaseActivity {
    @BindView(R.id.image_comment_pager)
    ViewPager viewPager;
    @BindView(R.id.image_comment_content)
    TextView content_tv;

    /**
     * Set in initData and not null after it; initOper and showComment read it without a null
     * check, so they depend on initData having run first.
     */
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
        List<String> images = new ArrayList<>();
        for (ImageCommentModel comment : comments) {
            images.add(comment.getImage());
        }
        // Reuses the viewer's adapter, so each page is a fitted image whose click closes this
        // screen.
        viewPager.setAdapter(new ImageViewerActivity.ImagePagerAdapter(images, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        }));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showComment(position);
            }
        });
        // When present, the stored position must be an Integer or the cast below fails; when
        // missing, the pager starts at page 0.
        Object position = Application.get("CommentPosition", true);
        int index = position == null ? 0 : (int) position;
        viewPager.setCurrentItem(index);
        // Called directly because selecting page 0 on a fresh pager is not reported as a page
        // change, so onPageSelected would not fill the text.
        showComment(index);
    }

    private void showComment(int position) {
        // A position past the end, such as 5 with three reviews, leaves the text as it was.
        if (position < comments.size()) {
            ImageCommentModel comment = comments.get(position);
            content_tv.setText(comment.getMember_name() + "：" + comment.getContent());
        }
    }
}
