/*
 * Shows a paged, filterable list of stock records for one record kind, chosen by the "type" extra
 * (1, 3, 5, 6 or 8), with title, filters and detail screen picked per kind. The filter widgets
 * only change fields or the shared mParams map: the status and count-type menus, the date labels,
 * the keyword box and the supplier picker. getInitParam turns that state into the request map, and
 * each reload goes through mPresenter.loadStockRecord, whose result arrives in requestSeccess or
 * requestFail. page and isMore decide whether a response replaces the list or is appended to it. A
 * broadcast, a detail screen's result code 55 or a pull-to-refresh all end in onRefresh.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordContract;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordAdapter;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockRecordListPresenter;
import com.dranevex.assistant.myt.module.succession.RecordValuableGoodsDetailActivity;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DateUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.RecyclerPopupMenu;

import java.util.Arrays;
import java.util.Map;

public class RecordCommonActivity extends BaseActivity<StockRecordContract.StockRecordView, StockRecordListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockRecordContract.StockRecordView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_border)
    TextView mTvBorder;
    @Bind(R.id.rc_expense)
    RecyclerView mRcExpense;
    @Bind(R.id.wrl_refresh)
    SwipeRefreshLayout mWrlRefresh;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.tv_startTime)
    TextView mTvStartTime;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    @Bind(R.id.tv_border_two)
    TextView mTvBorderTwo;
    @Bind(R.id.btn_supplier)
    TextView mBtnSupplier;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Set in initReceiner; onDestroy unregisters it only when it is non-null.
     */
    private RefreshReceiver mReceiver;
    /**
     * Record kind from the "type" intent extra, defaulting to 1; it picks the title, the menus,
     * the request keys and the detail screen.
     */
    private int mType;
    /**
     * A single map from CommonParams is reused for every request. getInitParam overwrites its keys
     * each time, but keys it does not rewrite, such as supplier_id, stay until removed.
     */
    private Map<String, String> mParams;
    /**
     * Status code sent as "state": 0 for all, otherwise 200, 400, 300 or 500, chosen through the
     * state menu.
     */
    private int state;
    private RecyclerPopupMenu mStatePopMenu;
    /**
     * Created only for type 3, so every use must stay behind a type-3 check or the label that only
     * type 3 shows.
     */
    private RecyclerPopupMenu mWayPopMenu;
    /**
     * Shared by the calendar launches and the detail launches, so extras put on it earlier
     * ("mode", "data", "bill_id") are still attached to later launches.
     */
    private Intent mDateIntent;
    /**
     * Null until the first successful response; requestFail rolls the page back only once it
     * exists.
     */
    private StockRecordAdapter mStockRecordAdapter;
    /**
     * True while a load-more request is pending; it makes requestSeccess append and requestFail
     * step the page back.
     */
    private boolean isMore;
    /**
     * One-based page number sent as "page".
     */
    private int page = 1;
    /**
     * Count-type menu position (0 to 2) sent as "way" for type 3 only.
     */
    private int way;
    /**
     * Created only for types 1 and 5, the same types that show the supplier button.
     */
    private Intent mChooseSupplier;
    private Intent mDetailIntent;

    /**
     * Every type gets the status label with a dropdown arrow, type 8 then hides it, and type 3
     * also gets the second count-type label and its menu. Types outside 1, 3, 5, 6 and 8 get no
     * title text here.
     */
    private void initHeaderText(){
        mTvBorder.setText("全部状态");
        mTvBorder.setVisibility(View.VISIBLE);
        mTvBorder.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
        if(mType==1) {
            mTvTitle.setText("入库记录");
        } else if(mType==3){
            mTvBorderTwo.setVisibility(View.VISIBLE);
            mTvBorderTwo.setText("全部盘点类型");
            mTvBorderTwo.setCompoundDrawables(null, null, DeviceUtils.getDrawable2(R.drawable.btn_xiala), null);
            mTvTitle.setText("盘点记录");
            String[] ss = DeviceUtils.getStringArray2(R.array.stock_record_way);
            mWayPopMenu = new RecyclerPopupMenu(this, Arrays.asList(ss));

        } else if(mType==5){
            mTvTitle.setText("退货记录");
        }else if(mType==6){
            mTvTitle.setText("报损记录");
        }else if(mType==8){
            mTvTitle.setText("贵重物品盘点记录");
            mTvBorder.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView() {
        return R.layout.activity_goods_manage_record_common;
    }

    @Override
    protected StockRecordListPresenter createPresenter() {
        return new StockRecordListPresenter(this, this);
    }

    //注册接受广播。刷新界面
    private void initReceiner() {
        mReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com_record_common");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Writes the current UI state into mParams. Types other than 8 send type, state and
     * hide_uncheck, way for type 3, and dates under start_time and end_time; type 8 sends only
     * dates, under startTime and endTime. The start date becomes a start-of-day timestamp and the
     * end date an end-of-day one, so picking one day covers that whole day. An empty date label
     * skips its key but leaves any earlier value in the map.
     */
    @Override
    public Map<String, String> getInitParam() {
        if(mType!=8) {
            mParams.put("type", String.valueOf(mType));
            mParams.put("state", String.valueOf(state));
            mParams.put("hide_uncheck", "1");
            if (mType == 3) {
                mParams.put("way", String.valueOf(way));
            }
            if (!mTvStartTime.getText().toString().isEmpty()) {
                String s = DateTimeUtils.startOfDayTimestamp(mTvStartTime.getText().toString());
                mParams.put("start_time", s);
            }
            if (!mTvEndTime.getText().toString().isEmpty()) {
                String s = DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString());
                mParams.put("end_time", s);
            }
        }else {
            if (!mTvStartTime.getText().toString().isEmpty()) {
                String s = DateTimeUtils.startOfDayTimestamp(mTvStartTime.getText().toString());
                mParams.put("startTime", s);
            }
            if (!mTvEndTime.getText().toString().isEmpty()) {
                String s = DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString());
                mParams.put("endTime", s);
            }
        }
        // Keyword, page and a page size of 20 under "c" are put for every type.
        mParams.put("keyword", mEtSearch.getText().toString());
        mParams.put("page", String.valueOf(page));
        mParams.put("c", "20");
        return mParams;
    }

    @Override
    public int getQuestType() {
        return mType;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // The type must be read before initHeaderText and the intents and menus below, all of
        // which branch on it.
        mType = getIntent().getIntExtra("type", 1);
        if(mType==1||mType==5){
            mChooseSupplier = new Intent(this, ChooseSupplierActivity.class);
            mChooseSupplier.putExtra("is_quest", false);
            mBtnSupplier.setVisibility(View.VISIBLE);
        }
        initHeaderText();
        mParams = CommonParams.getCommonParams();
        mWrlRefresh.setOnRefreshListener(this);
        mDetailIntent = new Intent();
        mDateIntent = new Intent();
        // Default range runs from TimeUtils' start date to today; getInitParam reads these labels,
        // so the first load is already date-filtered.
        mTvStartTime.setText(TimeUtils.getDefaultStartDate());
        mTvEndTime.setText(DateUtils.getTodayDate());
        // Type 5 gets a different status list, but the state listener still maps positions 0 to 4
        // to the same codes.
        if(mType==5){
            String[] ss = DeviceUtils.getStringArray2(R.array.stock_record_state_cancel);
            mStatePopMenu = new RecyclerPopupMenu(this, Arrays.asList(ss));
        }else {
            String[] ss = DeviceUtils.getStringArray2(R.array.stock_record_state);
            mStatePopMenu = new RecyclerPopupMenu(this, Arrays.asList(ss));
        }
        // Loading starts before the receiver is registered. initListener dereferences
        // mStatePopMenu, so it relies on this method having run first.
        mPresenter.loadStockRecord();
        initReceiner();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Each choice sets the status code and label, returns to page 1 without appending,
        // reloads, and closes the menu. A position outside 0 to 4 keeps the previous state but
        // still reloads.
        mStatePopMenu.setOnItemSelectListener(new RecyclerPopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        state = 0;
                        mTvBorder.setText("全部状态");
                        break;
                    case 1:
                        state = 200;
                        mTvBorder.setText("待审核");
                        break;
                    case 2:
                        mTvBorder.setText("审核未通过");
                        state = 400;
                        break;
                    case 3:
                        mTvBorder.setText("已完成");
                        state = 300;
                        break;
                    case 4:
                        mTvBorder.setText("已取消");
                        state = 500;
                        break;
                }
                isMore = false;
                page = 1;
                mPresenter.loadStockRecord();
                mStatePopMenu.dismiss();
            }
        });
        // This guard matches mWayPopMenu existing only for type 3.
        if(mType == 3) {
            mWayPopMenu.setOnItemSelectListener(new RecyclerPopupMenu.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (position) {
                        case 0:
                            mTvBorderTwo.setText("全部盘点类型");
                            break;
                        case 1:
                            mTvBorderTwo.setText("盘点计划");
                            break;
                        case 2:
                            mTvBorderTwo.setText("新建盘点");
                            break;
                    }
                    isMore = false;
                    page = 1;
                    // The position is sent unchanged, so choosing position 2 sends "way" as 2.
                    way = position;
                    mPresenter.loadStockRecord();
                    mWayPopMenu.dismiss();
                }
            });
        }
        // Tapping a row passes its record as "data" to the type's detail screen under request 666;
        // type 8 also passes the record's id as "bill_id". Types outside the five handled open
        // nothing.
        mRcExpense.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockRecordInfo.IBean.DataBean bean = ((StockRecordInfo.IBean.DataBean) adapter.getData().get(position));
                mDateIntent.putExtra("data", bean);
                if(mType==1){
                    mDateIntent.setClass(RecordCommonActivity.this, RecordToStockActivity.class);
                    startActivityForResult(mDateIntent, 666);
                }else if(mType==3) {
                    mDateIntent.setClass(RecordCommonActivity.this, RecordStocktakingActivity.class);
                    startActivityForResult(mDateIntent, 666);
                }else if(mType==5) {
                    mDateIntent.setClass(RecordCommonActivity.this, RecordReturnGoodsActivity.class);
                    startActivityForResult(mDateIntent, 666);
                }else if(mType==6) {
                    mDateIntent.setClass(RecordCommonActivity.this, RecordReportedLossActivity.class);
                    startActivityForResult(mDateIntent, 666);
                }else if(mType==8){
                    mDateIntent.putExtra("bill_id", bean.getId());
                    mDateIntent.setClass(RecordCommonActivity.this,RecordValuableGoodsDetailActivity.class);
                    startActivityForResult(mDateIntent, 666);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (requestCode == 1 || requestCode == 2)) {
            String date = DateTimeUtils.formatDate(data.getLongExtra("time", 0));
            if (requestCode == 1) {
                mTvStartTime.setText(date);
            } else if (requestCode == 2) {
                mTvEndTime.setText(date);
            }
        }
        //从详情回来,刷新界面
        if (requestCode == 666 ) {
            // Result 55 reloads through onRefresh, which also clears the supplier and keyword.
            if(resultCode == 55){
                onRefresh();
            }else if(resultCode ==111){
                // Result 111 only updates the supplier label and supplier_id, which falls back to
                // "0" when the extra is missing. The list changes on the next search, state change
                // or load-more.
                if(data!=null){
                    String supplier = data.getStringExtra("supplier_name");
                    mBtnSupplier.setText(supplier);
                    mParams.put("supplier_id", String.valueOf(data.getIntExtra("supplier_id", 0)));
                }
            }
        }
    }

    //内部类接收广播
    class RefreshReceiver extends BroadcastReceiver {
        /**
         * Any non-null intent carrying the "com_record_common" action triggers a full refresh.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                onRefresh();
            }
        }
    }

    /**
     * The second label is shown only for type 3, the only type with mWayPopMenu. The supplier
     * button is shown only for types 1 and 5, where mChooseSupplier exists.
     */
    @OnClick({R.id.iv_back, R.id.tv_border, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_supplier, R.id.btn_search,R.id.tv_border_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_border_two:
                mWayPopMenu.showAsDropDown(mTvBorderTwo);
                break;
            case R.id.tv_border:
                mStatePopMenu.showAsDropDown(mTvBorder);
                break;
            case R.id.btn_search:
                // Search reloads page 1 with the current filters, keeping the keyword and
                // supplier.
                isMore = false;
                page = 1;
                mPresenter.loadStockRecord();
                break;
            case R.id.tv_startTime:
                // Both date labels open the calendar with "mode" 1; request code 1 or 2 tells
                // onActivityResult which label to fill.
                mDateIntent.putExtra("mode",1);
                mDateIntent.setClass(RecordCommonActivity.this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 1);
                break;
            case R.id.tv_endTime:
                mDateIntent.putExtra("mode",1);
                mDateIntent.setClass(RecordCommonActivity.this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 2);
                break;
            //选择供应商
            case R.id.btn_supplier:
                // The picker answers under request 666 with result 111.
                startActivityForResult(mChooseSupplier, 666);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mReceiver!=null){
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before loading; requestFail steps it back if the load-more fails.
        isMore = true;
        page++;
        mPresenter.loadStockRecord();
    }

    @Override
    public void onRefresh() {
        // Unlike search, refresh drops supplier_id and the keyword; state, way and dates stay as
        // they were.
        mParams.remove("supplier_id");
        mBtnSupplier.setText("选择供应商");
        mEtSearch.setText("");
        isMore = false;
        page = 1;
        mPresenter.loadStockRecord();
    }

    @Override
    public void requestFail(String message) {
        // Only a failed load-more steps the page back. For example, if page 3 fails, page returns
        // to 2 and the next load-more asks for 3 again.
        if (mStockRecordAdapter != null && isMore) {
            page--;
            mStockRecordAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, message);
        // The refresh spinner stops on failure as well as success.
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void requestSeccess(StockRecordInfo info) {
        // The first response builds the adapter, empty view and layout manager once; later
        // responses reuse them.
        if (mStockRecordAdapter == null) {
            mStockRecordAdapter = new StockRecordAdapter(info.getI().getData(), mType);
            mStockRecordAdapter.setOnLoadMoreListener(this);
            mStockRecordAdapter.setEmptyView(View.inflate(RecordCommonActivity.this, R.layout.view_empty_data, null));
            mRcExpense.setLayoutManager(new LinearLayoutManager(this));
            mRcExpense.setAdapter(mStockRecordAdapter);
        } else {
            if (isMore) {
                // A last_page at or below the current page ends paging. For example, with
                // last_page 4, page 4 calls loadMoreEnd, while page 3 calls loadMoreComplete so
                // another request can follow.
                if (info.getI().getLast_page() <= page) {
                    mStockRecordAdapter.loadMoreEnd();
                } else {
                    mStockRecordAdapter.loadMoreComplete();
                }
                mStockRecordAdapter.addData(info.getI().getData());
            } else {
                // Responses that are not load-more replace the whole list, which is how filter
                // changes and refreshes show only page 1.
                mStockRecordAdapter.setNewData(info.getI().getData());
            }
        }
        mWrlRefresh.setRefreshing(false);
    }
}
