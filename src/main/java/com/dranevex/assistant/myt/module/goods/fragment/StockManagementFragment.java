/*
 * Stock management tab of goods management. The presenter queries the current stock check on every
 * onResume and through mainQuest. queryDataSeccess stores the returned bill id and labels and
 * shows the in-progress entry, while requestFail resets the id to 0 and shows the tv_stop view
 * instead. Clicks open the matching stock screens, several of them through one shared record
 * intent tagged with a type number. unDoneRedDot sets each entry's badge from its pending count
 * and broadcasts a summary within the app package.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.goods.contract.StockContract;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryPlanningActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.RecordCommonActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ReportedLossActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.ReturnGoodsActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.WarehouseEntryActivity;
import com.dranevex.assistant.myt.module.goods.entity.StockHomeRelenishInfo;
import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockHomePresenter;

/**
 * Description: 商品管理-  库存管理
 */
public class StockManagementFragment extends BaseFragment<StockContract.StockHomeView, StockHomePresenter> implements StockContract.StockHomeView {

    @Bind(R.id.tv_warehousing)
    BGABadgeTextView mTvWarehousing;
    @Bind(R.id.tv_record)
    BGABadgeTextView mTvRecord;
    @Bind(R.id.tv_start)
    BGABadgeTextView mTvStart;
    @Bind(R.id.tv_plan)
    BGABadgeTextView mTvPlan;
    @Bind(R.id.tv_to)
    TextView mTvTo;
    @Bind(R.id.tv_stop)
    TextView mTvTop;
    @Bind(R.id.tv_list)
    BGABadgeTextView mTvList;
    @Bind(R.id.tv_reported_record)
    BGABadgeTextView mTvReportedRecord;
    @Bind(R.id.tv_return)
    BGABadgeTextView mTvReturn;
    @Bind(R.id.tv_return_record)
    BGABadgeTextView mTvReturnRecord;
    /**
     * Both intents are built once in initData and reused; each click overwrites the one extra it
     * sets before starting the activity.
     */
    private Intent mCommonIntent;
    private Intent mInventoryIntent;
    /**
     * Bill id of the running stock check, or 0 after a failed query; it is passed as bill_id when
     * the in-progress entry is tapped.
     */
    private int billInt;


    @Override
    protected StockHomePresenter createPresenter() {
        return new StockHomePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_management;
    }

    @Override
    protected void initData() {
        mCommonIntent = new Intent(getActivity(), RecordCommonActivity.class);
        mInventoryIntent = new Intent(getActivity(), InventoryActivity.class);

    }

    /**
     * The null check lets callers ask for a refresh before the presenter has been created without
     * failing.
     */
    public void mainQuest() {
        if (mPresenter != null) {
            mPresenter.queryCheckStock();
        }
    }

    @OnClick({R.id.tv_warehousing, R.id.tv_record, R.id.tv_start, R.id.tv_plan, R.id.tv_to, R.id.tv_list, R.id.tv_reported_record, R.id.tv_return, R.id.tv_return_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_warehousing:
                BaseRxActivity.startAnActivity(new Intent(getActivity(), WarehouseEntryActivity.class));
                break;
            case R.id.tv_record:
                // Types 1, 3, 6 and 5 all go to RecordCommonActivity through the same intent,
                // which receives only the number chosen here.
                mCommonIntent.putExtra("type", 1);
                BaseRxActivity.startAnActivity(mCommonIntent);
                break;
            case R.id.tv_start:
                toInventoryList();
                break;
            case R.id.tv_plan:
                BaseRxActivity.startAnActivity(new Intent(getActivity(),InventoryPlanningActivity.class));
                break;
            case R.id.tv_to:
                mCommonIntent.putExtra("type", 3);
                BaseRxActivity.startAnActivity(mCommonIntent);
                break;
            case R.id.tv_list:
                BaseRxActivity.startAnActivity(new Intent(getActivity(), ReportedLossActivity.class));
                break;
            case R.id.tv_reported_record:
                mCommonIntent.putExtra("type", 6);
                BaseRxActivity.startAnActivity(mCommonIntent);
                break;
            case R.id.tv_return:
                BaseRxActivity.startAnActivity(new Intent(getActivity(), ReturnGoodsActivity.class));
                break;
            case R.id.tv_return_record:
                mCommonIntent.putExtra("type", 5);
                BaseRxActivity.startAnActivity(mCommonIntent);
                break;
            default:

                break;
        }
    }

    private void toInventoryList() {
        // billInt is read at click time, so the id sent is the one from the latest successful
        // query, or 0 if the last query failed.
        mInventoryIntent.putExtra("bill_id", billInt);
        BaseRxActivity.startAnActivity(mInventoryIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries on every return to the screen, so the in-progress label and bill id are
        // refreshed each time the tab is shown.
        mPresenter.queryCheckStock();
    }

    @Override
    public void queryDataSeccess(StockHomeRelenishInfo mRelenishInfo) {
        billInt = mRelenishInfo.getI().getBill_id();
        // A plan name containing 全部 labels the entry 全店盘点中, and any other name labels it 计划盘点中;
        // either way the entry replaces the tv_stop view.
        if (mRelenishInfo.getI().getPlan_name().contains("全部")) {
            mTvStart.setText("全店盘点中");
        } else {
            mTvStart.setText("计划盘点中");
        }
        mTvStart.setVisibility(View.VISIBLE);
        mTvTop.setVisibility(View.GONE);
    }

    @Override
    public void requestFail(String msg) {
        billInt = 0;
        mTvStart.setVisibility(View.GONE);
        mTvTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void unDoneRedDot(unDoneRedDotInfo mUnDoneRedDotInfo) {

        // Each pending count works the same way: a nonzero count shows the dot on its entry and
        // zero hides it.
        if (mUnDoneRedDotInfo.getI().getStock_in_uncheck() != 0) {
            mTvWarehousing.showCirclePointBadge();
        } else {
            mTvWarehousing.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getStock_in_checked() != 0) {
            mTvRecord.showCirclePointBadge();
        } else {
            mTvRecord.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getInventory_uncheck() != 0) {
            // The dot goes on the plan entry when the start label contains 开始, otherwise on the
            // start entry. Neither label set by queryDataSeccess contains 开始, so after a
            // successful query the dot lands on the start entry. A zero count clears both.
            if (mTvStart.getText().toString().contains("开始")) {
                mTvPlan.showCirclePointBadge();
            } else {
                mTvStart.showCirclePointBadge();
            }
        } else {
            mTvStart.hiddenBadge();
            mTvPlan.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getBreakage_uncheck() != 0) {
            mTvList.showCirclePointBadge();
        } else {
            mTvList.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getBreakage_checked() != 0) {
            mTvReportedRecord.showCirclePointBadge();
        } else {
            mTvReportedRecord.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getRefund_uncheck() != 0) {
            mTvReturn.showCirclePointBadge();
        } else {
            mTvReturn.hiddenBadge();
        }
        if (mUnDoneRedDotInfo.getI().getRefund_checked() != 0) {
            mTvReturnRecord.showCirclePointBadge();
        } else {
            mTvReturnRecord.hiddenBadge();
        }

        //广播红点状态
        Intent intent = new Intent();
        intent.setAction("com.itzxx.stock");
        // setPackage keeps the broadcast inside this app's own package.
        intent.setPackage(getActivity().getPackageName());
        // stock is reduced to 1 or 0 from judgeRedDotStock, while the replenishment and takeaway
        // values are passed on as raw counts.
        intent.putExtra("stock", mUnDoneRedDotInfo.getI().judgeRedDotStock() ? 1 : 0);
        intent.putExtra("replenish_one", mUnDoneRedDotInfo.getI().getReplenish_cart());
        intent.putExtra("replenish_two", mUnDoneRedDotInfo.getI().getReplenish_undone());
        intent.putExtra("takeaway", mUnDoneRedDotInfo.getI().getTake_out_reject_count());
        getActivity().sendBroadcast(intent);
    }
}
