/*
 * Stacks a header spinner, the content child and a footer spinner vertically, with the content
 * taking all remaining height. Touches pass through to the content until a vertical pull past the
 * touch slop at one of its ends is intercepted. onTouchEvent then moves the content by half the
 * pull and, on release, starts a refresh or a load-more if the pull was long enough. The
 * refreshing and loadingMore flags allow only one operation at a time, until the matching complete
 * method clears its flag.
 */
package com.privetia.tsinghuaeclass.widgets.easyrefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh and load-more around one scrolling child (declared in the layout). Pulling the
 * child down at its top starts a refresh; pulling it up at its bottom, or scrolling a RecyclerView
 * to its end, loads more. Each shows a spinner until refreshComplete() / loadMoreComplete().
 */
public class EasyRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private View content;
    private OnRefreshListener listener;
    private boolean enablePullToRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The spinners are only created here. They are added in onFinishInflate, so the inflated
        // content child is found at index 0 first.
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // Height 0 with weight 1 makes the content fill the space the two spinners leave.
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Index 0 puts the header above the content; the footer is appended after it.
        addView(header, 0, params);
        addView(footer, new LayoutParams(params));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires while scrolling down once the list cannot move further down; the
                    // loadingMore check in startLoadMore drops repeated calls during one scroll.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** Ends a refresh: the header spinner goes away. */
    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /** Ends a load-more: the footer spinner goes away. */
    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    private void startRefresh() {
        // Does nothing when there is no listener, when refresh is disabled, or while either
        // operation runs, so the listener never gets two overlapping requests.
        if (listener == null || !enablePullToRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        listener.onRefresh();
    }

    private void startLoadMore() {
        if (listener == null || !enableLoadMore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        listener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is the reference for all later distances, both here and in
            // onTouchEvent.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loadingMore) {
            float dy = ev.getY() - downY;
            // With a slop of 8 px, moving 10 px down while the content is at its top intercepts
            // for refresh, and moving 10 px up at its bottom intercepts for load-more.
            return (dy > touchSlop && enablePullToRefresh && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The content follows at half the finger distance, so a 100 px pull moves it 50
                // px.
                content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                content.setTranslationY(0);
                // A release needs a pull of three times the slop (24 px with a slop of 8) with the
                // content still at the matching end; shorter pulls just snap back.
                if (dy > touchSlop * 3 && !content.canScrollVertically(-1)) {
                    startRefresh();
                } else if (dy < -touchSlop * 3 && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                break;
            default:
                break;
        }
        // Always consumes the event, so the up event of an intercepted pull arrives here.
        return true;
    }
}
