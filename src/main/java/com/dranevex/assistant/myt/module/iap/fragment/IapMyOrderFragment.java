/*
 * Lists in-app orders between two dates, filtered by an order state picked from a popup, with
 * pull-to-refresh and paged load-more. Every load goes through mPresenter.loadOrders, and
 * initPageParam builds the query map from the date fields, currentPage and state. onRefresh and
 * onLoadMoreRequested set isMore and currentPage before loading. The success and failure callbacks
 * read those two fields to choose between replacing and appending rows, or to undo a page step.
 */
package com.dranevex.assistant.myt.module.iap.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.iap.callback.OrderCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapOrderAdapter;
import com.dranevex.assistant.myt.module.iap.entity.IapOrderInfo;
import com.dranevex.assistant.myt.module.iap.presenter.IapOrderDetailPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DateUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.popwinclassify.StatePopupWindow;

import java.util.Map;

public class IapMyOrderFragment extends BaseFragment<OrderCallback.Callback, IapOrderDetailPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        OrderCallback.Callback, StatePopupWindow.OnOrderStateListener {

    /**
     * Set in initData; showOrderState passes it to the popup, so the popup must not be opened
     * before initData has run.
     */
    private BaseRxActivity mActivity;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.rc_expense)
    RecyclerView mRcExpense;
    @Bind(R.id.wrl_refresh)
    SwipeRefreshLayout mWrlRefresh;

    /**
     * A single map taken from CommonParams in initData and refilled by initPageParam on every
     * load, so keys it sets stay in it between requests.
     */
    private Map<String, String> initParam;
    private int currentPage = 1;
    private boolean isMore;//是否上拉加载
    private IapOrderAdapter mIapOrderAdapter;
    private StatePopupWindow orderStatePop;
    /**
     * The starting filter sent as "state", until setOrderState replaces it.
     */
    private int state = 10;
    /**
     * Built once and reused for both date fields; the "mode" extra is overwritten on each tap.
     */
    private Intent mDateIntent;

    /**
     * Creates the popup on first use and reuses it afterwards. While it shows, the title's
     * right-hand drawable is btn_shangla, and the dismiss listener puts btn_xiala back. The
     * listener is set again on every call, so a tap while the popup is open only replaces it.
     */
    private void showOrderState() {
        if (orderStatePop == null) {
            orderStatePop = new StatePopupWindow(mActivity, this, 1);
        }
        if (!orderStatePop.isShowing()) {
            orderStatePop.showAsDropDown(mTvTitle);
            mTvTitle.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_shangla), null);
        }
        orderStatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTitle.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
            }
        });
    }

    @Override
    protected IapOrderDetailPresenter createPresenter() {
        return new IapOrderDetailPresenter(this, this, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("全部订单");
        mActivity = (BaseRxActivity) getActivity();
        initParam = CommonParams.getBaseParams();
        mActivity.initRightPic(mTvTitle, R.drawable.btn_xiala, true);
        mTvStartTime.setText(TimeUtils.getDefaultStartDate());
        mTvEndTime.setText(DateUtils.getTodayDate());
        mWrlRefresh.setOnRefreshListener(this);
        mDateIntent = new Intent(getActivity(), MD_Calendar_Activity.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRcExpense.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                IapOrderInfo.IBean iBean = (IapOrderInfo.IBean) adapter.getData().get(position);
                mPresenter.openDetail(iBean);
            }
        });
    }

    @Override
    public Map<String, String> initPageParam() {
        // Writes every value as a string into the shared map and returns that same instance. With
        // currentPage 3 and state 10, the map carries "page"="3" and "state"="10".
        initParam.put("startTime", DateTimeUtils.startOfDayTimestamp(mTvStartTime.getText().toString()));
        initParam.put("endTime", DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString()));
        initParam.put("c", "20");
        initParam.put("page", currentPage + "");
        initParam.put("state", state + "");
        return initParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 is the code both date fields use. The picker returns both ends at once, and a
        // missing extra becomes 0 before formatting. No load starts here: activity results arrive
        // before onResume, and the refresh in onResume then uses the new dates.
        if (data != null && 6 == requestCode) {
            long startTime = data.getLongExtra("startTime", 0);
            long endTime = data.getLongExtra("endTime", 0);

            mTvStartTime.setText(DateTimeUtils.formatDate(startTime));
            mTvEndTime.setText(DateTimeUtils.formatDate(endTime));
        }
    }

    @OnClick({ R.id.iv_back, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_search, R.id.tv_title })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_title:
                showOrderState();
                break;
            case R.id.btn_search:
                onRefresh();
                return;
            case R.id.tv_startTime:
            // Both fields open the same picker with mode 2 and request 6, so a pick from either
            // field sets start and end together.
            case R.id.tv_endTime:
                mDateIntent.putExtra("mode", 2);
                startActivityForResult(mDateIntent, 6);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before loading so initPageParam asks for the next page;
        // requestFail steps it back if the load fails.
        isMore = true;
        currentPage++;
        mPresenter.loadOrders();
    }

    @Override
    public void onRefresh() {
        isMore = false;
        currentPage = 1;
        mPresenter.loadOrders();
    }

    /**
     * Reloads from page 1, as a refresh does, so returning to this screen shows each order once
     * and in its current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void queryOrderDataSeccess(IapOrderInfo pageInfo) {
        // The first result creates the adapter with its rows and sets up load-more and the layout
        // manager, whether it came from a refresh or not. Later results go to the existing
        // adapter.
        if (mIapOrderAdapter == null) {
            mIapOrderAdapter = new IapOrderAdapter(pageInfo.getI());
            mIapOrderAdapter.setOnLoadMoreListener(this);
            mRcExpense.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRcExpense.setAdapter(mIapOrderAdapter);
        } else {
            if(isMore){
                // On load-more, an empty page (say page 4 with no rows) tells the adapter nothing
                // more remains. Any other page only ends the loading indicator. The rows are
                // appended in both cases.
                if(pageInfo.getI().size() < 1){
                    mIapOrderAdapter.loadMoreEnd();
                }else{
                    mIapOrderAdapter.loadMoreComplete();
                }
                mIapOrderAdapter.addData(pageInfo.getI());
            }else{
                mIapOrderAdapter.setNewData(pageInfo.getI());
            }
        }
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void requestFail(String info) {
        ToastUtils.showShort(getActivity(), info);
        mWrlRefresh.setRefreshing(false);
        // Only a failed load-more steps currentPage back, for example from 3 to 2, so the next
        // load-more asks for page 3 again. The adapter check covers a failure that arrives before
        // the first success has created the adapter.
        if (isMore) {
            currentPage--;
            if (mIapOrderAdapter != null) {
                mIapOrderAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void setOrderState(int state) {
        mTvTitle.setText(mPresenter.getStatusText(state));
        this.state = state;
        onRefresh();
    }
}
