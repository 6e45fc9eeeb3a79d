// Stand-in for the TwinklingRefreshLayout library: holds one content child; pulling it down refreshes, pulling it up loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Moves the content, header and footer by setting their translation directly, so a pull, a release
 * and a finish take effect at once, whereas the library animates the header and footer back and
 * into the refresh position.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView headerView;
    private IBottomView bottomView;
    private float headerHeight;
    private float bottomHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private RefreshListenerAdapter listener;
    private float downY;
    private float offset;
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 80 * density;
        bottomHeight = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (this.headerView != null) {
            removeView(this.headerView.getView());
        }
        this.headerView = headerView;
        addView(headerView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, Gravity.TOP));
        setOffset(offset);
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        addView(bottomView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM));
        setOffset(offset);
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
        if (headerView != null) {
            headerView.getView().getLayoutParams().height = (int) headerHeight;
            headerView.getView().requestLayout();
        }
        setOffset(offset);
    }

    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
        if (bottomView != null) {
            bottomView.getView().getLayoutParams().height = (int) bottomHeight;
            bottomView.getView().requestLayout();
        }
        setOffset(offset);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Shows the header and tells the listener to refresh, as a full pull-down does. */
    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        setOffset(headerHeight);
        if (headerView != null) {
            headerView.startAnim(headerHeight * 2, headerHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Shows the footer and tells the listener to load more, as a full pull-up does. */
    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        setOffset(-bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(bottomHeight * 2, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView == null) {
            setOffset(0);
            return;
        }
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!refreshing) {
                    setOffset(0);
                    headerView.reset();
                }
            }
        });
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        setOffset(0);
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(offset - headerHeight);
        }
        if (bottomView != null) {
            bottomView.getView().setTranslationY(offset + bottomHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content() == null || refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0 && enableRefresh) {
                    setOffset(Math.min(dy, headerHeight * 2));
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headerHeight, headerHeight * 2, headerHeight);
                    }
                } else if (dy < 0 && enableLoadmore) {
                    setOffset(Math.max(dy, -bottomHeight * 2));
                    if (bottomView != null) {
                        bottomView.onPullingUp(-offset / bottomHeight, bottomHeight * 2, bottomHeight);
                    }
                } else {
                    setOffset(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= headerHeight) {
                    startRefresh();
                } else if (offset <= -bottomHeight) {
                    startLoadMore();
                } else {
                    if (offset > 0 && headerView != null) {
                        headerView.onPullReleasing(offset / headerHeight, headerHeight * 2, headerHeight);
                    } else if (offset < 0 && bottomView != null) {
                        bottomView.onPullReleasing(-offset / bottomHeight, bottomHeight * 2, bottomHeight);
                    }
                    setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
