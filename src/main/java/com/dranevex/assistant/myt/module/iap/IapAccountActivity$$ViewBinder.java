/*
 * Connects IapAccountActivity's views to its fields and its click handler. bind finds each
 * required view by id in source through the finder and casts it into the matching field of target.
 * The back button, consignee row, coin check box and pay button also get a debouncing listener
 * that forwards the tapped view to target.onClick. unbind sets the same twelve fields back to
 * null, so the activity no longer holds the views; bind has to run before the activity touches any
 * of them.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class IapAccountActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable view, because its listener is set on the found view
        // after the field is filled.
        View view;
        // findRequiredView fails if the id is not in source; the description string names the
        // field and method for that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener lets one click through and ignores further clicks on bound views
        // until that click is handled, then passes the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that take no click are looked up and cast in one expression.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rl_consignee, "field 'mRlConsignee' and method 'onClick'");
        target.mRlConsignee = finder.castView(view, R.id.rl_consignee, "field 'mRlConsignee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvConsigneeName = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'"), R.id.tv_consignee_name, "field 'mTvConsigneeName'");
        target.mTvConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'"), R.id.tv_consignee_phone, "field 'mTvConsigneePhone'");
        target.mTvConsigneeAddress = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'"), R.id.tv_consignee_address, "field 'mTvConsigneeAddress'");
        target.mRvOrder = finder.castView(finder.findRequiredView(source, R.id.rv_order, "field 'mRvOrder'"), R.id.rv_order, "field 'mRvOrder'");
        target.mTvFreight = finder.castView(finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'"), R.id.tv_freight, "field 'mTvFreight'");
        target.mTvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'"), R.id.tv_balance, "field 'mTvBalance'");
        // The coin check box also goes to onClick, where a tap recomputes the amount to pay.
        view = finder.findRequiredView(source, R.id.cb_coin, "field 'mCbCoin' and method 'onClick'");
        target.mCbCoin = finder.castView(view, R.id.cb_coin, "field 'mCbCoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney'"), R.id.tv_pay_money, "field 'mTvPayMoney'");
        // The pay button's click reaches onClick, which checks the consignee before it sends the
        // order.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
        target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind filled. After this, the activity must not use the views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRlConsignee = null;
        target.mTvConsigneeName = null;
        target.mTvConsigneePhone = null;
        target.mTvConsigneeAddress = null;
        target.mRvOrder = null;
        target.mTvFreight = null;
        target.mTvBalance = null;
        target.mCbCoin = null;
        target.mTvPayMoney = null;
        target.mBtnPay = null;
    }
}
