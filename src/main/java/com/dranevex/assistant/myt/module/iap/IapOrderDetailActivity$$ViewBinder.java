/*
 * Wires an IapOrderDetailActivity to its views: bind looks up each view by resource id, casts it
 * into the matching activity field, and sends clicks on the back icon, the three bottom buttons,
 * the shop row and the call icon to the activity's single onClick(View), which switches on the
 * view id. unbind must come after bind. It only clears the field references so the activity stops
 * holding the views; the click listeners set during bind stay attached to them.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * The bound on T lets this binder serve IapOrderDetailActivity or a subclass. Because it writes
 * the activity's fields directly from the same package, those fields cannot be private.
 */
public class IapOrderDetailActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each listener captures target rather than view,
    // so reassigning it does not affect listeners already set.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView casts to the field's declared type (ImageView here); a view of another type makes
    // it throw with the field description in the message.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener filters out rapid repeat clicks before forwarding to doClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'");
    target.mTvDetailOrderNum = finder.castView(view, R.id.tv_detail_orderNum, "field 'mTvDetailOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderState, "field 'mTvDetailOrderState'");
    target.mTvDetailOrderState = finder.castView(view, R.id.tv_detail_orderState, "field 'mTvDetailOrderState'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderName, "field 'mTvDetailOrderName'");
    target.mTvDetailOrderName = finder.castView(view, R.id.tv_detail_orderName, "field 'mTvDetailOrderName'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'");
    target.mTvDetailOrderPhone = finder.castView(view, R.id.tv_detail_orderPhone, "field 'mTvDetailOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'");
    target.mTvDetailOrderAddress = finder.castView(view, R.id.tv_detail_orderAddress, "field 'mTvDetailOrderAddress'");
    // mOrderDetailExpand is a RecyclerView; the activity attaches its layout manager and adapter
    // later, in initData.
    view = finder.findRequiredView(source, R.id.order_detail_expand, "field 'mOrderDetailExpand'");
    target.mOrderDetailExpand = finder.castView(view, R.id.order_detail_expand, "field 'mOrderDetailExpand'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderAllMoney, "field 'mTvDetailOrderAllMoney'");
    target.mTvDetailOrderAllMoney = finder.castView(view, R.id.tv_detail_orderAllMoney, "field 'mTvDetailOrderAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderFreight, "field 'mTvDetailOrderFreight'");
    target.mTvDetailOrderFreight = finder.castView(view, R.id.tv_detail_orderFreight, "field 'mTvDetailOrderFreight'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderAllQuantity, "field 'mTvDetailOrderAllQuantity'");
    target.mTvDetailOrderAllQuantity = finder.castView(view, R.id.tv_detail_orderAllQuantity, "field 'mTvDetailOrderAllQuantity'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderPayMoney, "field 'mTvDetailOrderPayMoney'");
    target.mTvDetailOrderPayMoney = finder.castView(view, R.id.tv_detail_orderPayMoney, "field 'mTvDetailOrderPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'");
    target.mTvDetailOrderNums = finder.castView(view, R.id.tv_detail_orderNums, "field 'mTvDetailOrderNums'");
    view = finder.findRequiredView(source, R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'");
    target.mTvDetailOrderTime = finder.castView(view, R.id.tv_detail_orderTime, "field 'mTvDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_detail_payTime, "field 'mTvDetailPayTime'");
    target.mTvDetailPayTime = finder.castView(view, R.id.tv_detail_payTime, "field 'mTvDetailPayTime'");
    view = finder.findRequiredView(source, R.id.g_shopName, "field 'gShopName'");
    target.gShopName = finder.castView(view, R.id.g_shopName, "field 'gShopName'");
    view = finder.findRequiredView(source, R.id.tv_detail_checkTime, "field 'mTvDetailCheckTime'");
    target.mTvDetailCheckTime = finder.castView(view, R.id.tv_detail_checkTime, "field 'mTvDetailCheckTime'");
    view = finder.findRequiredView(source, R.id.linear_time, "field 'mLinearTime'");
    target.mLinearTime = finder.castView(view, R.id.linear_time, "field 'mLinearTime'");
    view = finder.findRequiredView(source, R.id.btn_toBuy, "field 'mBtnToBuy' and method 'onClick'");
    target.mBtnToBuy = finder.castView(view, R.id.btn_toBuy, "field 'mBtnToBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancelOrder, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = finder.castView(view, R.id.btn_cancelOrder, "field 'mBtnCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_toPay, "field 'mBtnToPay' and method 'onClick'");
    target.mBtnToPay = finder.castView(view, R.id.btn_toPay, "field 'mBtnToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id re_shop is stored in the field rl_warehouse; the description string uses the field
    // name, so error messages match the activity source rather than the layout id.
    view = finder.findRequiredView(source, R.id.re_shop, "field 'rl_warehouse' and method 'onClick'");
    target.rl_warehouse = finder.castView(view, R.id.re_shop, "field 'rl_warehouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llComplete gets no listener; the activity's initButton only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_complete, "field 'llComplete'");
    target.llComplete = finder.castView(view, R.id.ll_complete, "field 'llComplete'");
    // img_call has a click listener but no field, so it is looked up and not stored, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvDetailOrderNum = null;
    target.mTvDetailOrderState = null;
    target.mTvDetailOrderName = null;
    target.mTvDetailOrderPhone = null;
    target.mTvDetailOrderAddress = null;
    target.mOrderDetailExpand = null;
    target.mTvDetailOrderAllMoney = null;
    target.mTvDetailOrderFreight = null;
    target.mTvDetailOrderAllQuantity = null;
    target.mTvDetailOrderPayMoney = null;
    target.mTvDetailOrderNums = null;
    target.mTvDetailOrderTime = null;
    target.mTvDetailPayTime = null;
    target.gShopName = null;
    target.mTvDetailCheckTime = null;
    target.mLinearTime = null;
    target.mBtnToBuy = null;
    target.mBtnCancelOrder = null;
    target.mBtnToPay = null;
    target.rl_warehouse = null;
    target.llComplete = null;
  }
}
