/*
 * Shows the goods list of one plan, taken from the "data" extra. The user can refresh the list,
 * select rows, delete the selected goods, add goods by scanning or choosing them, and begin the
 * plan. One int, questType, is shared state: onClick or onRefresh sets it, getCommonUrl and
 * getCommonParam read it to pick the endpoint and parameters, and commonSeccess reads it to pick
 * how a reply is handled. Row selection lives in the adapter's check map, keyed by row position,
 * and is mirrored by the select-all box, the isCheck flag and the bottom button colors. Child
 * screens are opened with request code 666, and their results come back through onActivityResult.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonContract;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.CommonPresenter;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.adapter.StockPlanDetailAdapter;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both a CommonPresenter and an AltPresenter, each built with this
 * activity, and as the refresh listener of mRefresh.
 */
public class InventoryPlanDetailActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
        CommonContract.CommonView, AltContract.AltView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    @Bind(R.id.tv_right)
    Button mTvRight;
    @Bind(R.id.tv_addgoods)
    TextView mTvAddgoods;
    @Bind(R.id.tv_supplier)
    TextView mTvSupplier;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.printer)
    Button mPrinter;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.tv_yes)
    TextView mTvYes;
    @Bind(R.id.tv_no)
    TextView mTvNo;
    @Bind(R.id.ll_record)
    LinearLayout mLlRecord;
    @Bind(R.id.activity_warehouse_entry)
    LinearLayout mActivityWarehouseEntry;

    /**
     * Read by getCommonUrl, getCommonParam and commonSeccess, so the value in place when a reply
     * is handled decides which branch runs. onRefresh sets it to 0, the delete click to 1 and the
     * begin click to 2.
     */
    private int questType;//请求类型 0,请求主页面列表 1.删除商品 2.启动盘点
    private boolean isMore;
    /**
     * Only ever 1 in this class: it starts at 1 and onRefresh sets it back to 1, so each list load
     * asks for the first page with "c" set to 20.
     */
    private int page = 1;

    private StockPlanDetailAdapter mReportAdapter;

    /**
     * Mirrors the select-all box. Its click handler flips it, and the adapter callbacks and
     * onRefresh set it, so the next click flips it the right way.
     */
    private boolean isCheck;

    /**
     * One map reused for every request and cleared at the start of getCommonParam, so parameters
     * from an earlier request type do not carry over.
     */
    private Map<String, String> mParams;
    private CommonPresenter mCommonObjectActivityPresenter;
    private AltPresenter mCommonActivityPresenter;
    private Intent mIntentScan;
    private Intent mIntentInventoryList;
    /**
     * The plan passed in; its state decides in onClick whether beginning, choosing and deleting go
     * ahead.
     */
    private StockInventoryPlaningInfo.IBean.DataBean mBean;

    /**
     * Callers pass true when at least one row is selected and false when none is. true gives the
     * delete and printer buttons the app_main color, false gives them grey_delete.
     */
    private void setBottomChangeColor(boolean isEmpty){
        if (isEmpty){
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        }else {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
        }
    }

    @Override
    public int bindView() {
        return R.layout.activity_inventory;
    }

    private Intent mIntentChoose;

    private int planId;

    @Override
    public void commonSeccess(String response1) {

        // The branch follows questType as it stands when the reply arrives: 1 shows the reply text
        // and reloads, 2 opens the plan's bill, and anything else is treated as a list reply.
        if (questType == 1) {//删除

            ToastUtils.showShort(this, response1);
            onRefresh();

        } else if(questType == 2){//启动盘点
            // The reply body is read as the bill id; Integer.valueOf throws NumberFormatException
            // if it is not a plain integer. The activity finishes right after starting
            // InventoryActivity.
            mIntentInventoryList.putExtra("bill_id", Integer.valueOf(response1));
            startActivityForResult(mIntentInventoryList, 666);
            this.finish();

        } else {

            /**列表详情*/
            InventoryPlanDetailInfo planDetailInfo = GsonUtils.fromJson(response1, InventoryPlanDetailInfo.class);
            // Shows getCount() from the reply between two fixed strings.
            mTvYes.setText("\u5171"+planDetailInfo.getI().getCount()+"\u79cd\u5546\u54c1");
            // The adapter, its empty view, its checkbox listener and the layout manager are set up
            // only on the first list reply. Later replies hand their data to setNewData.
            if (mReportAdapter == null) {
                mReportAdapter = new StockPlanDetailAdapter(planDetailInfo.getI().getData());
                mReportAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
                // Keeps the select-all box, isCheck and the button colors in step with single-row
                // checks made inside the adapter.
                mReportAdapter.setOnClickCheckBox(new StockPlanDetailAdapter.CheckBoxListener() {
                    @Override
                    public void onUnchecked() {
                        Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                        mAllCheck.setChecked(false);
                        isCheck = false;
                        // The colors switch back to the unselected state only when the last
                        // selected row is cleared.
                        if (allCheckData.isEmpty()){
                            setBottomChangeColor(false);
                        }
                    }

                    @Override
                    public void onChecked() {
                        boolean ALLChecked = true;
                        if (mReportAdapter != null) {
                            Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                            // Every position from 0 to size-1 must be in the check map. Example:
                            // with 3 rows and keys {0, 2}, position 1 is missing, so ALLChecked
                            // becomes false. The box is then left as it is, while the colors still
                            // switch to the selected state.
                            for (int i = 0; i < mReportAdapter.getData().size(); i++) {
                                if (allCheckData.containsKey(i)) continue;
                                ALLChecked = false;
                            }
                        }
                        if (ALLChecked) {
                            isCheck = true;
                            mAllCheck.setChecked(true);
                        }
                        setBottomChangeColor(true);
                    }
                });
                mRvContent.setLayoutManager(new LinearLayoutManager(this));
                mRvContent.setAdapter(mReportAdapter);
            } else {
                mReportAdapter.setNewData(planDetailInfo.getI().getData());
            }
            // Only the list branch stops the refresh spinner. The delete branch starts a new list
            // load through onRefresh, and the begin branch finishes the activity.
            mRefresh.setRefreshing(false);
        }
    }

    /**
     * 按下时若当前有获得焦点的控件，收起输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each ACTION_DOWN while some view has focus, focus moves to the root layout and the
        // keyboard is hidden. The event is then always passed on, so touches still reach their
        // targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            // 设置焦点
            mActivityWarehouseEntry.setFocusable(true);
            mActivityWarehouseEntry.setFocusableInTouchMode(true);
            mActivityWarehouseEntry.requestFocus();
            KeyboardUtils.hideKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Map<String, String> getCommonParam() {
        mParams.clear();
        if (questType == 1) {//删除

            List<InventoryPlanDetailInfo.IBean.DataBean> beanList = mReportAdapter.getData();

            Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
            String ids = "";
            // Collects, in list order, the ids of rows whose position is in the check map.
            for (int i = 0; i < beanList.size(); i++) {

                if (allCheckData.containsKey(i)){
                    ids += beanList.get(i).getId()+",";
                }

            }
            // Drops the trailing comma: rows 0 and 2 with ids 7 and 9 give "7,9," and then "7,9".
            // With no row selected, ids is empty and substring throws
            // StringIndexOutOfBoundsException; the delete click shows a toast instead of loading
            // in that case.
            ids = ids.substring(0, ids.length() - 1);

            mParams.put("goods_id", ids);
            mParams.put("plan_id", String.valueOf(planId));

        } else if (questType == 2){//启动盘点

            mParams.put("plan_id",String.valueOf(planId));

        }else {//列表

            mParams.put("plan_id", String.valueOf(planId));
            mParams.put("c", 20 + "");
            mParams.put("page", String.valueOf(page));
        }

        return mParams;
    }

    @Override
    public String getCommonUrl() {
        // Chooses the endpoint from questType in the same order as getCommonParam: 1 deletes plan
        // goods, 2 begins the plan, and anything else lists the plan's goods.
        return questType == 1 ? "bill/delInventoryPlanGoods"
                : questType == 2? "bill/beginInventoryPlan" : "bill/getCheckStockPlanGoods";
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();


        // The activity must be started with a parcelable "data" extra; without it mBean is null
        // and getId throws NullPointerException.
        mBean = getIntent().getParcelableExtra("data");
        planId = mBean.getId();

        mParams = CommonParams.getParams();

        mRefresh.setOnRefreshListener(this);

        mTvTitle.setText("\u76d8\u70b9\u8ba1\u5212\u8be6\u60c5");
        mTvAddgoods.setText("\u626b\u7801\u6dfb\u52a0\u5546\u54c1");
        mTvSupplier.setText("\u6dfb\u52a0\u5546\u54c1");

        mPrinter.setVisibility(View.GONE);
        mTvRight.setText("去盘点");
        mTvNo.setVisibility(View.GONE);
        mLlRecord.setVisibility(View.VISIBLE);

        mIntentScan = new Intent(this, StockScanAddActivity.class);
        mIntentInventoryList = new Intent(this, InventoryActivity.class);
        mIntentChoose = new Intent(this, HomeGoodsListDetaiiActivity.class);
        mCommonActivityPresenter = new AltPresenter(this);
        mCommonObjectActivityPresenter = new CommonPresenter(this);

        // questType is still its default 0 here, so this first load fetches page 1 of the goods
        // list.
        mCommonObjectActivityPresenter.loadData();
    }

    @Override
    public void initListener() {
        super.initListener();

        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isCheck is flipped before the adapter is checked, so a click before the first
                // list reply changes the flag but no rows.
                isCheck = !isCheck;
                if (mReportAdapter != null) {

                    List<InventoryPlanDetailInfo.IBean.DataBean> beanList = mReportAdapter.getData();
                    if (isCheck){

                        setBottomChangeColor(true);
                        mReportAdapter.setALLCheckData(beanList);

                    }else{

                        setBottomChangeColor(false);
                        mReportAdapter.deleteALLCheckData(beanList, true);
                    }
                }
            }
        });
    }

    @Override
    public void requestFail(String data) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this,data);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 666 is handled, and every child screen here is started with it. Result
        // 55 reloads the list, result 111 puts the "supplier_name" extra into mTvSupplier, and
        // other codes are ignored.
        if (requestCode == 666) {
            switch (resultCode) {
                case 55:
                    this.onRefresh();
                    break;
                case 111:
                    String supplier_name = data.getStringExtra("supplier_name");
                    mTvSupplier.setText(supplier_name);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_addgoods, R.id.delete,R.id.tv_supplier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://启动盘点

                // In state 100, questType is set to 2 and the plan is begun through the Alt
                // presenter from the dialog's b callback. In any other state, the plan's existing
                // bill_id is passed to InventoryActivity and this activity finishes.
                if (mBean.getState() == 100) {
                    questType = 2;

                    com.hss01248.dialog.d
                            .a("\u6e29\u99a8\u63d0\u793a","\u786e\u5b9a\u8981\u5bf9\u8be5\u76d8\u70b9\u5355\u8fdb\u884c\u76d8\u70b9\u5417\uff1f", new com.hss01248.dialog.c.b() {
                                @Override
                                public void a() {

                                }

                                @Override
                                public void b() {

                                    mCommonActivityPresenter.loadData();
                                }

                                @Override
                                public void c() {

                                }
                            }).a(this).a(false).a("\u53d6\u6d88","\u786e\u5b9a").a();


                } else {
                    mIntentInventoryList.putExtra("bill_id", mBean.getBill_id());
                    startActivityForResult(mIntentInventoryList, 666);
                    this.finish();
                }

                break;
            case R.id.tv_supplier://选择商品
                // Choosing goods is allowed in every state except 200. The chooser gets a
                // HomeFirstListInfo.IBean with cid 0 and this planId, plus type 0.
                if (mBean.getState() != 200) {

                    HomeFirstListInfo.IBean bean = new HomeFirstListInfo.IBean();
                    bean.setCategoryName("\u5168\u90e8\u5546\u54c1");
                    bean.setCid(0);
                    bean.setIsdisplayOther(false);
                    bean.setPlan_id(planId);

                    mIntentChoose.putExtra("data", bean);
                    mIntentChoose.putExtra("type", 0);
                    startActivityForResult(mIntentChoose, 666);
                }else {
                    ToastUtils.showShort(this, getResources().getString(R.string.goods_inventory_status_editor));
                }

                break;
            case R.id.tv_addgoods://扫码添加商品
                // A new RxPermissions is made on each click. requestEach emits a Permission for
                // CAMERA, handled on the main thread, and only a grant opens the scanner with type
                // 8 and the plan id.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach("android.permission.CAMERA")//权限
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    mIntentScan.putExtra("type", 8);
                                    mIntentScan.putExtra("plan_id", planId);
                                    startActivityForResult(mIntentScan, 666);
                                } else {
                                    Toast.makeText(InventoryPlanDetailActivity.this, "\u6ca1\u6709\u83b7\u53d6\u62cd\u7167\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u5f00\u542f", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.delete:
                if (mBean.getState() != 200) {
                    // questType is set to 1 before the selection is checked, so it stays 1 when
                    // nothing is selected; only the next onRefresh sets it back to 0.
                    questType = 1;
                    if (mReportAdapter != null) {
                        if (mReportAdapter.getALLCheckData().isEmpty()) {
                            ToastUtils.showShort(this, "\u8bf7\u5148\u9009\u62e9\u60a8\u8981\u5220\u9664\u7684\u5546\u54c1");
                            return;
                        }

                        com.hss01248.dialog.d
                                .a("\u6e29\u99a8\u63d0\u793a","\u786e\u5b9a\u8981\u5220\u9664\u9009\u4e2d\u7684\u5546\u54c1\u5417", new com.hss01248.dialog.c.b() {
                                    // Of the three callbacks only b does anything: it starts the
                                    // delete through the Alt presenter.
                                    @Override
                                    public void a() {

                                    }

                                    @Override
                                    public void b() {

                                        mCommonActivityPresenter.loadData();
                                    }

                                    @Override
                                    public void c() {

                                    }
                                }).a(this).a(false).a("\u53d6\u6d88","\u786e\u5b9a").a();

                    } else {
                        ToastUtils.showShort(this, "\u8bf7\u5148\u9009\u62e9\u60a8\u8981\u5220\u9664\u7684\u5546\u54c1");
                    }

                }else {
                    ToastUtils.showShort(this, getResources().getString(R.string.goods_inventory_status_delete));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets all list state before reloading: back to page 1 and questType 0, all row checks
        // cleared in the adapter if it exists, and the select-all box and isCheck set to unchecked
        // so they agree with the empty selection.
        isMore = false;
        page = 1;
        questType = 0;
        if (mReportAdapter!=null)mReportAdapter.deleteALLCheckData(null,false);
        isCheck = false;
        mAllCheck.setChecked(false);
        mCommonObjectActivityPresenter.loadData();
    }
}
