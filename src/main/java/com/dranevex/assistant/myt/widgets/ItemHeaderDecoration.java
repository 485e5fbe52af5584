/*
 * RecyclerView decoration that draws a sticky header over the top of the list, showing the name of
 * the first visible item. On each draw it inflates the header layout, fills in that name, measures
 * the header against the list's padded size and draws it at the top padding. When the next item's
 * name differs and the first visible item has scrolled up past the header's height, the header is
 * shifted up so the next group seems to push it off. The data list is indexed by layout position,
 * so it must line up with the adapter's items.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.AdsorptionInfo;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Header height from the latest measure. It is refreshed on every draw and used in the push-up
     * test.
     */
    private int mTitleHeight;
    private List<AdsorptionInfo> mDatas;
    private CheckListener mCheckListener;
    private LayoutInflater mInflater;

    public ItemHeaderDecoration(Context context, List<AdsorptionInfo> datas) {
        mDatas = datas;
        Paint textPaint = new Paint();
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, (context.getResources().getDisplayMetrics())));
        textPaint.setAntiAlias(true);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    private String currentTag = "0";

    /**
     * 在Item之上绘制悬浮头部
     */
    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        // Records whether the canvas was saved, so restore runs only after a matching save.
        boolean flag = false;
        //本Item悬浮头部部局
        View headerView = mInflater.inflate(R.layout.item_stock_record_return_goods_header, parent, false);

        //获取可见条目的第一个位置
        int layoutPosition = ((LinearLayoutManager) (parent.getLayoutManager())).findFirstVisibleItemPosition();

        // 没有可见条目时不绘制
        if (layoutPosition == RecyclerView.NO_POSITION) {
            return;
        }

        String tag = mDatas.get(layoutPosition).getName();


        // 利用findViewHolderForLayoutPosition得到最近第一条可见Item
        View view = parent.findViewHolderForLayoutPosition(layoutPosition).itemView;

        TextView textView = headerView.findViewById(R.id.supplier_name);
        textView.setText(tag);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) headerView.getLayoutParams();

        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
        }

        headerView.setLayoutParams(params);

        int widthSpec = 0;
        int heightSpec = 0;

        // The specs follow the header params. MATCH_PARENT becomes an exact padded size,
        // WRAP_CONTENT an upper bound of that size, and a fixed value is used exactly. For
        // example, a 1080 px wide list with 16 px side padding gives an exact width of 1048.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), MeasureSpec.EXACTLY);
        } else if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), MeasureSpec.AT_MOST);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
        }

        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), MeasureSpec.EXACTLY);
        } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), MeasureSpec.AT_MOST);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }

        // 最后布局
        headerView.measure(widthSpec, heightSpec);
        mTitleHeight = headerView.getMeasuredHeight();

        // 悬停的头部是否要添加decoration的condition
        // 第一，要有下一个头部，否则没有decoration可移动
        // 第二，本Item的下个头部的内容与本item不同
        // 第三，本Item的底部位置小于悬停头部的高度

        if (layoutPosition + 1 < mDatas.size()) {
            String nextTag = mDatas.get(layoutPosition + 1).getName();
            // Worked example: with a 120 px header and a first item of height 100 at top -60, the
            // item's bottom is at 40, which is less than 120. The canvas then moves by 40 - 120 =
            // -80, so the header's bottom meets the item's bottom.
            if (tag != null && !tag.equals(nextTag) && (view.getHeight() + view.getTop() < mTitleHeight)) {
                c.save();
                flag = true;

                //平移画板
                c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
            }
        }

        // Places the header at the list's top-left padding corner at its measured size. A view
        // that has been measured but not laid out would draw with empty bounds.
        headerView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + headerView.getMeasuredWidth(), parent.getPaddingTop() + headerView.getMeasuredHeight());
        headerView.draw(c);

        if (flag) {
            c.restore();
        }
    }

    /**
     * Swaps the list read on later draws and returns this so calls can be chained.
     */
    public ItemHeaderDecoration setData(List<AdsorptionInfo> data){
        this.mDatas = data;
        return this;
    }

    void setCheckListener(CheckListener checkListener) {
        this.mCheckListener = checkListener;
    }

    public interface CheckListener {

    }
}
