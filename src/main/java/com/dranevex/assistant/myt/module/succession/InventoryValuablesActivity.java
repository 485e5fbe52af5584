/*
 * Shows a paged, checkable list of goods for one bill. From here the user can add goods by scan or
 * by selection, open a counting screen, or delete the checked goods. initData reads the bill from
 * the intent and makes the first request. The presenter pulls parameters back through getInitData
 * and getDeleteData, and reports through initDataSuccess, deleteDataSuccess or requestFail. page
 * and isMore carry paging state between onLoadMoreRequested, onRefresh and those callbacks, and
 * isCheck mirrors the select-all box. Every child screen is started with request code 666, and
 * onActivityResult reacts to its result code.
 */
package com.dranevex.assistant.myt.module.succession;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListDetaiiActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.InventoryActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.StockScanAddActivity;
import com.dranevex.assistant.myt.module.goods.adapter.StockPlanDetailAdapter;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.goods.entity.InventoryPlanDetailInfo;
import com.dranevex.assistant.myt.module.succession.contract.InventoryPlanContract;
import com.dranevex.assistant.myt.module.succession.entity.SuccessionHomeInfo;
import com.dranevex.assistant.myt.module.succession.presenter.InventoryPlanPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/*
 * 传承文件：贵重物品录入
 */
public class InventoryValuablesActivity extends BaseActivity<InventoryPlanContract.InitDeleteView, InventoryPlanPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, InventoryPlanContract.InitDeleteView {
    /**
     * The generated view binder writes these fields directly, so they are not private.
     */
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
     * page is 1-based. It is incremented on load-more, reset to 1 on refresh, and decremented
     * again when a load-more request fails.
     */
    private int page = 1;
    /**
     * isMore marks the pending request as a load-more, so its result is appended instead of
     * replacing the list. isCheck tracks the select-all state.
     */
    private boolean isMore, isCheck;
    /**
     * The same maps are reused for every request. Each put overwrites the previous value for that
     * key.
     */
    private Map<String, String> mInitParams, mDeleteParams;
    private StockPlanDetailAdapter mReportAdapter;
    /**
     * These intents are built once in initData and reused. Extras put on them at click time stay
     * on them for later launches.
     */
    private Intent mIntentScan, mIntentInventoryList,
            mIntentChoose;
    /**
     * Taken from the latest list response. It stays zero until the first success, and it feeds the
     * delete parameters and the extras for child screens.
     */
    private int planId;
    private int billID;
    /*
     * 列表数据
     * */
    private SuccessionHomeInfo.IBean mBean;


    @Override
    public int bindView() {
        return R.layout.activity_inventory;
    }

    @Override
    protected InventoryPlanPresenter createPresenter() {
        return new InventoryPlanPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // The "data" parcelable extra is required, because mBean is dereferenced on the next line.
        mBean = getIntent().getParcelableExtra("data");
        billID = mBean.getBill_id();
        mDeleteParams = CommonParams.createParams();
        mInitParams = CommonParams.createParams();
        mRefresh.setOnRefreshListener(this);
        mTvTitle.setText("贵重物品盘点列表");
        mTvAddgoods.setText("扫码添加商品");
        mTvSupplier.setText("添加商品");
        mTvRight.setText("去盘点");
        // The printer button and the second count text are hidden, and the record row is shown.
        mPrinter.setVisibility(View.GONE);
        mTvNo.setVisibility(View.GONE);
        mLlRecord.setVisibility(View.VISIBLE);
        mIntentScan = new Intent(this, StockScanAddActivity.class);
        mIntentInventoryList = new Intent(this, InventoryActivity.class);
        mIntentChoose = new Intent(this, HomeGoodsListDetaiiActivity.class);
        // Makes the right button size itself to its text instead of using its layout width.
        ViewGroup.LayoutParams layoutParams = mTvRight.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvRight.setLayoutParams(layoutParams);
        // The first load uses page 1. The presenter reads its parameters back through getInitData.
        mPresenter.requestInitData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each click flips isCheck, then either checks every loaded row or clears all checks and
        // recolors the bottom buttons. Before the adapter exists, only the flag flips.
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                if (mReportAdapter != null) {
                    List<InventoryPlanDetailInfo.IBean.DataBean> data = mReportAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(true);
                        mReportAdapter.setALLCheckData(data);
                    } else {
                        setBottomChangeColor(false);
                        mReportAdapter.deleteALLCheckData(data, true);
                    }

                }
            }

        });


    }

    @Override
    public Map<String, String> getInitData() {
        // Rebuilt on every request, so the current page value is always sent along with the bill
        // id.
        mInitParams.put("bill_id", String.valueOf(billID));
        mInitParams.put("c", "20");
        mInitParams.put("page", String.valueOf(page));
        return mInitParams;
    }

    @Override
    public void initDataSuccess(InventoryPlanDetailInfo inventoryPlanDetailInfo) {
        // Updated from every response, both the first one and later pages.
        planId = inventoryPlanDetailInfo.getI().getPlan_id();
        // The count shown comes from the response total, not from the number of rows loaded so
        // far.
        mTvYes.setText("共" + inventoryPlanDetailInfo.getI().getTotal() + "种商品");
        // The first successful response creates the adapter and its listeners. Later responses
        // take the else branch and only page the data.
        if (mReportAdapter == null) {
            mReportAdapter = new StockPlanDetailAdapter(inventoryPlanDetailInfo.getI().getData()
            );
            mReportAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mReportAdapter.setOnLoadMoreListener(this);
            mReportAdapter.setOnClickCheckBox(new StockPlanDetailAdapter.CheckBoxListener() {
                @Override
                public void onChecked() {
                    // selectAll stays true unless some loaded position is missing from the checked
                    // map, whose keys are row positions. Example: with 3 rows and keys {0,2},
                    // position 1 is missing, so the box is left unchanged.
                    boolean selectAll = true;
                    if (mReportAdapter != null) {
                        Map<Integer, Integer> aLLCheckData = mReportAdapter.getALLCheckData();

                        for (int i = 0; i < mReportAdapter.getData().size(); i++) {
                            if (aLLCheckData.containsKey(i)) {
                            } else {
                                selectAll = false;

                            }
                        }
                    }
                    if (selectAll) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // The bottom buttons are recolored on every check, whether or not all rows are
                    // now selected.
                    setBottomChangeColor(true);
                }

                @Override
                public void onUnchecked() {
                    // Unchecking any row clears select-all. The buttons revert only when no rows
                    // remain checked.
                    Map<Integer, Integer> aLLCheckData = mReportAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (aLLCheckData.isEmpty()) {
                        setBottomChangeColor(false);
                    }
                }
            });
            mRvContent.setLayoutManager(new LinearLayoutManager(this)
            );
            mRvContent.setAdapter(mReportAdapter);
        } else {
            // An empty page ends load-more. Otherwise the adapter is told this load finished, so
            // another can be requested.
            if (inventoryPlanDetailInfo.getI().getData().size() < 1) {
                mReportAdapter.loadMoreEnd();
            } else {
                mReportAdapter.loadMoreComplete();
            }

            // A load-more result is appended and the flag is reset. A refresh result replaces the
            // list with page 1.
            if (isMore) {
                mReportAdapter.addData(inventoryPlanDetailInfo.getI().getData());
                isMore = false;
            } else {
                mReportAdapter.setNewData(inventoryPlanDetailInfo.getI().getData());
            }

        }
        // Stops the refresh spinner on both the first-load path and the paging path.
        mRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from children started with 666 are handled. Result code 111 reads the
        // supplier_name extra into mTvSupplier, 55 reloads the list, and any other code is
        // ignored.
        if (requestCode == 666) {
            switch (resultCode) {
                case 0:
                    break;
                case 111:
                    String supplier_name = data.getStringExtra("supplier_name");
                    mTvSupplier.setText(supplier_name);
                    break;
                case 55:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public Map<String, String> getDeleteData() {
        // Joins the ids of checked rows in list order. Example: row ids 7, 9 and 12 with checked
        // positions {0,2} give "7,12,", and the trailing comma is then cut to give "7,12".
        List<InventoryPlanDetailInfo.IBean.DataBean> data = mReportAdapter.getData();
        Map<Integer, Integer> aLLCheckData = mReportAdapter.getALLCheckData();

        String shopPhone = "";
        for (int i = 0; i < data.size(); i++) {
            if (aLLCheckData.containsKey(i)) {
                shopPhone += data.get(i).getId() + ",";
            }
        }
        // Requires at least one checked position inside the data list. The delete click returns
        // early when the checked map is empty.
        shopPhone = shopPhone.substring(0, shopPhone.length() - 1);
        mDeleteParams.put("goods_id", shopPhone);
        mDeleteParams.put("plan_id", String.valueOf(planId));
        return mDeleteParams;
    }

    @Override
    public void deleteDataSuccess(String msg) {
        // Reloading through onRefresh also clears every check and resets the select-all box.
        ToastUtils.showShort(InventoryValuablesActivity.this, msg);
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Both values are set before the request, so getInitData sends the next page and
        // initDataSuccess appends the result.
        isMore = true;
        page++;
        mPresenter.requestInitData();
    }

    @Override
    public void onRefresh() {
        // Paging and selection are reset before reloading page 1. The adapter can still be null if
        // the first load failed.
        isMore = false;
        page = 1;
        if (mReportAdapter != null) {
            mReportAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        mPresenter.requestInitData();
    }

    @OnClick({R.id.iv_back, R.id.tv_supplier, R.id.tv_addgoods, R.id.tv_right, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                customFinish();
                break;
            case R.id.tv_supplier:
                // Builds a category bean for the chooser screen that carries the current planId.
                HomeFirstListInfo.IBean iBean = new HomeFirstListInfo.IBean();
                iBean.setCategoryName("全部商品");
                iBean.setCid(0);
                iBean.setIsdisplayOther(false);
                iBean.setPlan_id(planId);
                mIntentChoose.putExtra("data", iBean);
                mIntentChoose.putExtra("type", 0);
                startActivityForResult(mIntentChoose, 666);
                break;
            case R.id.tv_right:
                // The bill id and the from_valuave flag are put on the reused intent before each
                // launch.
                mIntentInventoryList.putExtra("bill_id", mBean.getBill_id());
                mIntentInventoryList.putExtra("from_valuave",true);
                startActivityForResult(mIntentInventoryList, 666);

                break;
            case R.id.tv_addgoods://扫码添加商品
                // requestEach emits one Permission per requested permission, here only CAMERA.
                // Results are observed on the main thread because the handler starts an activity
                // or shows a toast.
                new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                            @Override
                            public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                                if (permission.granted) {
                                    // The scan screen gets type 8 and the current planId, and its
                                    // result returns through request code 666.
                                    mIntentScan.putExtra("type", 8);
                                    mIntentScan.putExtra("plan_id", planId);
                                    startActivityForResult(mIntentScan, 666);
                                } else {
                                    Toast.makeText(InventoryValuablesActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });
                break;
            case R.id.delete:
                // Delete is refused with a toast when there is no adapter or no checked row, so
                // getDeleteData always has an id to join.
                if (mReportAdapter != null) {
                    Map<Integer, Integer> aLLCheckData = mReportAdapter.getALLCheckData();
                    if (aLLCheckData.isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要删除的商品");
                        return;
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择您要删除的商品");
                    return;
                }

                // Only the callback's b() method sends the delete request. a() and c() do nothing.
                d.a("温馨提示", "确定要删除选中的商品吗", new b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        mPresenter.requestDeleteData();
                    }

                    @Override
                    public void c() {

                    }
                }).a(this)
                        .a(false).a("取消", "确定")
                        .a();
                break;
        }
    }

    /**
     * 设置底部颜色变化
     *
     * @param canDelete True 表示变色false表示还原
     */
    private void setBottomChangeColor(boolean canDelete) {
        // When canDelete is true, both buttons use app_main, and when it is false they use
        // grey_delete. The printer is recolored too, even though it is hidden on this screen.
        if (canDelete) {
            mDelete.setBackgroundColor(DeviceUtils.getColor(R.color.app_main));
            mPrinter.setBackgroundColor(DeviceUtils.getColor(R.color.app_main));
        } else {
            mDelete.setBackgroundColor(DeviceUtils.getColor(R.color.grey_delete));
            mPrinter.setBackgroundColor(DeviceUtils.getColor(R.color.grey_delete));
        }

    }

    @Override
    public void requestFail(String msg) {
        // The spinner is stopped on every failure.
        mRefresh.setRefreshing(false);
        // On a failed load-more, the page increment is undone so a retry asks for the same page,
        // and the adapter shows its load-failed state.
        if (isMore && mReportAdapter != null) {
            isMore = false;
            page--;
            mReportAdapter.loadMoreFail();
        }
        // One specific server message is replaced with a generic retry text. Any other message is
        // shown as is.
        if ("签名错误".equals(msg)) {
            ToastUtils.showShort(this, "网络繁忙!请重试");
        } else {
            ToastUtils.showShort(this, msg);
        }
    }
}
