/*
 * Groups rows by the adapter's header ids. getItemOffsets leaves room above the first row of each
 * group, and onDrawOver draws that group's header into the room, plus the header of the first
 * visible row pinned to the top. Header views are built, bound and measured once per id and cached
 * for drawing, offsets and hit tests, so clearCache() is needed when header content changes.
 * headerTop holds the pinning and push-up geometry that both onDrawOver and
 * findHeaderPositionUnder use.
 */
package com.privetia.tsinghuaeclass.widgets.section;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.privetia.tsinghuaeclass.widgets.stickyheader.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 StickyHeaderAdapter 的 headerId 分组画标题，当前最上面一组的标题吸顶
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id; a cached header keeps the binding of the first position it was created
     * for.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public SectionDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 数据整体变化后清掉缓存的标题
     */
    public void clearCache() {
        headerCache.clear();
    }

    private boolean hasHeader(int position) {
        long id = adapter.getHeaderId(position);
        if (id == NO_HEADER_ID) {
            return false;
        }
        // A row starts a group when its id differs from the row above; ids 1, 1, 2 give headers at
        // positions 0 and 2.
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header is measured to the list width inside its padding with free height, then
            // laid out at 0,0, so getHeight() is valid for offsets and drawing.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The reserved gap equals the header height, so the header fits above the row without
            // overlapping it.
            outRect.top = getHeader(parent, position).getHeight();
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == NO_HEADER_ID) {
                continue;
            }
            // The row at layout index 0 gets a header even in the middle of a group; this is the
            // pinned header.
            if (i == 0 || hasHeader(position)) {
                View header = getHeader(parent, position);
                int top = headerTop(parent, child, header, position, i);
                c.save();
                // Header coordinates start at 0,0, so the canvas is moved to the padding edge and
                // the computed top.
                c.translate(parent.getPaddingLeft(), top);
                header.draw(c);
                c.restore();
            }
        }
    }

    /**
     * 第一项的标题吸在顶部，下一组的标题顶上来时被推上去
     */
    private int headerTop(RecyclerView parent, View child, View header, int position, int layoutIndex) {
        int height = header.getHeight();
        // By default the header sits right above its row, in the gap left by getItemOffsets.
        int top = (int) child.getY() - height;
        if (layoutIndex == 0) {
            long id = adapter.getHeaderId(position);
            for (int i = 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != id
                        && hasHeader(nextPosition)) {
                    int nextTop = (int) next.getY() - getHeader(parent, nextPosition).getHeight();
                    // Pinned at 0 but pushed up by the next group's header: with a header height
                    // of 40 and the next header's top at 20, the result is min(0, 20 - 40) = -20.
                    return Math.min(Math.max(0, top), nextTop - height);
                }
            }
            // With no next group on screen, the header stays pinned at 0, or sits lower if its row
            // is lower.
            top = Math.max(0, top);
        }
        return top;
    }

    /**
     * 返回标题区域包含 (x, y) 的那一项的位置，没有时返回 -1
     */
    public int findHeaderPositionUnder(RecyclerView parent, int x, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == NO_HEADER_ID) {
                continue;
            }
            if (i == 0 || hasHeader(position)) {
                View header = getHeader(parent, position);
                int top = headerTop(parent, child, header, position, i);
                // Uses the same top as drawing, so hits match what is on screen; the first match
                // in layout order wins.
                if (y >= top && y < top + header.getHeight() && x >= parent.getPaddingLeft()
                        && x < parent.getPaddingLeft() + header.getWidth()) {
                    return position;
                }
            }
        }
        return -1;
    }

    public View getHeaderView(RecyclerView parent, int position) {
        return getHeader(parent, position);
    }

    public long getHeaderId(int position) {
        return adapter.getHeaderId(position);
    }
}
