/*
 * Shows a paged, pull-to-refresh list of stock-inventory plans with multi-select deletion, marking
 * a plan as valuable, and creating a plan by name. StockInventoryPlanPresenter loads list pages,
 * whose results arrive in queryDataSeccess or requestFail. AltPresenter sends one-off actions
 * whose endpoint comes from getCommonUrl and whose parameters come from the shared mEmptyParams
 * map, with replies arriving in commonSeccess. Every action sets questType and refills
 * mEmptyParams before calling loadData, so both fields must be set first. onResume, result code 55
 * and any successful action all reset to page 1 and reload.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.d;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.StockInventoryPlanAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockInventoryPlanContract;
import com.dranevex.assistant.myt.module.goods.entity.StockInventoryPlaningInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockInventoryPlanPresenter;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class InventoryPlanningActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AltContract.AltView, StockInventoryPlanContract.StockInventoryPlanView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.common_rv)
    RecyclerView mCommonRv;
    @Bind(R.id.sl_refre)
    SwipeRefreshLayout mSlRefre;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;

    /**
     * Any value other than 1 or 2, including the initial 0, selects the delete endpoint in
     * getCommonUrl.
     */
    private int questType;// 1:设为贵重 2:添加盘点单 3：删除
    /**
     * One map serves every AltPresenter request and is cleared at the start of each action, so
     * plan_id and plan_name never carry over between actions.
     */
    private Map<String, String> mEmptyParams;
    private StockInventoryPlanPresenter mPlaningPresenter;
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; it decides whether a response is
     * appended or replaces the list.
     */
    private boolean isMore;
    private StockInventoryPlanAdapter mPlanAdapter;
    /**
     * Defaults to true when the launching intent has no is_detail extra.
     */
    private boolean mIsDetail;
    private AltPresenter mStringActivityPresenter;
    private Intent mIntent;
    /**
     * Mirrors the select-all state: the checkbox toggles it, refresh and any row uncheck clear it,
     * and onChecked sets it once every row is selected.
     */
    private boolean isCheck;

    @Override
    public int bindView() {
        return R.layout.common_activity_header_recycler;
    }

    @Override
    public void initData() {
        super.initData();
        mSlRefre.setOnRefreshListener(this);
        mTvTitle.setText("盘点计划列表");
        mTvRight.setText("新增盘点计划");
        mIsDetail = getIntent().getBooleanExtra("is_detail", true);
        mTvRight.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        // A single intent is reused for every row tap; each putExtra("data") overwrites the
        // previous row.
        mIntent = new Intent(InventoryPlanningActivity.this, InventoryPlanDetailActivity.class);
        mEmptyParams = CommonParams.createParams();
        mPlaningPresenter = new StockInventoryPlanPresenter(InventoryPlanningActivity.this);
        mStringActivityPresenter = new AltPresenter(this);

    }


    @Override
    public void initListener() {
        super.initListener();
        // RecycleView的Item选中监听
        mCommonRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Looks up the row from the adapter's current data before the switch, so both
                // branches act on the tapped item.
                StockInventoryPlaningInfo.IBean.DataBean item = (StockInventoryPlaningInfo.IBean.DataBean) adapter.getData().get(position); // 通过position获取当前的数据对象
                switch (view.getId()) {
                    case R.id.ll_into:
                        if (mIsDetail) {
                            // In detail mode a row with is_whole equal to 1 only shows a toast;
                            // any other row opens the detail screen with the row as "data".
                            if (item.getIs_whole() != 1) {
                                mIntent.putExtra("data", item);
                                startAnActivity(mIntent);
                            } else {
                                ToastUtils.showShort(InventoryPlanningActivity.this, "全盘盘点不可编辑");
                            }
                        } else {
                            // In picker mode the chosen plan's id is returned with result code 333
                            // and the screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("plan_id", item.getId());
                            setResult(333, intent);  // 自定义返回码
                            finish();  // 关闭activity
                        }

                        break;
                    case R.id.stv_setting:
                        // The prompt is offered only when is_valuable is not 1; otherwise the tap
                        // does nothing.
                        if (item.getIs_valuable() != 1) {
                            d.a("温馨提示", "是否设为贵重物品盘点？", new com.hss01248.dialog.c.b() {
                                @Override
                                public void a() {
                                }
                                @Override
                                public void b() {
                                    // Sends only plan_id, with questType 1 selecting the valuable
                                    // endpoint.
                                    questType = 1;
                                    mEmptyParams.clear();
                                    mEmptyParams.put("plan_id", String.valueOf(item.getId()));
                                    mStringActivityPresenter.loadData();
                                }

                                @Override
                                public void c() {
                                }
                            }).a(InventoryPlanningActivity.this).a(false).a("否", "是").a();
                        }
                        break;
                }
            }
        });

        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips its own flag rather than reading the checkbox; with no adapter yet, only
                // the flag changes.
                isCheck = !isCheck;
                if (mPlanAdapter != null) {
                    List<StockInventoryPlaningInfo.IBean.DataBean> data = mPlanAdapter.getData();
                    if (isCheck) {
                        mPlanAdapter.setALLCheckData(data);
                    } else {
                        // When select-all is turned off, the delete button's colour is reset
                        // before the adapter's selection is cleared.
                        setBottomChangeColor(mBtnDelete, false);
                        mPlanAdapter.deleteALLCheckData(data, true);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so 55 from any launched screen reloads page 1.
        switch (resultCode) {
            case 55:
                onRefresh();
                break;
        }
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                setDialog();
                break;
            case R.id.btn_delete:
                dealDelete();
                break;
            default:
                break;
        }
    }

    /**
     * An empty selection or a missing adapter only shows a toast; otherwise deletion waits on the
     * prompt.
     */
    private void dealDelete() {
        if (mPlanAdapter != null) {
            Map<Integer, Integer> allCheckData = mPlanAdapter.getALLCheckData();
            if (allCheckData.isEmpty()) {
                ToastUtils.showShort(this, "请先选择您要删除的商品");
            } else {
                d.a("温馨提示", "确定要删除选中的商品吗", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void b() {
                        questType = 3;
                        mEmptyParams.clear();
                        List<StockInventoryPlaningInfo.IBean.DataBean> data = mPlanAdapter.getData();
                        String plan = "";
                        Map<Integer, Integer> allCheckData = mPlanAdapter.getALLCheckData();
                        // The selection map is keyed by list position, and positions are walked in
                        // order to collect ids. For example, rows 0 and 2 with ids 7 and 9 give
                        // "7,9,".
                        for (int i = 0; i < data.size(); i++) {
                            // 如果包含
                            if (allCheckData.containsKey(i)) {
                                plan += data.get(i).getId() + ",";
                            }
                        }
                        // Drops the trailing comma, turning "7,9," into "7,9".
                        String substring = plan.substring(0, plan.length() - 1);
                        mEmptyParams.put("plan_id", substring);
                        mStringActivityPresenter.loadData();
                    }

                    @Override
                    public void c() {
                    }
                }).a(this).a("取消", "确定").a(false).a();
            }
        } else {
            ToastUtils.showShort(this, "请先选择您要删除的商品");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so the list also loads here on
        // first start.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the query, and requestFail undoes this if the load fails.
        page++;
        isMore = true;
        mPlaningPresenter.queryPlan();
    }

    @Override
    public void onRefresh() {
        // A refresh clears the adapter's selection and the select-all flag and checkbox, and sets
        // isMore false so the response replaces the list.
        page = 1;
        isMore = false;
        if (mPlanAdapter != null) {
            mPlanAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        mPlaningPresenter.queryPlan();
    }

    @Override
    public void queryDataSeccess(StockInventoryPlaningInfo data) {

        // The first response builds the adapter, its listeners and the layout manager, and skips
        // the end-of-pages check.
        if (mPlanAdapter == null) {
            mPlanAdapter = new StockInventoryPlanAdapter(data.getI().getData());
            View emptyView = View.inflate(this, R.layout.view_empty_stock_warehouse, null);
            mPlanAdapter.setEmptyView(emptyView);
            mPlanAdapter.setOnLoadMoreListener(this);
            mPlanAdapter.setOnClickCheckBox(new StockInventoryPlanAdapter.StockInventoryPlanCheckCallback() {
                @Override
                public void onUnchecked() {
                    // Unchecking any row clears select-all; the delete button is greyed only once
                    // no row remains selected.
                    Map<Integer, Integer> allCheckData = mPlanAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    if (allCheckData.isEmpty()) {
                        setBottomChangeColor(mBtnDelete, false);
                    }
                }

                @Override
                public void onChecked() {
                    boolean isAll = true;
                    if(mPlanAdapter != null) {
                        Map<Integer, Integer> allCheckData = mPlanAdapter.getALLCheckData();
                        // The check passes only if every position from 0 to size-1 is a key. With
                        // three rows and keys {0,2}, isAll is false and the checkbox is left
                        // alone.
                        for (int i = 0; i < mPlanAdapter.getData().size(); i++) {
                            // 如果不包含
                            if (!allCheckData.containsKey(i)) {
                                isAll = false;
                            }
                        }
                    }
                    if (isAll) {
                        isCheck = true;
                        mAllCheck.setChecked(true);
                    }
                    // Any checked row highlights the delete button, whether or not all rows are
                    // selected.
                    setBottomChangeColor(mBtnDelete, true);
                }
            });
            mCommonRv.setLayoutManager(new LinearLayoutManager(this));
            mCommonRv.setAdapter(mPlanAdapter);
        } else {
            // With last_page 3, page 3 ends paging, while page 2 only completes this load.
            if (data.getI().getLast_page() <= page) {
                mPlanAdapter.loadMoreEnd();
            } else {
                mPlanAdapter.loadMoreComplete();
            }
            if (isMore) {
                mPlanAdapter.addData(data.getI().getData());
            } else {
                mPlanAdapter.setNewData(data.getI().getData());
            }
        }
        // Cleared after every success, so the next refresh replaces the list instead of appending
        // to it.
        isMore = false;
        mSlRefre.setRefreshing(false);

    }

    @Override
    public void requestFail(String failMsg) {
        mSlRefre.setRefreshing(false);
        // Only a failed load-more rolls the page back; a failed refresh just stops the spinner and
        // shows the message.
        if (isMore) {
            isMore = false;
            page--;
            if (mPlanAdapter != null) {
                mPlanAdapter.loadMoreFail();
            }
        }
        ToastUtils.showShort(this, failMsg);
    }

    @Override
    public int getPosition() {
        return page;
    }

    @Override
    public String getCommonUrl() {
        // questType 1 selects the valuable endpoint, 2 the add endpoint, and anything else the
        // delete endpoint.
        return questType == 1 ? "bill/setInventoryPlanValuable" : questType == 2 ? "bill/addCheckStockPlan" : "bill/delInventoryPlan";
    }

    @Override
    public Map<String, String> getCommonParam() {
        return mEmptyParams;
    }

    @Override
    public void commonSeccess(String data) {
        // Reloads after every successful action, which also clears the current selection.
        onRefresh();
        // A reply containing this text is replaced by a generic ask-to-refresh toast; any other
        // reply is shown as is.
        if(data.contains("签名错误")) {
            ToastUtils.showShort(this, "网络异常，请刷新列表！");
        }else {
            ToastUtils.showShort(this, data);
        }
    }

    private void setDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        mDialog.setTitle("新增盘点计划单");
        // The dialog can't be cancelled from outside, so only its two buttons close it.
        mDialog.setCancelable(false);
        View view = View.inflate(this, R.layout.view_dialog_editext_bt, null);
        Button quxiao = (Button) view.findViewById(R.id.quxiao);
        Button queding = (Button) view.findViewById(R.id.queding);
        final EditText etShuru = (EditText) view.findViewById(R.id.et_shuru);
        etShuru.setHint("请输入名称");
        mDialog.setView(view);
        // show() returns the dialog so the buttons can dismiss it themselves.
        final AlertDialog dialog = mDialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(etShuru, InventoryPlanningActivity.this);
                dialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the dialog open with a toast. A whitespace-only name passes
                // this check, since only isEmpty is tested.
                if(!etShuru.getText().toString().isEmpty()) {
                    questType = 2;
                    mEmptyParams.clear();
                    mEmptyParams.put("plan_name", etShuru.getText().toString());
                    mStringActivityPresenter.loadData();
                    KeyboardUtils.hideKeyboard(etShuru, InventoryPlanningActivity.this);
                    dialog.dismiss();
                }else {
                    ToastUtils.showShort(InventoryPlanningActivity.this, "名称不能为空");
                }
            }
        });
    }

}
