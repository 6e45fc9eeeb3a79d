// Stand-in for the TwinklingRefreshLayout library: told when a header has finished its end animation.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
