/*
 * Runs one store warehouse-entry bill: it loads the bill's goods page by page, lets the user edit
 * a line's quantity and prices, pick a supplier, add goods, print or delete checked lines, and
 * submit the bill. The activity acts as the view for two presenters, supplying request maps
 * through getInitParam, getModifyParam, getCommonUrl and getCommonParam and taking results in
 * requestSeccess, requestFail, modifyDataSeccess and commonSeccess. The shared isSubmit flag
 * chooses between batch delete and submit for the common call, so it has to be set before
 * mCommonActivityPresenter.loadData(). page and isMore track paging, while billId comes from each
 * response and goes into every later request.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.d;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.BthPrinterActivity;
import com.dranevex.assistant.myt.module.goods.adapter.StockWarehouseAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockWarehouseContract;
import com.dranevex.assistant.myt.module.goods.entity.StockWarehouseInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockWarehousePresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Description:门店入库
 */
public class WarehouseEntryActivity extends BaseActivity<StockWarehouseContract.StockWarehouseView,
        StockWarehousePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AltContract.AltView, StockWarehouseContract.StockWarehouseView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    @Bind(R.id.tv_right)
    CustomButton mTvRight;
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
    @Bind(R.id.activity_warehouse_entry)
    LinearLayout mActivityWarehouseEntry;

    /**
     * True only while a load-more request is pending, so its result is appended instead of
     * replacing the list, and a failure can undo the page increment.
     */
    private boolean isMore;
    /**
     * A one-based page number sent in getInitParam, reset to 1 on every refresh.
     */
    private int page = 1;
    private StockWarehouseAdapter mWarehouseAdapter;
    /**
     * Shared by the load request and the common request; getCommonParam clears it, and
     * getInitParam writes type and page back on each call.
     */
    private Map<String, String> mParams;
    /**
     * Replaced on each save in the edit dialog and handed out by getModifyParam; it stays null
     * until the first save.
     */
    private Map<String, String> mModifyParams;
    private AltPresenter mCommonActivityPresenter;
    /**
     * Built once and reused by both the supplier label and the submit prompt, always with request
     * code 666.
     */
    private Intent mChooseSupplier;
    /**
     * Set to true only when a submit is confirmed and to false on supplier pick or delete;
     * getCommonUrl, getCommonParam and commonSeccess all branch on it.
     */
    private boolean isSubmit;
    private boolean isCheck;
    /**
     * Taken from the latest load response and stays 0 before the first one arrives.
     */
    private int billId;

    @Override
    public int bindView() {
        return R.layout.activity_warehouse_entry;
    }

    @Override
    protected StockWarehousePresenter createPresenter() {
        return new StockWarehousePresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // mParams has to exist before loadWarehouse, because getInitParam writes page and type
        // into it.
        mParams = CommonParams.newParams();
        mChooseSupplier = new Intent(this, ChooseSupplierActivity.class);
        mChooseSupplier.putExtra("is_quest", true);
        mRefresh.setOnRefreshListener(this);
        mPresenter.loadWarehouse();
        mCommonActivityPresenter = new AltPresenter(this);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_warehouse));
    }

    @Override
    public void initListener() {
        super.initListener();
        // A single Intent is reused for every row tap, and each tap overwrites its "data" extra
        // with the tapped row.
        Intent detailIntent = new Intent(this, GoodsDetailActivity.class);
        mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so a row's bean is read fresh
                // on each tap.
                GoodsManagementInfo.IBean.DataBean dataBean = (GoodsManagementInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_goods_number:  // 数量
                        dialogModify(dataBean);
                        break;
                    case R.id.ll:       // 商品详情
                        // The bean is stamped with the current billId before it is sent, so the
                        // detail screen receives the bill together with the goods line.
                        dataBean.setBill_id(billId);
                        detailIntent.putExtra("data", dataBean);
                        detailIntent.putExtra("tag", 222);
                        // Uses the shared request code 666, and onActivityResult reloads the list
                        // when the result code is 55.
                        startActivityForResult(detailIntent, 666);
                        break;
                    case R.id.tv_in_price:      // 入库单价
                        dialogModify(dataBean);
                        break;
                    case R.id.tv_price: //销售单价
                        dialogModify(dataBean);
                        break;
                }
            }
        });

        // RecyclerView全选
        mAllCheck.setOnClickListener(v -> {
            // The flag is toggled rather than read from the box, and the adapter callbacks in
            // requestSeccess keep it in step when rows are checked one by one.
            isCheck = !isCheck;
            if (mWarehouseAdapter != null) {
                List<GoodsManagementInfo.IBean.DataBean> data = mWarehouseAdapter.getData();
                if (isCheck) {
                    setBottomChangeColor(true);
                    mWarehouseAdapter.setALLCheckData(data);
                } else {
                    setBottomChangeColor(false);
                    mWarehouseAdapter.deleteALLCheckData(data, true);
                }
            }
        });

    }

    // 编辑商品
    public void dialogModify(GoodsManagementInfo.IBean.DataBean data) {

        // A fresh dialog and view are built on every call, so no edit state carries over between
        // rows.
        Dialog dialog = new Dialog(this);
        View dialogView = View.inflate(this, R.layout.dialog_stack_warehouse, null);
        EditText et1 = (EditText) dialogView.findViewById(R.id.et_1);
        EditText et2 = (EditText) dialogView.findViewById(R.id.et_2);
        EditText et3 = (EditText) dialogView.findViewById(R.id.et_3);
        Button btnFirst = (Button) dialogView.findViewById(R.id.btn_1);
        Button btnSecond = (Button) dialogView.findViewById(R.id.btn_2);
        // The price fields start from the bean's values, so the user can save without retyping
        // them.
        et2.setText(data.getPrice() + "");
        et3.setText(data.getPurchase_price() + "");
        // goods_type 为 1 时数量以千分之一为单位保存
        if (data.getGoods_type() == 1) {
            et1.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble("" + data.getArrived_num()) / 1000));
        } else {
            et1.setText(data.getArrived_num() + "");
        }
        // goods_type 为 1 时数量可输入小数
        if (data.getGoods_type() == 1) {
            // Other goods types keep whatever input type the layout defines for this field.
            et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        btnFirst.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(et1, this);
            dialog.dismiss();
        });
        btnSecond.setOnClickListener(v -> {     // 修改数据

            // The map is replaced rather than cleared, because getModifyParam returns this field
            // and so must see a new, complete request.
            mModifyParams = null;
            mModifyParams = CommonParams.newParams();
            // Every key first takes the bean's current value, so a field left empty is sent
            // unchanged.
            mModifyParams.put("id", String.valueOf(data.getId()));
            mModifyParams.put("bill_id", String.valueOf(billId));
            mModifyParams.put("barcode", data.getBarcode());
            mModifyParams.put("name", data.getName());
            mModifyParams.put("goods_type", String.valueOf(data.getGoods_type()));
            mModifyParams.put("purchase_price", String.valueOf(data.getPurchase_price()));
            mModifyParams.put("price", String.valueOf(data.getPrice()));
            mModifyParams.put("type", "1");
            mModifyParams.put("arrived_num", String.valueOf(data.getArrived_num()));
            if (!et1.getText().toString().isEmpty()) {
                if (data.getGoods_type() == 1) {
                    // Convert back to thousandths, rounded, e.g. input 2.5 sends 2500 and 4.35
                    // sends 4350.
                    try {
                        mModifyParams.put("arrived_num", String.valueOf((int) Math.round(Double.valueOf(et1.getText().toString()) * 1000)));
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(this, "请输入正确的数量");
                        return;
                    }
                } else {
                    // Other goods types send the text exactly as typed, with no scaling.
                    mModifyParams.put("arrived_num", et1.getText().toString());
                }
            }
            if (!et2.getText().toString().isEmpty()) {
                mModifyParams.put("price", et2.getText().toString());
            }
            if (!et3.getText().toString().isEmpty()) {
                mModifyParams.put("purchase_price", et3.getText().toString());
            }
            // Only called once the map is complete, and the result comes back in
            // modifyDataSeccess, which reloads page 1.
            mPresenter.modifyWarehouse();
            dialog.dismiss();
            KeyboardUtils.hideKeyboard(this);
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    // 点击才次布局,收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down with some focused view triggers this: the root takes focus away from
        // any EditText and the keyboard is hidden, and the event is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mActivityWarehouseEntry.setFocusable(true);
                mActivityWarehouseEntry.setFocusableInTouchMode(true);
                mActivityWarehouseEntry.requestFocus();
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_supplier, R.id.tv_addgoods, R.id.printer, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //提交入库货单
            case R.id.tv_right:
                d.a("温馨提示", "确定要提交入库单？", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        // Setting isSubmit before any loadData call makes getCommonUrl and
                        // getCommonParam build the submit request instead of the delete.
                        isSubmit = true;
                        // When the supplier label still shows the fixed unknown-supplier text, a
                        // second prompt appears: its a() callback submits anyway and its b()
                        // callback opens the supplier picker.
                        if ("未知供应商".equals(mTvSupplier.getText().toString())) {
                            d.a("温馨提示", "该入库单尚未选择供应商，是否继续提交？", new com.hss01248.dialog.c.b() {
                                @Override
                                public void a() {
                                    mCommonActivityPresenter.loadData();
                                }

                                @Override
                                public void b() {
                                    WarehouseEntryActivity.this.startActivityForResult(mChooseSupplier, 666);
                                }

                                @Override
                                public void c() {

                                }
                            }).a(WarehouseEntryActivity.this).a("继续提交", "选择供应商").a();
                        } else {
                            // With a supplier already chosen, the submit goes straight out.
                            mCommonActivityPresenter.loadData();
                        }
                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("取消", "确定").a();
                break;
            // 选择供应商
            case R.id.tv_supplier:
                // Cleared so that the flag only reads true right after a submit is confirmed.
                isSubmit = false;
                startActivityForResult(mChooseSupplier, 666);
                break;
            //添加进货商品
            case R.id.tv_addgoods:
                // The camera permission is requested on each tap, and the add-goods screen opens
                // only when it is granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CAMERA)//Android-RxPermissions授权框架调用反馈      --RxJava2
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    //申请的权限全部允许
                                    startActivityForResult(new Intent(WarehouseEntryActivity.this, AddIncomingGoodsActivity.class), 666);

                                } else {
                                    //只要有一个权限禁止，弹出否
                                    Toast.makeText(WarehouseEntryActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;

            case R.id.printer:
                if (mWarehouseAdapter != null) {
                    // Printing needs at least one checked row, taken from the adapter's
                    // checked-position map.
                    if (!mWarehouseAdapter.getALLCheckData().isEmpty()) {
                        RxPermissions rxPermissions1 = new RxPermissions(this);
                        // Location permission is requested before the Bluetooth printer screen
                        // opens; a denial opens nothing.
                        rxPermissions1.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            //申请的权限全部允许
                                            Intent intent = new Intent(WarehouseEntryActivity.this, BthPrinterActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The adapter turns the checked rows into the label
                                            // list passed under "data" in a bundle.
                                            bundle.putParcelableArrayList("data", mWarehouseAdapter.toPrintLables());
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.showShort(this, "请先选择您要打印的商品");
                    }
                }
                break;

            case R.id.delete:
                // Cleared before the prompt, so the common call builds a batch delete and
                // commonSeccess reloads the list instead of closing the screen.
                isSubmit = false;
                if (mWarehouseAdapter != null) {
                    if (!mWarehouseAdapter.getALLCheckData().isEmpty()) {
                        d.a("温馨提示", "确定要删除选中的商品吗", new com.hss01248.dialog.c.b() {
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
                        }).a(this).a("取消", "确定").a();
                    } else {
                        ToastUtils.showShort(this, "请先选择您要删除的商品");
                    }
                } else {
                    // Before the first response there is no adapter, which is treated the same as
                    // having nothing selected.
                    ToastUtils.showShort(this, "请先选择您要删除的商品");
                }
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Paging, the checked rows, the select-all flag and the bottom button colours are all
        // reset before page 1 is requested again.
        isMore = false;
        page = 1;
        setBottomChangeColor(false);
        if (mWarehouseAdapter != null) {
            mWarehouseAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        mPresenter.loadWarehouse();
    }

    @Override
    public void onLoadMoreRequested() {
        isMore = true;
        // The page moves forward before the request goes out, and requestFail moves it back if the
        // load-more fails.
        page++;
        mPresenter.loadWarehouse();
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public Map<String, String> getInitParam() {
        // Both keys are rewritten on every call because getCommonParam may have cleared the shared
        // map since the last load.
        mParams.put("type", "1");
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    @Override
    public void requestFail(String error) {
        mRefresh.setRefreshing(false);
        // Only a failed load-more rolls back: page 3 drops back to 2, so the next scroll asks for
        // page 3 again.
        if (isMore) {
            isMore = false;
            page--;
            if (mWarehouseAdapter != null) mWarehouseAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, error);
    }

    @Override
    public void requestSeccess(StockWarehouseInfo info) {
        // Every response refreshes billId, which the edit, delete, submit and detail paths all
        // reuse.
        billId = info.getI().getBill_id();
        // Every first-page response rewrites the header count.
        if (page == 1) mTvDec.setText("共" + info.getI().getTotal() + "种商品");
        // The first response builds the adapter, supplier text and listeners. Later ones only
        // update the list data and load-more state.
        if (mWarehouseAdapter == null) {
            // The supplier label is filled only from the first response, and after that it changes
            // only through a supplier-pick result.
            mTvSupplier.setText(info.getI().getSupplier_name());
            mWarehouseAdapter = new StockWarehouseAdapter(info.getI().getData());
            View inflate = View.inflate(this, R.layout.view_empty_stock_warehouse, null);
            mWarehouseAdapter.setEmptyView(inflate);
            mWarehouseAdapter.setOnLoadMoreListener(this);
            mWarehouseAdapter.setOnClickCheckBox(new StockWarehouseAdapter.CheckChangeListener() {
                @Override
                public void onUnchecked() {     // 有一项点击全选删除該标签
                    // Any uncheck clears select-all, but the bottom buttons turn grey only once no
                    // row is checked at all.
                    Map<Integer, Integer> allCheckData = mWarehouseAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (allCheckData.isEmpty()) {  // 为空
                        setBottomChangeColor(false);
                    }
                }

                @Override
                public void onChecked() {   // 全部点击选中打印按钮变色
                    // Scans positions 0 to size-1 for keys in the checked map: with 3 rows and
                    // keys {0, 2}, row 1 is missing and select-all stays off.
                    boolean isALlChekced = true;
                    if (mWarehouseAdapter != null) {
                        Map<Integer, Integer> allCheckData = mWarehouseAdapter.getALLCheckData();
                        for (int i = 0; i < mWarehouseAdapter.getData().size(); i++) {
                            if (!allCheckData.containsKey(i)) {
                                isALlChekced = false;
                            }
                        }
                    }
                    if (isALlChekced) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // The buttons turn active on any check, whether or not every row is checked.
                    setBottomChangeColor(true);
                }
            });
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(mWarehouseAdapter);
            // When last_page is at or below page (for example 1 and 1), load-more is closed right
            // away.
            if (info.getI().getLast_page() <= page) mWarehouseAdapter.loadMoreEnd();
            mRefresh.setRefreshing(false);
        } else {
            // Later responses either close load-more on the last page or mark the current load as
            // done.
            if (info.getI().getLast_page() <= page) {
                mWarehouseAdapter.loadMoreEnd();
            } else {
                mWarehouseAdapter.loadMoreComplete();
            }
            // A load-more result is appended, while a refresh result replaces the whole list.
            if (isMore) {
                isMore = false;
                mWarehouseAdapter.addData(info.getI().getData());
            } else {
                mWarehouseAdapter.setNewData(info.getI().getData());
            }
            mRefresh.setRefreshing(false);
        }
    }

    /**
     * Only changes the button colours; the buttons stay clickable, and onClick checks the
     * selection itself.
     */
    private void setBottomChangeColor(boolean isChanged) {

        if (isChanged) {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
        }
    }


    @Override
    public String getCommonUrl() {
        // False means a batch delete of checked lines, and true means a change to the bill's
        // state.
        return !isSubmit ? "bill/batchDel" : "bill/setState";
    }

    @Override
    public Map<String, String> getCommonParam() {
        // Clears the map shared with the load request before filling it with delete or submit
        // keys.
        mParams.clear();
        if (!isSubmit) {
            //显示为勾选状态：map.containsKey(k)
            List<GoodsManagementInfo.IBean.DataBean> data = mWarehouseAdapter.getData();
            Map<Integer, Integer> allCheckData = mWarehouseAdapter.getALLCheckData();
            // Joins the ids of the checked positions, for example positions 0 and 2 with ids 11
            // and 15 give "11,15,", and the trailing comma is then trimmed to "11,15".
            String idss = "";
            for (int i = 0; i < data.size(); i++) {
                if (allCheckData.containsKey(i)) {
                    idss = idss + data.get(i).getId() + ",";
                }
            }
            String ids = idss.substring(0, idss.length() - 1);  // 去掉最后一个逗号
            mParams.put("id", ids);
            mParams.put("type", "1");
            mParams.put("bill_id", String.valueOf(billId));
        } else {
            // A submit sends only the bill id, type 1 and is_fail 1, with no line ids.
            mParams.put("bill_id", String.valueOf(billId));
            mParams.put("type", "1");
            mParams.put("is_fail", "1");
        }
        return mParams;
    }

    @Override
    public void commonSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        // The same flag that built the request decides whether to reload or close the screen.
        if (!isSubmit) {     // 删除
            onRefresh();
        } else {     // 提交
            finish();
        }
    }

    @Override
    public Map<String, String> getModifyParam() {
        // Returns the map built by the last save in the edit dialog, which is null before any
        // save.
        return mModifyParams;
    }

    @Override
    public void modifyDataSeccess(String msg) {
        //强制刷新数据
        onRefresh();
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three launches (detail, add goods and supplier) use request code 666, so the result
        // code alone tells them apart.
        if (requestCode == 666) {
            switch (resultCode) {
                case 111:   // 已选择供应商
                    // The extras are read only for result 111, and any result code other than 111
                    // or 55 is ignored.
                    String supplier_name = data.getStringExtra("supplier_name");
                    mTvSupplier.setText(supplier_name);
                    break;
                case 55:    // 商品有变动，重新加载
                    onRefresh();
                    break;
            }
        }
    }
}
