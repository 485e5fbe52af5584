/*
 * Shows the lines of one stock-count bill, identified by the bill_id extra. It lets the user
 * submit the bill, delete selected lines, edit a line's quantity, scan goods into it and view
 * goods not yet counted. initData reads the extras and asks the presenter to load the page; the
 * presenter answers through initPageSeccess, deleteDataSeccess or requestFail. deleteDataSeccess
 * calls onRefresh, which clears selection and reloads. Selection is tracked in three places that
 * the listeners keep aligned: the adapter's checked-position map, the isCheck flag and the
 * select-all box. With from_valuave set, the bottom bar stays hidden and the supplier entry opens
 * a record view instead of the editable list.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.StockInventoryListAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockInventoryContract;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockInventoryPresenter;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * description：盘点单详情界面
 */

public class InventoryActivity extends BaseActivity<StockInventoryContract.StockInventoryCallback, StockInventoryPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockInventoryContract.StockInventoryCallback {

    //控件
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
    @Bind(R.id.tv_quxiao)
    Button mTvQuxiao;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.activity_warehouse_entry)
    LinearLayout mActivityWarehouseEntry;


    //变量
    private int billId;
    /**
     * Copied from the first loaded line's has_submit; 1 blocks scanning. It stays 0 when every
     * load returns an empty list.
     */
    private int mHas_submit;//是否已提交
    /**
     * The select-all listener flips this flag instead of reading the box, so the flag and the box
     * must always be reset together.
     */
    private boolean isCheck;//是否被全部选中
    private Map<String, String> mSubmitParams;
    /**
     * Created on the first successful load and reused afterwards. It is null until then, which is
     * why click handlers check it.
     */
    private StockInventoryListAdapter mReportAdapter;
    private boolean mFrom_valuave;//从估值盘点进来这个界面的标识

    @Override
    public int bindView() {
        return R.layout.activity_warehouse_entry;
    }

    @Override
    protected StockInventoryPresenter createPresenter() {
        return new StockInventoryPresenter(this, this);
    }


    /**
     * On each finger-down, if some view holds focus with a window attached, focus moves to the
     * root layout and the keyboard is hidden, so an open quantity field loses focus when the user
     * touches elsewhere. The event is still passed on, so the touch itself acts normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // The root has to be made focusable first, otherwise requestFocus returns false
                // and the edit field keeps focus.
                mActivityWarehouseEntry.setFocusable(true);
                mActivityWarehouseEntry.setFocusableInTouchMode(true);
                mActivityWarehouseEntry.requestFocus();
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        super.initData();

        mSubmitParams = CommonParams.getParams();
        mRefresh.setOnRefreshListener(this);

        //界面初始化设置
        mTvTitle.setText("盘点列表");
        mTvAddgoods.setText("扫码加入盘点");
        mTvSupplier.setText("本次未盘点商品");
        mPrinter.setVisibility(View.GONE);
        mTvQuxiao.setVisibility(View.GONE);

        // A missing extra yields bill id 0, which is still passed to loadPage.
        billId = getIntent().getIntExtra("bill_id", 0);
        mFrom_valuave = getIntent().getBooleanExtra("from_valuave", false);
        if (mFrom_valuave) {  //从估值盘点进来的界面，没有提交，删除按钮，以及没有任何操作了
            mTvQuxiao.setVisibility(View.GONE);
            mTvDec.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
        }
        // The outcome comes back through initPageSeccess on success or requestFail on failure.
        mPresenter.loadPage(billId);

        mTvRight.setPermission(getResources().getString(R.string.general_permission));
    }


    @Override
    public void initListener() {
        super.initListener();

        //全选点击事件，需要手动改变全选按钮颜色
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Because the flag is toggled rather than read from the box, it must match the box
                // before the click. With no adapter yet, the flag still flips but nothing else
                // changes.
                isCheck = !isCheck;
                if (mReportAdapter != null) {
                    List<StockInventoryInfo.IBean> data = mReportAdapter.getData();

                    if (isCheck) {  //全选
                        mReportAdapter.setALLCheckData(data);
                    } else {//全部反选非
                        mReportAdapter.deleteALLCheckData(data, true);
                    }
                    //改变底部按钮颜色
                    setBottomChangeColor(mDelete,isCheck);
                }
            }
        });

        //RecyclerView的item子view点击事件
        mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so bean is the line whose child view
                // was tapped.
                StockInventoryInfo.IBean bean = (StockInventoryInfo.IBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_goods_number:
                        // Lines with has_submit 1 ignore taps on the quantity field; any other
                        // value opens the edit dialog for that line of this bill.
                        if (bean.getHas_submit() != 1) {
                            // view is the tapped child itself, so findViewById on it returns the
                            // same view when the ids match.
                            EditText editText = (EditText) view.findViewById(R.id.tv_goods_number);
                            mPresenter.showEditDialog(editText, billId, bean);
                        }
                        break;
                }
            }
        });

    }


    /**
     * Submitted state is read from the first line only, so an empty result leaves the bottom bar,
     * submit button and mHas_submit as they were. Example: a first line with has_submit 1 hides
     * both and blocks scanning. has_submit 0 with from_valuave false shows both, while with
     * from_valuave true only the submit button shows.
     */
    @Override
    public void initPageSeccess(StockInventoryInfo result) {
        //初始化数据成功之后
        if (result.getI().size() > 0) {

            //是否已经提交，控制显示哪些按钮
            mLlBottom.setVisibility(mFrom_valuave || result.getI().get(0).getHas_submit() == 1 ? View.GONE : View.VISIBLE);
            mTvRight.setVisibility(result.getI().get(0).getHas_submit() == 1 ? View.GONE : View.VISIBLE);

            mHas_submit = result.getI().get(0).getHas_submit();
        }

        // The first load builds the adapter, empty view, load-more listener and check callbacks
        // once. Later loads only swap the data, so listeners are never added twice.
        if (mReportAdapter == null) {
            mReportAdapter = new StockInventoryListAdapter(result.getI());
            View view = View.inflate(this, R.layout.view_empty_stock_warehouse, null);
            TextView mWarning = (TextView) view.findViewById(R.id.warning);
            mWarning.setText("您还没有盘点任何商品，快进行盘点吧");
            mReportAdapter.setEmptyView(view); //为这个recycleView添加空数据的显示view控件
            mReportAdapter.setOnLoadMoreListener(this);//加载更多

            //设置checkbox是否选中回调
            mReportAdapter.setOnClickCheckBox(new StockInventoryListAdapter.StockInventoryListCheckCallback() {
                @Override
                public void onUnchecked() {

                    //少一个就去掉
                    Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                    // Any single uncheck means not everything is selected, so the box and flag are
                    // cleared. The delete button greys only when no line is left checked.
                    mAllCheck.setChecked(false);//不全选不选中
                    isCheck = false;//标记也要去掉

                    if (allCheckData.isEmpty()) {
                        setBottomChangeColor(mDelete,false);
                    }
                }

                @Override
                public void onChecked() {

                    //当前数据List,遍历数据，如果都被选中，那么就全选个checkbox
                    boolean needCheck = true;//需要全选
                    if (mReportAdapter != null) {
                        // Checked lines are keyed by position, and select-all is set only if every
                        // index from 0 to size-1 is present. Example: 3 lines with keys {0, 2}
                        // leave needCheck false because 1 is missing.
                        Map<Integer, Integer> allCheckData = mReportAdapter.getALLCheckData();
                        for (int i = 0; i < mReportAdapter.getData().size(); i++) {
                            if (!allCheckData.containsKey(i)) { //没有包含在被选中的里面
                                needCheck = false;
                            }
                        }
                    }

                    if (needCheck) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }

                    // Delete becomes active whenever at least one line is checked, whether or not
                    // all are.
                    setBottomChangeColor(mDelete,true);//底部按钮恢复颜色
                }
            });

            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(mReportAdapter);
        } else {
            //避免重复创建对象
            mReportAdapter.setNewData(result.getI());
        }

        // Load-more is ended after every load, so paging never triggers. The refresh spinner is
        // stopped here for both the first load and pull-to-refresh.
        mReportAdapter.loadMoreEnd();
        mRefresh.setRefreshing(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 666 is the request code used for both the uncounted-goods and scan screens. Result 111
        // carries a new supplier name and 55 asks for a reload; other results, including cancel,
        // are ignored.
        if (requestCode == 666) {
            switch (resultCode) {

                case 111:

                    //修改供应商，更新界面
                    String mChangeSuplier = data.getStringExtra("supplier_name");
                    mTvSupplier.setText(mChangeSuplier);

                    break;

                case 55:
                    //刷新列表
                    onRefresh();

                    break;
            }
        }
    }


    /**
     * The generated view binder also forwards debounced clicks here for these five ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_supplier, R.id.tv_addgoods, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPresenter.confirmSubmit(billId);//提交单据
                break;
            case R.id.tv_supplier:

                // The valuables count allows no operations, so it only lists the goods not
                // counted. Otherwise they can be cleared or deleted; that screen returns 55.
                if (mFrom_valuave) {
                    mPresenter.openRecord(billId);
                } else {
                    // Request code 666 routes the reply to onActivityResult, where result 55
                    // triggers a reload.
                    startActivityForResult(new Intent(this, NoInventoryGoodsActivity.class).putExtra("bill_id", billId), 666);
                }

                break;
            case R.id.tv_addgoods:
                //跳转到扫码界面，这里的请求码需要CAMERA权限判断

                if (mHas_submit == 1) {
                    ToastUtils.showShort(InventoryActivity.this, "该盘点单据已经提交，不可操作");
                    break;
                }

                final Intent intent = new Intent(InventoryActivity.this, ScanInventoryActivity.class);
                // requestEach emits a Permission result for CAMERA, observed on the main thread so
                // the handler can start the scan screen or show a toast.
                RxPermissions rxPermissions = new RxPermissions(InventoryActivity.this);
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission result) {

                                if (result.granted) {
                                    // The intent was built before the request and is captured by
                                    // the listener, hence final. Extras are added only once
                                    // permission is granted.
                                    intent.putExtra("bill_id", billId);
                                    intent.putExtra("from_valuave", mFrom_valuave);//是否从估值盘点界面进入
                                    startActivityForResult(intent, 666);
                                } else {
                                    Toast.makeText(InventoryActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;

            case R.id.delete:
                if (mReportAdapter != null) {

                    //检查是否有被选中的，点击删除之后
                    if (mReportAdapter.getALLCheckData().isEmpty()) {
                        ToastUtils.showShort(InventoryActivity.this, "请先选择您要删除的商品");
                    } else {
                        mPresenter.confirmDelete(billId, mReportAdapter.getCheckData());
                    }
                } else {
                    // Before the first successful load there is no adapter, and so nothing to
                    // delete.
                    ToastUtils.showShort(InventoryActivity.this, "请先选择您要删除的商品");
                }

                break;
        }
    }


    /**
     * Runs on pull-to-refresh, on result 55 and after deleteDataSeccess. It clears selection in
     * the adapter, the box, the flag and the delete button before reloading, so stale position
     * keys never refer to the new rows.
     */
    @Override
    public void onRefresh() {

        //刷新调用
        if (mReportAdapter != null) {
            mReportAdapter.deleteALLCheckData(null, false); //清空所有选中的项目
        }
        mAllCheck.setChecked(false);//设置AllCheck不被选中
        isCheck = false;
        setBottomChangeColor(mDelete,false);//底部按钮置灰

        mPresenter.loadPage(billId); //重新加载数据
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多，无需处理
    }


    /**
     * Shows the presenter's message, then reloads, which also clears the selection.
     */
    @Override
    public void deleteDataSeccess(String msg) {

        //删除或提交成功后给与的提示信息与刷新请求
        ToastUtils.showShort(InventoryActivity.this, msg);
        onRefresh();
    }

    /**
     * Stops the spinner so a failed pull-to-refresh does not keep spinning. The current list and
     * selection are left as they were.
     */
    @Override
    public void requestFail(String msg) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(InventoryActivity.this, msg);
    }
}
