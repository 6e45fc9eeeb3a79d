// Stand-in for the TwinklingRefreshLayout library: the refresh header a layout shows above its content.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** Called when refreshing ends; call animEndListener.onAnimEnd() once the header is done. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
