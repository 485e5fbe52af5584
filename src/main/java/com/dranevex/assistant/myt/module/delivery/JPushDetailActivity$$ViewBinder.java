/*
 * Wires the order-detail activity's views to its fields. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target. It also attaches a debounced click to
 * the back image that calls target.onClick(). unbind clears the same fields. bind needs the layout
 * to be inflated first, because findRequiredView fails when an id is absent.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * Generic over T so that any subclass of the activity can be bound; it writes the fields directly,
 * so they must stay visible to this package.
 */
public class JPushDetailActivity$$ViewBinder<T extends JPushDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so the error raised for a missing
        // view points a maintainer at both bindings that need it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onClick'");
        // The same View found on the line above is used for the cast and for the listener, so the
        // back image is looked up only once.
        target.mImgBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mImgBack'");
        // ButterKnife's debouncing listener merges rapid repeated taps into a single doClick, so
        // onClick (which finishes the activity) is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Each remaining view follows the same two steps: findRequiredView, then castView with the
        // same id. A layout widget of the wrong type therefore fails here with the field name in
        // the message.
        target.mTvDetailOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'"), R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'");
        target.mTvDetailOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderState, "field 'mTvDetailOrderState'"), R.id.tv_detail_orderState, "field 'mTvDetailOrderState'");
        target.mRel1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_1, "field 'mRel1'"), R.id.rel_1, "field 'mRel1'");
        target.mTvDetailOrderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderName, "field 'mTvDetailOrderName'"), R.id.tv_detail_orderName, "field 'mTvDetailOrderName'");
        target.mTvDetailOrderPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'"), R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'");
        target.mTvDetailOrderAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'"), R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'");
        target.mRel2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_2, "field 'mRel2'"), R.id.rel_2, "field 'mRel2'");
        target.mTvPayway = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payway, "field 'mTvPayway'"), R.id.tv_payway, "field 'mTvPayway'");
        target.mTvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'"), R.id.tv_remark, "field 'mTvRemark'");
        target.mTvDetailOrderNums = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'"), R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'");
        target.mTvDetailOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'"), R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'");
        target.mLinearTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_time, "field 'mLinearTime'"), R.id.linear_time, "field 'mLinearTime'");
        target.mTvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'"), R.id.tv_shop_name, "field 'mTvShopName'");
        // The RecyclerView is only bound here; its layout manager and adapter are set later by the
        // activity when the order data arrives.
        target.mReOrder = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.re_order, "field 'mReOrder'"), R.id.re_order, "field 'mReOrder'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, so the activity stops holding the views; the click
        // listener set in bind is left on the view.
        target.mImgBack = null;
        target.mTvDetailOrderNum = null;
        target.mTvDetailOrderState = null;
        target.mRel1 = null;
        target.mTvDetailOrderName = null;
        target.mTvDetailOrderPhone = null;
        target.mTvDetailOrderAddress = null;
        target.mRel2 = null;
        target.mTvPayway = null;
        target.mTvRemark = null;
        target.mTvDetailOrderNums = null;
        target.mTvDetailOrderTime = null;
        target.mLinearTime = null;
        target.mTvShopName = null;
        target.mReOrder = null;
    }
}
