/*
 * Shows the store's replenishment order as an expandable, checkable list. From it the user can
 * change an item's quantity, delete checked goods or give them a supplier, add goods by condition,
 * search, scan and submit the order. ReplenishListPresenter loads the list and reports back
 * through queryDataSeccess or requestFail. Every change request goes through AltPresenter: the
 * activity clears and fills the shared mEmptyParams map and sets questType right before calling
 * loadData, and getCommonParam and getCommonUrl return exactly those values. Child screens are all
 * started with request code 666; onActivityResult either reloads the list or sends a supplier
 * change for the checked goods.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hss01248.dialog.d;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.activity.stock.ChooseSupplierActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.StockScanAddActivity;
import com.dranevex.assistant.myt.module.goods.adapter.ReplenishAdapter;
import com.dranevex.assistant.myt.module.goods.contract.RelenishListContract;
import com.dranevex.assistant.myt.module.goods.entity.RelenishListInfo;
import com.dranevex.assistant.myt.module.goods.presenter.ReplenishListPresenter;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ReplenishListActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, AltContract.AltView, RelenishListContract.RelenishListView {

    /**
     * Filled by ReplenishListActivity$$ViewBinder; initData already uses them directly, so binding
     * has to happen before it.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    @Bind(R.id.tv_right)
    CustomTextView mTvRight;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.et_scan)
    TextView mEtScan; //文字可点击
    @Bind(R.id.id_elv_listview)
    ExpandableListView mIdElvListview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.printer)
    Button mPrinter;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.tv_stock)
    TextView mTvStock;
    @Bind(R.id.tv_intelligent)
    TextView mTvIntelligent;
    @Bind(R.id.tv_sale)
    TextView mTvSale;
    @Bind(R.id.tv_peer)
    TextView mTvPeer;
    @Bind(R.id.none_data)
    TextView mNoneData;

    /**
     * One parameter map is shared by every AltPresenter request. Each request path clears it
     * before filling it, so keys from one request, such as qty or supplier_id, never carry into
     * the next.
     */
    private Map<String, String> mEmptyParams;
    private AltPresenter mStringActivityPresenter;
    /**
     * Picks the endpoint in getCommonUrl: 1 is update, 2 is delete, and any other value creates
     * the order. It starts at 0, and submit sets 3.
     */
    private int questType;

    private ReplenishListPresenter mListPresenter;
    private ReplenishAdapter mListAdapter;
    /**
     * Both intents are reused on every launch, so the "type" extra is overwritten each time rather
     * than added to.
     */
    private Intent mIntent;
    private Intent mIntentCondition;

    @Override
    public int bindView() {
        return R.layout.activity_replenish_list;
    }


    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("补货列表");

        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setPermission(getResources().getString(R.string.main_goods_replenish_submit));
        mRefresh.setOnRefreshListener(this);
        mEmptyParams = CommonParams.create();

        mIntent = new Intent(this, StockScanAddActivity.class);
        mIntentCondition = new Intent(this, RelenishCommonActivity.class);
        mStringActivityPresenter = new AltPresenter(this);
        mListPresenter = new ReplenishListPresenter(this);
        // This is the first load. The adapter is only created when its result reaches
        // queryDataSeccess, so clicks that need the adapter check it for null until then.
        mListPresenter.loadReplenishList();
    }

    /**
     * Opens a non-cancelable dialog to edit one item's quantity. text is the current value and
     * must be non-null because its length places the cursor. id is sent as the item id. type 1
     * takes a decimal and sends it multiplied by 1000; any other type sends the typed text as is.
     */
    private void setDialog(final String text, final int id, final int type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更改补货数量");
        builder.setCancelable(false);

        //加载布局文件
        View dialog = View.inflate(this, R.layout.view_dialog_editext_bt, null);
        Button gave_up = (Button) dialog.findViewById(R.id.quxiao);
        Button confirm_sale = (Button) dialog.findViewById(R.id.queding);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_shuru);
        editText.setText(text);
        if (type == 1) {
            editText.setInputType(8194); //设置输入类型为小数点模式
        } else {
            editText.setInputType(2); //设置输入类型为数字模式
        }
        // Puts the cursor after the prefilled quantity.
        editText.setSelection(text.length());
        builder.setView(dialog);
        //创建Dialog对象
        final AlertDialog dialog1 = builder.show();

        gave_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing, while the EditText still has focus.
                KeyboardUtils.hideSoftInput(editText, ReplenishListActivity.this);
                dialog1.dismiss();
            }
        });
        confirm_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questType = 1;
                // The map is cleared before parsing. On a parse failure the method returns with
                // the map empty and the dialog left open, so the user can correct the value.
                mEmptyParams.clear();
                if (!editText.getText().toString().isEmpty()) {
                    try {
                        // For type 1 the decimal is scaled and rounded to a whole number. For
                        // example, "2.5" becomes "2500" and "0.0004" becomes "0". Other types pass
                        // the raw text through.
                        mEmptyParams.put("qty", type == 1 ? String.valueOf(Math.round(Double.valueOf(editText.getText().toString()) * 1000)) : editText.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(ReplenishListActivity.this, "请输入正确的数量");
                        return;
                    }
                } else {
                    // Empty input is sent as quantity 0 rather than rejected.
                    mEmptyParams.put("qty", "0");
                }
                mEmptyParams.put("id", String.valueOf(id));
                mStringActivityPresenter.loadData();
                KeyboardUtils.hideSoftInput(editText, ReplenishListActivity.this);
                dialog1.dismiss();
            }
        });
    }

    /**
     * 根据条件添加商品
     *
     * @param type
     */
    private void toConditionAddGoods(int type) {
        // Each condition button passes its own type, 1 to 4. Code 666 routes the result back to
        // onActivityResult.
        mIntentCondition.putExtra("type", type);
        startActivityForResult(mIntentCondition, 666);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public Map<String, String> getCommonParam() {
        return mEmptyParams;
    }

    @Override
    public String getCommonUrl() {
        // questType 1 is also used by the supplier change in onActivityResult, which posts id and
        // supplier_id to the same update endpoint instead of qty.
        if (questType == 1) {
            return "storeReplenish/updateGoods";
        } else if (questType == 2) {
            return "storeReplenish/delGoods";
        }
        return "storeReplenish/createReplenishOrder";
    }

    @Override
    public void commonSeccess(String toastString) {
        // After an update, delete or submit succeeds, the list is reloaded and the returned
        // message is shown; a questType of 4 skips both.
        if (questType != 4) {
            onRefresh();
            ToastUtils.showShort(this, toastString);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every child screen returns under code 666, so only the result code tells the outcomes
        // apart.
        if (requestCode == 666) {
            int supplier_id;
            switch (resultCode) {
                case 55:
                    onRefresh();
                    break;
                case 111:
                    // This needs a non-null data intent; a missing supplier_id is read as 0. It
                    // also relies on mListAdapter existing, which the printer button checks before
                    // opening the supplier chooser.
                    supplier_id = data.getIntExtra("supplier_id", 0);
                    mEmptyParams.clear();
                    mEmptyParams.put("id", mListAdapter.getCheckedGoodsIds());
                    mEmptyParams.put("supplier_id", String.valueOf(supplier_id));
                    questType = 1;
                    mStringActivityPresenter.loadData();
                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.all_check, R.id.printer, R.id.delete, R.id.tv_stock, R.id.tv_intelligent, R.id.tv_sale, R.id.tv_peer, R.id.et_search, R.id.et_scan})
    public void onClick(View view) {
        // The ids handled here are the eleven click bindings set up by the ViewBinder.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only callback b acts: it submits with an empty map, so getCommonUrl falls
                // through to createReplenishOrder.
                d.a("温馨提示", "是否要提交补货单？", new com.hss01248.dialog.c.b() {
                    @Override
                    public void b() {
                        questType = 3;
                        mEmptyParams.clear();
                        mStringActivityPresenter.loadData();
                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void a() {

                    }
                }).a(this).a("否", "是").a(false).a();
                break;
            case R.id.all_check:
                if (mListAdapter != null) {
                    // The checkbox has already toggled by the time the click arrives, so the
                    // adapter and both bottom buttons follow its new state.
                    mListAdapter.setAllChecked(mAllCheck.isChecked());
                    setBottomChangeColor(mPrinter, mAllCheck.isChecked());
                    setBottomChangeColor(mDelete, mAllCheck.isChecked());
                }
                break;
            case R.id.et_search:
                Intent intent = new Intent(this, RelenishSearchActivity.class);
                int[] location = new int[2];
                // The search field's screen position is passed as the x and y extras.
                // overridePendingTransition(0, 0) turns off the default transition animation.
                mEtSearch.getLocationOnScreen(location);
                intent.putExtra("x", location[0]);
                intent.putExtra("y", location[1]);
                startActivityForResult(intent, 666);
                overridePendingTransition(0, 0);
                break;
            case R.id.et_scan:
                // requestEach emits one Permission per requested permission, here only CAMERA.
                // observeOn keeps the activity launch and the Toast on the main thread.
                new RxPermissions(this).requestEach(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    mIntent.putExtra("type", 7);
                                    startActivityForResult(mIntent, 666);
                                } else {
                                    Toast.makeText(ReplenishListActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.printer:
                // This needs at least one checked item. The supplier chooser opens with is_quest
                // false, and its result comes back through onActivityResult.
                if (mListAdapter != null && mListAdapter.hasCheckedGoods()) {
                    Intent intent1 = new Intent(this, ChooseSupplierActivity.class);
                    intent1.putExtra("is_quest", false);
                    startActivityForResult(intent1, 666);
                } else {
                    Toast.makeText(this, "请先选择您要更改的商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.delete:
                if (mListAdapter != null && mListAdapter.hasCheckedGoods()) {
                    // Callback b reads the checked ids when it runs, not when the dialog opens.
                    d.a("温馨提示", "确定要删除选中的商品吗？", new com.hss01248.dialog.c.b() {
                        @Override
                        public void b() {
                            questType = 2;
                            mEmptyParams.clear();
                            mEmptyParams.put("id", mListAdapter.getCheckedGoodsIds());
                            mStringActivityPresenter.loadData();
                        }

                        @Override
                        public void c() {

                        }

                        @Override
                        public void a() {

                        }
                    }).a(this).a("取消", "确定").a(false).a();
                } else {
                    Toast.makeText(this, "请先选择您要删除的商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_stock:
                toConditionAddGoods(1);
                break;
            case R.id.tv_intelligent:
                toConditionAddGoods(2);
                break;
            case R.id.tv_sale:
                toConditionAddGoods(3);
                break;
            case R.id.tv_peer:
                toConditionAddGoods(4);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both bottom buttons are reset because queryDataSeccess unchecks everything after the
        // reload.
        setBottomChangeColor(mPrinter, false);
        setBottomChangeColor(mDelete, false);
        mListPresenter.loadReplenishList();
    }

    @Override
    public void queryDataSeccess(RelenishListInfo relenishListInfo) {
        // The header uses the server's count, for example "共12种商品" for a count of 12.
        mTvDec.setText("共" + relenishListInfo.getI().getCount() + "种商品");
        if (relenishListInfo.getI().getData().size() <= 0) {
            mNoneData.setVisibility(View.VISIBLE);
        } else {
            mNoneData.setVisibility(View.GONE);
        }
        // The adapter is built once, on the first load. Later loads swap in the new data through
        // setSupplierList, so the listeners and the list binding stay in place.
        if (mListAdapter == null) {
            mListAdapter = new ReplenishAdapter(this, relenishListInfo.getI().getData());
            mListAdapter.setAllCheckListener(new ReplenishAdapter.OnAllCheckChangedListener() {
                @Override
                public void onAllCheckChanged(boolean allChecked) {
                    // Keeps the all-check box in step when rows are toggled one by one.
                    mAllCheck.setChecked(allChecked);
                }
            });
            mListAdapter.setSelectionListener(new ReplenishAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(boolean hasCheckedGoods) {
                    setBottomChangeColor(mPrinter, hasCheckedGoods);
                    setBottomChangeColor(mDelete, hasCheckedGoods);
                }
            });
            // Tapping a row's quantity opens setDialog with that row's value, id and type.
            mListAdapter.setQuantityListener(new ReplenishAdapter.OnQuantityChangedListener() {
                @Override
                public void onQuantityChanged(String quantity, int id, int type) {
                    setDialog(quantity, id, type);
                }
            });
            mIdElvListview.setAdapter(mListAdapter);
        } else {
            mListAdapter.setSupplierList(relenishListInfo.getI().getData());
        }
        // setChecked does not fire the click listener, so this only resets the box and does not
        // clear the adapter's checks.
        mAllCheck.setChecked(false);
        mRefresh.setRefreshing(false);
        // Expands every group, one per entry in the data list, so the children show without a tap.
        for (int i = 0; i < relenishListInfo.getI().getData().size(); i++) {
            mIdElvListview.expandGroup(i);
        }
    }

    @Override
    public void requestFail(String errorMessage) {
        // Stops the refresh spinner so a failed pull-to-refresh can be tried again.
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorMessage);
    }

}
