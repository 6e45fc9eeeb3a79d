/*
 * Header for the pull-down layout whose text follows the pull. It shows a pull hint below fraction
 * 1, a release hint at 1 or above, and a returning text while the animation runs. With showText
 * false none of these texts are set, and the header stays blank.
 */
package com.melrolio.app.txyzshop.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 商品页下拉头部：提示下拉/释放返回商品详情；showText为false时不显示文字
 */
public class HeadView extends TextView implements IHeaderView {

    private boolean showText;

    public HeadView(Context context) {
        this(context, true);
    }

    public HeadView(Context context, boolean showText) {
        super(context);
        this.showText = showText;
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(13);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        if (showText) {
            setText(fraction < 1f ? "下拉返回商品详情" : "释放返回商品详情");
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Same rule as pulling, so the hint reverts as the fraction falls back under 1.
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if (showText) {
            setText("正在返回...");
        }
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Calls back at once, because the header has no finishing animation of its own.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        // Clears the text even when showText is true, so the header stays blank until the next
        // pull.
        setText("");
    }
}
