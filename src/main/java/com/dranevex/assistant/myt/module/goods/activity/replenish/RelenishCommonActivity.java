/*
 * Shows a paged, checkable list of goods for the category chosen by the "type" extra, and submits
 * the checked goods' barcodes to the "storeReplenish/addGoods" path. The activity is the view for
 * two presenters. It supplies their inputs through getParam, getCommonUrl and getCommonParam, and
 * receives results through queryDataSeccess, requestFail and commonSeccess. Search, refresh and
 * load-more set page and isMore before calling loadCondition, and queryDataSeccess uses isMore to
 * choose between appending and replacing rows. The isCheck flag, the select-all box and the
 * adapter's checked map are kept in step by the box listener, the adapter callbacks and onRefresh.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.contract.ReplenishConditionAddContract;
import com.dranevex.assistant.myt.module.goods.adapter.ReplenishConditionAdapter;
import com.dranevex.assistant.myt.module.goods.entity.ReplenishConditionAddInfo;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishConditionAddPresenter;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.TimeUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * @describe 库存预警商品、智能推荐商品、销量补货商品、同行热销商品列表，可将选中商品加入待补货
 */

public class RelenishCommonActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AltContract.AltView, ReplenishConditionAddContract.ReplenishConditionAddView {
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
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    /**
     * Sent as the "type" query value; values 1 and 2 also hide the date row.
     */
    private int mType;//上一个页面传来的类型，决定本页的标题


    /**
     * Created on the first successful result and null until then, which is why onClick, the
     * select-all listener and requestFail all test it.
     */
    private ReplenishConditionAdapter mReplenishConditionAdapter;
    private AltPresenter mStringActivityPresenter;//通用的添加presenter
    private ReplenishConditionAddPresenter mAddPresenter;
    /**
     * Mirrors the select-all state; toggled by mAllCheck clicks, set by onItemChecked when every
     * row is checked, and cleared by an uncheck or onRefresh.
     */
    private boolean isCheck;
    /**
     * True only while a load-more request is outstanding; it makes the next result append instead
     * of replace, and a failure roll back page.
     */
    private boolean isMore;

    //---跳转时间日历
    private Intent mDateIntent;
    //---分页查询的参数
    private Map<String, String> mEmptyParams;
    /**
     * One-based page number sent as "page"; reset to 1 by onRefresh, raised by load-more, and
     * lowered again if that load fails.
     */
    private int page = 1;
    //---加入待补货接口需要的参数
    private Map<String, String> mAddParams;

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
        // getParam reads both maps and both date texts, so they are set up before the first
        // loadCondition below.
        super.initData();
        //--解析上一个页面传递过来的值
        mType = getIntent().getIntExtra("type", 0);
        mEmptyParams = CommonParams.newParams();
        mAddParams = CommonParams.newParams();
        //--初始化默认时间
        mTvStartTime.setText(TimeUtils.getDefaultStartDate());
        mTvEndTime.setText(TimeUtils.getDefaultEndDate());

        mDateIntent = new Intent();
        mAddPresenter = new ReplenishConditionAddPresenter(this);
        mStringActivityPresenter = new AltPresenter(this);
        //初始化数据
        mAddPresenter.loadCondition();
        //--listener
        mWrlRefresh.setOnRefreshListener(this);
        //--初始化调整UI
        mLlBottom.setVisibility(View.VISIBLE);
        // Types 1 and 2 hide the date row, but getParam still sends the default dates set above.
        findViewById(R.id.ll_date).setVisibility(mType == 1 || mType == 2 ? View.GONE : View.VISIBLE);
        // Any type other than 1 to 3 gets the last title, including 0, the default when the extra
        // is absent.
        if (mType == 1) {
            mTvTitle.setText("库存预警商品");
        } else if (mType == 2) {
            mTvTitle.setText("智能推荐商品");
        } else if (mType == 3) {
            mTvTitle.setText("销量补货商品");
        } else {
            mTvTitle.setText("同行热销商品");
        }
        mBtnDelete.setText("加入待补货");
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {//全选或者全部取消
            @Override
            public void onClick(View view) {
                // The flag is toggled rather than read from the CheckBox, so it flips even when no
                // adapter exists yet.
                isCheck = !isCheck;
                if (mReplenishConditionAdapter != null) {
                    List allData = mReplenishConditionAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(mBtnDelete, true);
                        mReplenishConditionAdapter.setALLCheckData(allData);
                    } else {
                        setBottomChangeColor(mBtnDelete, false);
                        mReplenishConditionAdapter.deleteALLCheckData(allData, true);
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // The caller receives result code 55 with an empty Intent on back.
                setResult(55, new Intent());
                finish();
                break;
            case R.id.btn_delete://将所选商品加入待补货
                if (mReplenishConditionAdapter != null) {
                    // The checked map is keyed by row position, so an empty map means no row is
                    // checked.
                    if (mReplenishConditionAdapter.getALLCheckData().isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要添加的商品");
                    } else {
                        d.a("温馨提示",
                                "确定要加入补货选中的商品吗", new com.hss01248.dialog.c.b() {
                                    @Override
                                    public void a() {

                                    }

                                    @Override
                                    public void b() {

                                        // The map is cleared and refilled with only the barcode
                                        // entry, so each add request carries only the rows checked
                                        // now.
                                        mAddParams.clear();
                                        mAddParams.put("barcode", mReplenishConditionAdapter.getCheckData());
                                        mStringActivityPresenter.loadData();

                                    }

                                    @Override
                                    public void c() {

                                    }
                                }).a(this).a("取消", "确定").a(false).a();
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择您要添加的商品");
                }
                break;
            case R.id.btn_search://筛选条件
                // A new search starts again at page 1, as a refresh does.
                onRefresh();
                break;
            case R.id.tv_startTime://选择时间
                // Both date fields open the same calendar activity; request codes 1 and 2 tell
                // onActivityResult which text to fill.
                mDateIntent.setClass(this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 1);
                break;
            case R.id.tv_endTime:
                mDateIntent.setClass(this, MD_Calendar_Activity.class);
                startActivityForResult(mDateIntent, 2);
                break;

            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, and a missing "time" extra reads as 0 before formatting.
        if (data != null) {
            if (requestCode == 1 || requestCode == 2) {
                long time = data.getLongExtra("time", 0);
                String timeStr = DateTimeUtils.formatDate(time);
                if (requestCode == 1) {
                    mTvStartTime.setText(timeStr);
                } else if (requestCode == 2) {
                    mTvEndTime.setText(timeStr);
                }
            }
        }
    }

    /**
     * 商品筛选完毕结果
     *
     * @param bean 商品信息列表
     */
    @Override
    public void queryDataSeccess(ReplenishConditionAddInfo bean) {
        // The first result creates and wires the adapter; every later result either appends or
        // replaces rows.
        if (mReplenishConditionAdapter == null) {
            mReplenishConditionAdapter = new ReplenishConditionAdapter(mType, bean.getI().getData());
            mReplenishConditionAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));//无数据时显示无数据布局
            mReplenishConditionAdapter.setOnLoadMoreListener(this);
            mReplenishConditionAdapter.setOnClickCheckBox(new ReplenishConditionAdapter.CheckedChangeCallback() {
                @Override
                public void onItemUnchecked() {
                    // Any uncheck clears select-all, but the add button turns inactive only when
                    // no checked row remains.
                    Map<Integer, Integer> checkData = mReplenishConditionAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (checkData.isEmpty()) {
                        setBottomChangeColor(mBtnDelete, false);
                    }
                }

                @Override

                public void onItemChecked() {
                    // isAll stays true only if every position from 0 to size-1 is a key in the
                    // checked map; with 3 rows and keys {0, 2}, the loop stops at 1 and select-all
                    // stays off.
                    boolean isAll = true;
                    if (mReplenishConditionAdapter != null) {
                        Map<Integer, Integer> checkData = mReplenishConditionAdapter.getALLCheckData();
                        int size = mReplenishConditionAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            if (!checkData.containsKey(i)) {
                                isAll = false;
                                break;
                            }
                        }
                    }

                    if (isAll) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // Any single check makes the add button active.
                    setBottomChangeColor(mBtnDelete, true);
                }
            });
            // The layout manager and adapter are set only once, when the adapter is first created.
            mRcExpense.setLayoutManager(new LinearLayoutManager(this));
            mRcExpense.setAdapter(mReplenishConditionAdapter);
        } else {
            if (isMore) {
                mReplenishConditionAdapter.addData(bean.getI().getData());
                isMore = false;
                // With last_page 3 and page 3, loadMoreEnd stops further requests; with page 2,
                // loadMoreComplete lets the next scroll ask for page 3.
                if (bean.getI().getLast_page() <= page) {
                    mReplenishConditionAdapter.loadMoreEnd();
                } else {
                    mReplenishConditionAdapter.loadMoreComplete();
                }
            } else {
                // Results that are not paging, such as after a refresh or a search, replace every
                // row.
                mReplenishConditionAdapter.setNewData(bean.getI().getData());
            }
        }
        // The refresh spinner stops in every branch above.
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Paging is reset, and the checks are cleared before reloading so positions checked in the
        // old list do not carry over to the new one.
        page = 1;
        isMore = false;
        if (mReplenishConditionAdapter != null) {
            mReplenishConditionAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        setBottomChangeColor(mBtnDelete, false);
        mAddPresenter.loadCondition();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so that getParam sends the next page; requestFail
        // lowers it again on error.
        page++;
        isMore = true;
        mAddPresenter.loadCondition();
    }

    @Override
    public void requestFail(String msg) {
        // The empty-result message is matched literally. When the list exists, a first page empties
        // it and paging is ended instead of showing a toast. Before the first result arrives, it is
        // shown as a toast.
        if (msg.equals("查询结果为空") && mReplenishConditionAdapter != null) {//空数据显示
            if (page == 1) mReplenishConditionAdapter.setNewData(null);
            mReplenishConditionAdapter.loadMoreEnd();
        } else {
            ToastUtils.showShort(this, msg);
            // Only a failed load-more rolls back page and reports the failure to the adapter; a
            // failed first page leaves page at 1.
            if (isMore && mReplenishConditionAdapter != null) {
                isMore = false;
                page--;
                mReplenishConditionAdapter.loadMoreFail();
            }
        }
        mWrlRefresh.setRefreshing(false);
    }

    @Override
    public String getCommonUrl() {
        // The relative path AltPresenter posts the checked barcodes to.
        return "storeReplenish/addGoods";
    }

    @Override
    public Map<String, String> getCommonParam() {
        return mAddParams;
    }

    @Override
    public void commonSeccess(String msg) {
        // After a successful add, the list reloads from page 1 with all checks cleared.
        onRefresh();//刷新下列表
        ToastUtils.showShort(this, msg);
    }

    @Override
    public Map<String, String> getParam() {
        // The map is rebuilt on each call from the current page, the type and the two date texts.
        mEmptyParams.clear();
        mEmptyParams.put("page", String.valueOf(page));
        mEmptyParams.put("type", String.valueOf(mType));
        // The start date is parsed to milliseconds and divided by 1000 to send seconds. For
        // example, 1500000000000 ms is sent as "1500000000". The end is the last second of its day.
        mEmptyParams.put("startTime", String.valueOf(DateTimeUtils.parseDateToMillis(mTvStartTime.getText().toString()) / 1000));
        mEmptyParams.put("endTime", DateTimeUtils.endOfDayTimestamp(mTvEndTime.getText().toString()));
        return mEmptyParams;
    }
}
