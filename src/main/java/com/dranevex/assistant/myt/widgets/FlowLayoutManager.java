/*
 * Places every adapter item on each layout pass, with no scrolling and no recycling of off-screen
 * items. A cursor (left, top) moves along the line, and lineHeight keeps the tallest item of the
 * current line so the next line starts below it.
 */
package com.dranevex.assistant.myt.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

// Lays items out left to right, starting a new line where the next one no longer fits.
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure, RecyclerView runs onLayoutChildren while measuring, so a wrap_content
        // height follows the number of lines.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first lets getViewForPosition take the previous pass's views back
        // from scrap instead of adding them twice.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // Example with width 300, no padding and items 120 px wide: the third starts at 240,
            // 240 + 120 > 300, so it moves to a new line. The left > padding check keeps an item
            // wider than the line on its own line instead of skipping lines forever.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            left += width;
            // A line is as high as its tallest item, margins included.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
