/*
 * Unlike ChipsLayoutManager, every item is bound, measured and laid out on each layout pass, and
 * no view is recycled as it leaves the screen. scrollToPosition keeps the base LayoutManager's
 * empty body, so it does nothing here.
 */
package com.shiqu.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's fork of ChipsLayoutManager (com.shiqu.chipslayoutmanager), which no
 * registry serves: places items left to right in rows, starting a new row when the row is full, when
 * it holds maxViewsInRow items, or after an item the row breaker marks; children are centred in their
 * row, and the whole flow scrolls vertically.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_DEFAULT = 1;

    public interface IRowBreaker {
        /** True when the row ends after the item at position. */
        boolean isItemBreakRow(int position);
    }

    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private IRowBreaker rowBreaker;
    private int scrollOffset;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new StrategyBuilder(new ChipsLayoutManager());
    }

    public static class Builder {
        final ChipsLayoutManager manager;

        Builder(ChipsLayoutManager manager) {
            this.manager = manager;
        }

        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            manager.maxViewsInRow = max;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            manager.rowBreaker = breaker;
            return this;
        }

        /** Only horizontal rows are supported. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Rows are always packed from the start. */
        public StrategyBuilder setRowStrategy(int strategy) {
            return (StrategyBuilder) this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    public static class StrategyBuilder extends Builder {
        StrategyBuilder(ChipsLayoutManager manager) {
            super(manager);
        }

        /** The last row is laid out like the others. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        boolean breakNext = false;
        List<View> row = new ArrayList<>();
        List<int[]> boxes = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (!row.isEmpty() && (breakNext || x + w > right || row.size() >= maxViewsInRow)) {
                placeRow(row, boxes, y, rowHeight);
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            row.add(view);
            boxes.add(new int[]{x, w, h});
            x += w;
            rowHeight = Math.max(rowHeight, h);
            breakNext = rowBreaker != null && rowBreaker.isItemBreakRow(i);
        }
        placeRow(row, boxes, y, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Lays out one row; each box is {left, width, height} with margins. */
    private void placeRow(List<View> row, List<int[]> boxes, int top, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            int[] box = boxes.get(i);
            int t = top;
            if ((childGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) t += (rowHeight - box[2]) / 2;
            else if ((childGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) t += rowHeight - box[2];
            layoutDecoratedWithMargins(view, box[0], t, box[0] + box[1], t + box[2]);
        }
        row.clear();
        boxes.clear();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-scrollOffset, Math.min(dy, contentHeight - getHeight() - scrollOffset));
        if (delta == 0 || contentHeight <= getHeight()) return 0;
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
