/*
 * Footer for the pull-up layout that only changes its text with the pull. It shows a pull hint
 * below fraction 1 and a release hint at 1 or above. A loading text appears while the animation
 * runs, and the pull hint returns after finish or reset.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 商品页上拉底部：提示上拉/释放查看图文详情
 */
public class BottomView extends TextView implements IBottomView {

    public BottomView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(13);
        setText("上拉查看图文详情");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        setText(fraction < 1f ? "上拉查看图文详情" : "释放查看图文详情");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText("正在加载...");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // Reuses the pulling rule, so the text switches back to the pull hint as the fraction
        // drops below 1.
        onPullingUp(fraction, maxBottomHeight, bottomHeight);
    }

    @Override
    public void onFinish() {
        setText("上拉查看图文详情");
    }

    @Override
    public void reset() {
        setText("上拉查看图文详情");
    }
}
