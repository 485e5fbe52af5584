/*
 * getItemOffsets reserves space around each cell from its row and column, and onDraw paints
 * exactly that reserved space in one color, so the lines are the offsets themselves. The span
 * count comes from getSpanCount, which a subclass can override. The constructor is protected, so
 * code outside this package builds one through Builder or a subclass.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranevex.assistant.myt.R;

/**
 * Lines between the cells of a grid: horizontal ones horizontalSpan px high between rows,
 * vertical ones verticalSpan px wide between columns, and along the outer edges when asked.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showHorizontalEdge;
    private final boolean showVerticalEdge;
    private final Paint paint = new Paint();

    protected DividerItemDecoration(Context context, int horizontalSpan, int verticalSpan, boolean showHorizontalEdge, boolean showVerticalEdge) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showHorizontalEdge = showHorizontalEdge;
        this.showVerticalEdge = showVerticalEdge;
        paint.setColor(ContextCompat.getColor(context, R.color.gray_e9));
    }

    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item is its own row.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // Example with 7 items and 3 columns: item 5 is row 1, column 2, and lastRow is 6 / 3 = 2.
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (state.getItemCount() - 1) / spanCount;
        // Each column takes an equal share of the vertical lines, so the cells stay equally wide.
        if (showVerticalEdge) {
            // With outer edges, 3 columns and verticalSpan 3, columns get (left, right) of (3,1),
            // (2,2), (1,3): each cell loses 4 px, and neighbours add up to 3 px between them.
            outRect.left = verticalSpan - column * verticalSpan / spanCount;
            outRect.right = (column + 1) * verticalSpan / spanCount;
        } else {
            // Without outer edges, the same grid gives (0,2), (1,1), (2,0): each cell loses 2 px,
            // the outer sides get nothing, and neighbours still add up to 3 px; integer division
            // rounds down when the span is not a multiple of the column count.
            outRect.left = column * verticalSpan / spanCount;
            outRect.right = verticalSpan - (column + 1) * verticalSpan / spanCount;
        }
        // Only the first row gets a top line, and only when the horizontal edge is asked for.
        outRect.top = showHorizontalEdge && row == 0 ? horizontalSpan : 0;
        // Every row but the last gets a bottom line, and the last gets one too when the horizontal
        // edge is shown; with no items, lastRow is 0.
        outRect.bottom = row < lastRow || showHorizontalEdge ? horizontalSpan : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // One Rect is reused for all children to avoid allocating per child on each draw.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds add the offsets from getItemOffsets and the margins to the
            // child, so the area between them and the child's edges is the space to paint.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The left and right strips run the full decorated height, so they fill the corners;
            // the top and bottom strips span only the child's width.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    /**
     * Spans left unset stay 0 and edges stay false, so no line is drawn there.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private boolean showHorizontalEdge;
        private boolean showVerticalEdge;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(int verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setShowHorizontalEdge(boolean showHorizontalEdge) {
            this.showHorizontalEdge = showHorizontalEdge;
            return this;
        }

        public Builder setShowVerticalEdge(boolean showVerticalEdge) {
            this.showVerticalEdge = showVerticalEdge;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(context, horizontalSpan, verticalSpan, showHorizontalEdge, showVerticalEdge);
        }
    }
}
