/*
 * Shows the goods of one return bill, which arrives in the intent under "data", as groups in an
 * expandable list. The user can refresh, delete checked goods, change a quantity and send an audit
 * verdict. StockReturnPresenter runs each request and pulls its inputs back through initPageParam,
 * deleteParam, modifyParam and submitParam. It reports the outcome through initPageSeccess,
 * deleteAndModifySeccess, submitSeccess or requestFail. The four parameter maps are built in
 * initData before the first load, and billId is filled only by a successful page load, so the
 * delete and modify requests depend on that load having finished.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.adapter.StockRecordReturnAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockRecordReturnContract;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordReturnInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockReturnPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import java.util.Map;

/**
 * The activity is both the refresh listener and the presenter's callback; createPresenter passes
 * it to the presenter twice.
 */
public class RecordReturnGoodsActivity extends BaseActivity<StockRecordReturnContract.StockRecordReturnCallback, StockReturnPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StockRecordReturnContract.StockRecordReturnCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_right)
    CustomButton mTvRight;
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
    @Bind(R.id.activity_warehouse_entry)
    LinearLayout mActivityWarehouseEntry;

    /**
     * Read once from the intent and never null-checked; nearly every method reads its id or state.
     */
    private StockRecordInfo.IBean.DataBean mIBean;
    private View mEmptyView;
    private StockRecordReturnAdapter mReturnGoodsAdapter;
    private Map<String, String> mInitPageParams;
    private Map<String, String> mDeleteParams;
    private Map<String, String> mModifyParams;
    private Map<String, String> mSubmitParams;
    /**
     * Bill id returned by the server on each page load, kept apart from mIBean's id; the page load
     * itself sends mIBean's id, while delete and modify send this value. It stays 0 until the
     * first successful load.
     */
    private int billId;

    @Override
    public int bindView() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must put a parcelable bean under "data"; without it mIBean is null and the
        // state check below throws.
        mIBean = getIntent().getParcelableExtra("data");
        mPrinter.setVisibility(View.GONE);
        mTvAdd.setVisibility(View.GONE);
        mEmptyView = findViewById(R.id.empty_view);
        mTvTitle.setText("退货列表");

        // Only state 200 keeps the bottom bar and labels the right button for auditing; any other
        // state hides the bar and shows the bean's state text instead.
        if (mIBean.getState() == 200) {
            mTvRight.setText("审核");
        } else {
            mLlBottom.setVisibility(View.GONE);
            mTvRight.setText(mIBean.getStateStr());
        }

        mRefresh.setOnRefreshListener(this);
        mTvDec.setText("共" + mIBean.getGoods_count() + "种商品");
        // The maps must exist before loadInitPage, because initPageParam writes into
        // mInitPageParams.
        mInitPageParams = CommonParams.createParams();
        mDeleteParams = CommonParams.createParams();
        mModifyParams = CommonParams.createParams();
        mSubmitParams = CommonParams.createParams();
        mPresenter.loadInitPage();
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_return_audit));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The adapter is created only by the first successful load, so a tap before then changes
        // nothing. After pushing the box state to every item, the delete button takes the main
        // color only if the adapter reports all suppliers checked, else the grey color.
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mReturnGoodsAdapter) {
                    mReturnGoodsAdapter.setAllChecked(mAllCheck.isChecked());

                    if (mReturnGoodsAdapter.isAllSupplierChecked()) {
                        setBottomChangeColor(mDelete, true);
                    } else {
                        setBottomChangeColor(mDelete, false);
                    }
                }
            }
        });
    }

    /**
     * Dialog with a single confirm label; all three callbacks of b are empty, so closing it does
     * nothing else.
     */
    private void showDialog(String content) {
        d.a("温馨提示", content, new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }
        }).a(this).a(false).a("确定", "", "").a();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // In state 200 both non-empty callbacks tag the bill with mIBean's id, not billId,
                // and submit. b() sends is_fail "1" and c() sends is_fail "0"; a() does nothing.
                if (mIBean.getState() == 200) {
                    d.a("温馨提示", "是否通过审核？", new b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b() {
                            mSubmitParams.put("is_fail", "1");
                            mSubmitParams.put("bill_id", String.valueOf(mIBean.getId()));
                            mPresenter.submitRecord();
                        }

                        @Override
                        public void c() {
                            mSubmitParams.put("is_fail", "0");
                            mSubmitParams.put("bill_id", String.valueOf(mIBean.getId()));
                            mPresenter.submitRecord();
                        }
                    }).a(this).a("取消", "不通过", "通过").a();
                } else if (mIBean.getState() == 400) {
                    showDialog("该退货记录的供应商为仓库，请求相应仓库后台进行审核");
                }
                break;
            case R.id.delete:
                // Deleting needs a loaded adapter with at least one checked item; otherwise a
                // toast asks for a selection first and nothing is sent.
                if (null != mReturnGoodsAdapter && mReturnGoodsAdapter.hasCheckedGoods()) {
                    d.a("温馨提示", "确定要删除所选商品？", new b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b() {
                            mPresenter.deleteRecord();
                        }

                        @Override
                        public void c() {
                        }
                    }).a(this).a("取消", "确定").a(false).a();
                } else {
                    Toast.makeText(this, "请先选择您要删除的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The delete button is greyed before reloading, because a successful load clears the
        // all-check box and the color would otherwise show a stale selection.
        setBottomChangeColor(mDelete, false);
        mPresenter.loadInitPage();
    }

    @Override
    public Map<String, String> initPageParam() {
        // The same map is reused, so each call overwrites bill_id rather than adding a key.
        mInitPageParams.put("bill_id", String.valueOf(mIBean.getId()));
        return mInitPageParams;
    }

    @Override
    public void initPageSeccess(StockRecordReturnInfo info) {
        // Kept from the response for the later delete and modify requests.
        billId = info.getI().getBill_id();
        // An empty data list shows the empty view; any group hides it again.
        if (info.getI().getData().size() < 1) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // The first load builds the adapter and its three listeners. Later loads only swap the
        // list through setSupplierList, so the listeners and the list's adapter are set up once.
        if (null == mReturnGoodsAdapter) {
            mReturnGoodsAdapter = new StockRecordReturnAdapter(this, info.getI().getData(), mIBean.getState());
            mReturnGoodsAdapter.setAllCheckListener(new StockRecordReturnAdapter.OnAllCheckChangedListener() {
                @Override
                public void onAllCheckChanged(boolean z) {
                    mAllCheck.setChecked(z);
                }
            });
            mReturnGoodsAdapter.setSelectionListener(new StockRecordReturnAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(boolean b) {
                    setBottomChangeColor(mDelete, b);
                }
            });

            // Quantity edits open the dialog only while the bill is in state 200; in other states
            // the change is ignored.
            mReturnGoodsAdapter.setQuantityListener(new StockRecordReturnAdapter.OnQuantityChangedListener() {
                @Override
                public void onQuantityChanged(String num, int id, int unit) {
                    if (mIBean.getState() == 200) {
                        setDialog(num, id, unit);
                    }
                }
            });

            mIdElvListview.setAdapter(mReturnGoodsAdapter);
        } else {
            mReturnGoodsAdapter.setSupplierList(info.getI().getData());
        }

        // Every group is expanded after each load, since a new list starts collapsed.
        for (int i = 0; i < info.getI().getData().size(); i++) {
            mIdElvListview.expandGroup(i);
        }
        // The all-check box is cleared and the refresh spinner stopped once the data has been
        // applied.
        mAllCheck.setChecked(false);
        mRefresh.setRefreshing(false);
    }

    @Override
    public Map<String, String> deleteParam() {
        // The ids come as one string from the adapter. bill_id is the server value, so a delete
        // sent before any load would carry 0, but onClick only reaches deleteRecord once the
        // adapter exists.
        mDeleteParams.put("id", mReturnGoodsAdapter.getCheckedGoodsIds());
        mDeleteParams.put("bill_id", String.valueOf(billId));
        return mDeleteParams;
    }

    @Override
    public void deleteAndModifySeccess(String message) {
        // After a delete or a quantity change the list is reloaded, which also greys the delete
        // button.
        onRefresh();
        ToastUtils.showShort(this, message);
    }

    @Override
    public void requestFail(String message) {
        mRefresh.setRefreshing(false);
        // Errors whose text contains "签名" are replaced by a generic retry message; any other text
        // is shown unchanged.
        if (message.contains("签名")) {
            ToastUtils.showShort(this, "网络异常，请重试！");
        } else {
            ToastUtils.showShort(this, message);
        }
    }

    @Override
    public void setBottomChangeColor(View view, boolean chage) {
        if (chage) {
            view.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            view.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
        }
    }

    @Override
    protected StockReturnPresenter createPresenter() {
        return new StockReturnPresenter(this, this);
    }

    @Override
    public Map<String, String> modifyParam() {
        // Filled by the confirm handler in setDialog just before modifyRecord, and reused across
        // edits.
        return mModifyParams;
    }

    /**
     * A division of 1 allows a decimal point in the input; any other value accepts digits only.
     */
    private void setDialog(String num, int goodId, int division) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更改退货数量");
        builder.setCancelable(false);
        //设置我们自己的布局文件
        final View dialogView = View.inflate(this, R.layout.view_dialog_editext_bt, null);
        //获取自定的id
        Button quxiao = (Button) dialogView.findViewById(R.id.quxiao);
        Button queding = (Button) dialogView.findViewById(R.id.queding);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_shuru);
        editText.setText(num);
        if (division == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The cursor is placed after the prefilled number so typing continues from its end.
        editText.setSelection(num.length());

        builder.setView(dialogView);
        // show() returns the dialog, which the two custom buttons need in order to dismiss it,
        // since the builder itself gets no buttons.
        final AlertDialog alertDialog = builder.show();

        //取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(editText, RecordReturnGoodsActivity.this);
                alertDialog.dismiss();
            }
        });

        //确定
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field or a lone point is sent as "0". For unit 1 the decimal is scaled by
                // 1000 and rounded: "1.5" becomes 1500 and "4.35" becomes 4350.
                if (!editText.getText().toString().isEmpty() && !".".equals(editText.getText().toString())) {
                    // Other units send the text exactly as typed. Rounding takes half up: "1.2345"
                    // × 1000 = 1234.5, which rounds to 1235.
                    mModifyParams.put("goods_num", division == 1 ? Math.round(Double.valueOf(editText.getText().toString()) * 1000) + "" : editText.getText().toString());
                } else {
                    mModifyParams.put("goods_num", "0");
                }
                // The goods id comes from the adapter's callback; bill_id is the server value from
                // the last load.
                mModifyParams.put("goods_id", String.valueOf(goodId));
                mModifyParams.put("bill_id", String.valueOf(billId));
                mPresenter.modifyRecord();
                KeyboardUtils.hideKeyboard(editText, RecordReturnGoodsActivity.this);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public Map<String, String> submitParam() {
        // Filled by the audit dialog callbacks in onClick before submitRecord.
        return mSubmitParams;
    }

    @Override
    public void submitSeccess(String message) {
        ToastUtils.showShort(this, message);
        // Result code 55 is set before closing so that the opening screen can react to the audit.
        setResult(55);
        finish();
    }
}
