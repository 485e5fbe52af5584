/*
 * Connects each view of the stocktaking detail layout to its field on a RecordStocktakingActivity
 * and wires three click targets to the activity's onClick. bind looks every view up by id through
 * the ButterKnife Finder, casts it to the field's type and stores it, and unbind later nulls those
 * same fields. bind must run after the layout exists, because each lookup is required and a
 * missing or mistyped view makes the Finder throw with the quoted field description.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

/**
 * Typed on T so any subclass of the activity can be bound; it writes the activity's
 * package-private fields directly.
 */
public class RecordStocktakingActivity$$ViewBinder<T extends RecordStocktakingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds seventeen views; a view that also needs a click handler is kept in the local variable
     * so the listener can be attached after the cast.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the Finder's error text, naming both the field and the
        // handler that need this view.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops rapid repeat taps, so one tap on back, audit or the bottom
        // button reaches the activity once; the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view with no handler is found and cast in one expression, without keeping a local
        // reference.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = (CustomTextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        target.mTvMoreMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more_money, "field 'mTvMoreMoney'"), R.id.tv_more_money, "field 'mTvMoreMoney'");
        target.mTvLoss = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loss, "field 'mTvLoss'"), R.id.tv_loss, "field 'mTvLoss'");
        target.mTvLossMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loss_money, "field 'mTvLossMoney'"), R.id.tv_loss_money, "field 'mTvLossMoney'");
        target.mTvProfitAndLoss = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_profit_and_loss, "field 'mTvProfitAndLoss'"), R.id.tv_profit_and_loss, "field 'mTvProfitAndLoss'");
        target.mTvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
        target.mTabDifference = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_difference, "field 'mTabDifference'"), R.id.tab_difference, "field 'mTabDifference'");
        target.mCommonRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mCommonRv'"), R.id.common_rv, "field 'mCommonRv'");
        // Second list, shown only on the no-inventory tab; the activity switches visibility
        // between it and mCommonRv.
        target.noRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.no_rv, "field 'noRv'"), R.id.no_rv, "field 'noRv'");
        target.mSlRefre = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sl_refre, "field 'mSlRefre'"), R.id.sl_refre, "field 'mSlRefre'");
        target.mAllCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck'"), R.id.all_check, "field 'mAllCheck'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llParent, "field 'mLlParent'"), R.id.llParent, "field 'mLlParent'");
        target.mLl2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll2, "field 'mLl2'"), R.id.ll2, "field 'mLl2'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvMore = null;
        target.mTvMoreMoney = null;
        target.mTvLoss = null;
        target.mTvLossMoney = null;
        target.mTvProfitAndLoss = null;
        target.mTvNumber = null;
        target.mTabDifference = null;
        target.mCommonRv = null;
        target.noRv = null;
        target.mSlRefre = null;
        target.mAllCheck = null;
        target.mBtnDelete = null;
        target.mLlParent = null;
        target.mLl2 = null;
    }
}
