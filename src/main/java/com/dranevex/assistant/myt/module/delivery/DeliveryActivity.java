/*
 * Lists delivery orders in a paged, pull-to-refresh RecyclerView, filtered by start time, end time
 * and order state. Loads go through DeliveryListPresenter, which gets this activity as its view:
 * queryParam reports the filters and page, and results return to queryDataeSeccess or requestFail.
 * The fields page and isHeader tell whether a load replaces the list or appends the next page.
 * Refresh, filter and load-more set both before calling load.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.adapter.DeliveryrHomeAdapter;
import com.dranevex.assistant.myt.module.delivery.contract.DeliveryListContract;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;
import com.dranevex.assistant.myt.module.delivery.presenter.DeliveryListPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.popwinclassify.StatePopupWindow;

import java.util.Map;

/**
 * 配送订单界面
 */
public class DeliveryActivity extends BaseRxActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DeliveryListContract.DeliveryListView, StatePopupWindow.OnOrderStateListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.wrl_refresh)
    SwipeRefreshLayout mWrlRefresh;
    @Bind(R.id.rc_expense)
    RecyclerView mRcExpense;
    /**
     * The 1-based page for the next load. It is reset to 1 on refresh or a filter change, raised
     * for load-more, and stepped back when a load-more fails.
     */
    private int page = 1;
    private DeliveryrHomeAdapter mDeliveryrHomeAdapter;
    private DeliveryListPresenter mDeliveryPresenter;
    private Intent mIntent;
    /**
     * True when the pending load should replace the list, false when it should append. It is still
     * false for the first load from initData, which the adapter-creation branch handles.
     */
    private boolean isHeader;
    private StatePopupWindow orderStatePop;// 订单状态弹出菜单
    /**
     * Sent as "state". It stays 0 until a popup choice sets one of the values in setOrderState.
     */
    private int state;
    private String stateWm[] = new String[]{
            "全部订单",
            "新订单",
            "待配送",
            "配送中",
            "已完成",
            "已取消"
    };

    @Override
    public int bindView() {
        return R.layout.activity_delivery;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mWrlRefresh.setOnRefreshListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setLayoutParams(layoutParams);
        mTvTitle.setCompoundDrawables( null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
        mTvTitle.setText("全部订单");
        // One intent serves both date fields; the request code, not the intent, tells
        // onActivityResult which field to fill.
        mIntent = new Intent(this, MD_Calendar_Activity.class);
        mDeliveryPresenter = new DeliveryListPresenter(this);
        mDeliveryPresenter.load();
    }

    @Override
    public void initListener() {
        super.initListener();
        // One intent is reused for every item; its "id" extra is overwritten on each click.
        final Intent intent = new Intent(this, OrderDetailActivity.class);
        //跳转详情
        mRcExpense.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DeliveryBean.IBean.DataBean item = (DeliveryBean.IBean.DataBean) baseQuickAdapter.getData().get(i);
                intent.putExtra("id", item.getId());
                startAnActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // A missing "time" extra reads as 0 and is still formatted and shown.
        long time = data.getLongExtra("time", 0);
        String timeStr = DateTimeUtils.formatDate(time);
        if (requestCode == 1) {
            mTvStartTime.setText(timeStr);


        } else if (requestCode == 2) {
            mTvEndTime.setText(timeStr);

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_search, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                showOrderState();
                break;
            case R.id.btn_search:
                onRefresh();
                break;
            case R.id.tv_startTime:
                mIntent.putExtra("mode", 1);
                startActivityForResult(mIntent, 1);
                break;
            case R.id.tv_endTime:
                mIntent.putExtra("mode", 1);
                startActivityForResult(mIntent, 2);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading so queryParam sends the next one; requestFail undoes
        // this if the load fails.
        page++;
        isHeader = false;
        mDeliveryPresenter.load();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isHeader = true;
        mDeliveryPresenter.load();
    }

    @Override
    public void queryDataeSeccess(DeliveryBean deliveryBean) {
        // The first successful response only builds and attaches the adapter with its data,
        // without checking last_page or isHeader.
        if (mDeliveryrHomeAdapter == null) {
            mDeliveryrHomeAdapter = new DeliveryrHomeAdapter(deliveryBean.getI().getData());
            mDeliveryrHomeAdapter.setOnLoadMoreListener(this);
            mDeliveryrHomeAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mRcExpense.setLayoutManager(new LinearLayoutManager(this));
            mRcExpense.setAdapter(mDeliveryrHomeAdapter);

        } else {
            // The request is past the end when page exceeds last_page. For example, when a
            // response has last_page 0, a refresh at page 1 ends load-more and still replaces the
            // list with the empty data.
            if (deliveryBean.getI().getLast_page() < page) { //最后一页
                mDeliveryrHomeAdapter.loadMoreEnd();
                if (isHeader) mDeliveryrHomeAdapter.setNewData(deliveryBean.getI().getData());

            } else {
                if (isHeader) mDeliveryrHomeAdapter.setNewData(deliveryBean.getI().getData());
                else {
                    // Append mode adds the page to the list and lets the adapter accept further
                    // load-more requests.
                    mDeliveryrHomeAdapter.addData(deliveryBean.getI().getData());
                    mDeliveryrHomeAdapter.loadMoreComplete();
                }

            }

        }
        mWrlRefresh.setRefreshing(false);

    }

    @Override
    public Map<String, String> queryParam() {
        // Starts from the common base params and adds the filters. "c" is fixed at 10, and the
        // dates are sent as the views' current text.
        Map<String, String> params = CommonParams.getBaseParams();

        params.put("startTime", mTvStartTime.getText().toString());

        params.put("endTime", mTvEndTime.getText().toString());

        params.put("page", String.valueOf(page));

        params.put("c", "10");
        params.put("state", String.valueOf(state));
        return params;
    }

    @Override
    public void requestFail(String message) {
        ToastUtils.showShort(this, message);
        mWrlRefresh.setRefreshing(false);
        // Only a failed load-more is rolled back: if page 3 fails, page goes back to 2, so the
        // next load-more asks for 3 again. A failed refresh or first load leaves page unchanged.
        if (!isHeader && mDeliveryrHomeAdapter != null) {
            page--;
            mDeliveryrHomeAdapter.loadMoreFail();
        }

    }

    @Override
    public void setOrderState(int index) {
        // Maps the index to a title and state: 0 gives stateWm[2] and 200, 2 gives [3] and 300, 3
        // gives [4] and 400, 4 gives [5] and 500, 9 gives [1] and 100, and 10 gives [0] and 0. Any
        // other index leaves both unchanged but still reloads.
        switch (index) {
            case 0:
                mTvTitle.setText(stateWm[2]);
                state = 200;
                break;
            case 2:
                mTvTitle.setText(stateWm[3]);
                state = 300;
                break;
            case 3:
                mTvTitle.setText(stateWm[4]);
                state = 400;
                break;
            case 4:
                mTvTitle.setText(stateWm[5]);
                state = 500;
                break;
            case 9:// 新订单
                mTvTitle.setText(stateWm[1]);
                state = 100;
                break;
            case 10:
                mTvTitle.setText(stateWm[0]);
                state = 0;
                break;
            default:
                break;
        }
        // Every selection restarts from page 1 in replace mode, so the list shows only the chosen
        // state.
        page = 1;
        isHeader = true;
        mDeliveryPresenter.load();
    }

    /**
     * 显示订单状态
     */
    private void showOrderState() {
        if (orderStatePop == null) {
            orderStatePop = new StatePopupWindow(this, this, 2);
        }
        // Tapping while the popup is already showing only re-registers the dismiss listener.
        if (!orderStatePop.isShowing()) {
            orderStatePop.showAsDropDown(mTvTitle);
            mTvTitle.setCompoundDrawables( null, null, DeviceUtils.getDrawable2(R.drawable.btn_shangla), null);
        }
        // Set again on each call. On dismissal it restores the btn_xiala drawable that showing
        // swapped for btn_shangla.
        orderStatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTitle.setCompoundDrawables( null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
            }
        });
    }
}
