/*
 * Feeds every list touch to a GestureDetector and looks up each single tap in the decoration's
 * header geometry. If the tap falls on a drawn header, it reports that header's view, its item
 * position and its header id.
 */
package com.privetia.tsinghuaeclass.widgets.section;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点击 SectionDecoration 画出的分组标题时回调 OnHeaderClickListener
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private OnHeaderClickListener listener;

    public RecyclerItemTouchListener(final RecyclerView recyclerView, final SectionDecoration decoration) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder(recyclerView, (int) e.getX(), (int) e.getY());
                // Taps outside every header are left to the list.
                if (position == -1) {
                    return false;
                }
                View header = decoration.getHeaderView(recyclerView, position);
                if (listener != null) {
                    // The header view comes from the decoration's cache, so it is the same view
                    // that was drawn.
                    listener.onHeaderClick(header, position, decoration.getHeaderId(position));
                }
                // Returning true makes onInterceptTouchEvent claim the tap's up event, so the row
                // under the header does not get the click.
                return true;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 点在标题上的单击被拦下，其余事件照常交给列表
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }
}
