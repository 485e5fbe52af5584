/*
 * Shows the goods list of a stock-loss bill and lets the user edit quantities and reasons, delete
 * checked rows, add goods by scanning, and submit the bill. Each request is started by a
 * presenter's loadData, and the activity supplies its URL and parameters through getCommonUrl and
 * getCommonParam. questType, page and isMore are set just before each loadData; they decide the
 * endpoint, the body, and how commonSeccess or requestFail handle the reply. A list load (type 0)
 * fills the StockReportLossAdapter, a delete or edit (1 or 3) reloads the list on success, and a
 * submit (2) closes the screen with result code 55. The select-all checkbox, isCheck, the per-row
 * check callbacks and the delete button colour are kept in step by hand.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.c.c_2;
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
import com.dranevex.assistant.myt.module.goods.adapter.StockReportLossAdapter;
import com.dranevex.assistant.myt.module.goods.entity.RecordReportedLossInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportedLossActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommonContract.CommonView, AltContract.AltView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dec)
    TextView mTvDec;
    @Bind(R.id.tv_right)
    CustomButton mTvRight;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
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
     * One shared map, cleared and refilled by every getCommonParam call, so its contents only
     * reflect the latest request.
     */
    private Map<String, String> mEmptyParams;
    /**
     * Used only for list loads (questType 0).
     */
    private CommonPresenter mObjectActivityPresenter;
    /**
     * Mirrors the select-all state; it is flipped on each click rather than read from mAllCheck,
     * so every reset must clear both.
     */
    private boolean isCheck;
    private RecordReportedLossInfo.IBean mDataBean;
    //page页
    private int page = 1;
    /**
     * True when the next list response should be appended (load-more) rather than replace the
     * list.
     */
    private boolean isMore;
    private StockReportLossAdapter mReportLossAdapter;
    //请求的接口类型（刷新，删除，封存，修改）0,1,2,3
    private int questType;
    /**
     * Used for the delete, submit and edit requests (questType 1, 2, 3).
     */
    private AltPresenter mStringActivityPresenter;
    /**
     * Holds the fields of one quantity or reason edit; getCommonParam copies them into the request
     * only when questType is 3.
     */
    private Map<String, String> mModificationParams;
    private int billId;
    private boolean isThrough;
    /**
     * Created once and reused for every scan launch; the type extra is put on it before each
     * start.
     */
    private Intent mIntent;

    @Override
    public int bindView() {
        return R.layout.activity_reported_loss;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("报损列表");
        mTvAdd.setText("+扫描加入报损");
        // INVISIBLE rather than GONE, so the printer button keeps its space in the bottom bar.
        mPrinter.setVisibility(View.INVISIBLE);
        mRefresh.setOnRefreshListener(this);
        mEmptyParams = CommonParams.getEmptyParams();
        mModificationParams = CommonParams.getModificationParams();
        //扫描加入报损界面Intent
        mIntent = new Intent(this, StockScanAddActivity.class);
        mObjectActivityPresenter = new CommonPresenter(this);
        mStringActivityPresenter = new AltPresenter(this);
        mObjectActivityPresenter.loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                // Before the first list response the adapter is null, so a click here only flips
                // the flag.
                if (mReportLossAdapter != null) {
                    List<RecordReportedLossInfo.IBean.DataBean> list = mReportLossAdapter.getData();
                    if (isCheck) {
                        setBottomChangeColor(true);
                        mReportLossAdapter.setALLCheckData(list);
                    } else {
                        setBottomChangeColor(false);
                        mReportLossAdapter.deleteALLCheckData(list, true);
                    }
                }
            }
        });
        mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // position indexes the adapter's data, so dataBean is the row that was tapped.
                final RecordReportedLossInfo.IBean.DataBean dataBean = (RecordReportedLossInfo.IBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //报损的数量
                    case R.id.tv_goods_number:
                        // The listener is attached when the quantity field is tapped. The value is
                        // sent when the field loses focus, and dispatchTouchEvent forces that on
                        // the next touch by moving focus to the root layout.
                        final EditText editText = (EditText) view.findViewById(R.id.tv_goods_number);
                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    mModificationParams.clear();
                                    // Empty text or a lone "." cannot be parsed as a number, so
                                    // they are sent as 0.
                                    if (editText.getText().toString().isEmpty() || editText.getText().toString().equals(".")) {
                                        mModificationParams.put("goods_num", "0");
                                    } else {
                                        // For goods_type 1 the typed value is sent as its product
                                        // with 1000 (1.5 becomes 1.5 × 1000); other types send the
                                        // text unchanged.
                                        mModificationParams.put("goods_num", dataBean.getGoods_type() == 1 ? DoubleArithmetic.multiply3(Double.parseDouble(editText.getText().toString()), 1000.0) + "" : editText.getText().toString());
                                    }
                                    mModificationParams.put("goods_id", String.valueOf(dataBean.getGoods_id()));
                                    // questType 3 makes the request go to bill/addGoods with
                                    // mModificationParams merged in, and a success reloads the
                                    // list from page 1.
                                    page = 1;
                                    questType = 3;
                                    isMore = false;
                                    mStringActivityPresenter.loadData();
                                }

                            }
                        });
                        break;
                    //报损原因
                    case R.id.tv_goods_reason:
                        // The callback below sends the reason chosen from the stock_record_reason
                        // array as an edit of the same kind as a quantity change (questType 3).
                        com.hss01248.dialog.d.a("原因", 0, DeviceUtils.getStringArray(R.array.stock_record_reason), new c_2() {
                            @Override
                            public void a(CharSequence v, int which) {
                                mModificationParams.clear();
                                mModificationParams.put("reason", v.toString());
                                mModificationParams.put("goods_id", String.valueOf(dataBean.getGoods_id()));
                                page = 1;
                                questType = 3;
                                isMore = false;
                                mStringActivityPresenter.loadData();
                            }
                        }).a(ReportedLossActivity.this).a();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 666 is the request code used when starting the scan screen. Result 55 from that screen
        // reloads the list, and any other result is ignored.
        if (requestCode == 666) {
            switch (resultCode) {
                case 55:
                    onRefresh();
                    break;
                default:
            }
        }
    }

    //修改底部颜色
    private void setBottomChangeColor(boolean isBlue) {
        if (isBlue) {
            // The delete button shows app_main while at least one row is checked and grey_delete
            // otherwise.
            mDelete.setBackgroundColor(DeviceUtils.getColor(R.color.app_main));
        } else {
            mDelete.setBackgroundColor(DeviceUtils.getColor(R.color.grey_delete));
        }
    }

    /**
     * 判断是否需要隐藏键盘 并且需要将数量编辑框的焦点取消 保存数量
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // This only runs when some view has focus and is attached to a window.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // Giving the root layout focus takes it from any quantity EditText, which fires
                // that field's focus listener and saves the value.
                mActivityWarehouseEntry.setFocusable(true);
                mActivityWarehouseEntry.setFocusableInTouchMode(true);
                mActivityWarehouseEntry.requestFocus();
                KeyboardUtils.hideKeyboard(this);
            }
        }
        // The touch still goes through normal dispatch, so it is not consumed here.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isMore = false;
        //刷新
        questType = 0;
        //如果选中了商品，刷新则去掉选中的标记
        if (mReportLossAdapter != null) {
            mReportLossAdapter.deleteALLCheckData(null, false);
        }
        mAllCheck.setChecked(false);
        isCheck = false;
        setBottomChangeColor(false);
        // With questType 0, page 1 and isMore false, commonSeccess replaces the adapter's data
        // instead of appending to it.
        mObjectActivityPresenter.loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page, and isMore makes the result be appended rather than replace the list.
        // Load-more always requests the next page of the goods list.
        questType = 0;
        page++;
        isMore = true;
        mObjectActivityPresenter.loadData();
    }

    @Override
    public Map<String, String> getCommonParam() {
        mEmptyParams.clear();
        if (questType == 1) {
            List<RecordReportedLossInfo.IBean.DataBean> list = mReportLossAdapter.getData();
            Map<Integer, Integer> map = mReportLossAdapter.getALLCheckData();
            String id = "";
            for (int i = 0; i < list.size(); i++) {
                if (map.containsKey(i)) {
                    id = id + list.get(i).getId() + ",";
                }
            }
            String trim = id.substring(0, id.length() - 1);
            mEmptyParams.put("id", trim);
        } else if (questType == 2) {
            mEmptyParams.put("is_fail", "1");
        } else if (questType == 3) {
            // The edit fields go in before type and page, so a same-named key from an edit would
            // be overwritten by those two puts.
            mEmptyParams.putAll(mModificationParams);
        }
        // type 6 and the current page are added to every request, whatever its questType.
        mEmptyParams.put("type", String.valueOf(6));
        mEmptyParams.put("page", String.valueOf(page));

        return mEmptyParams;
    }

    @Override
    public String getCommonUrl() {
        // 1 maps to bill/batchDel, 2 to bill/setState, 3 to bill/addGoods, and any other value (0)
        // to bill/getGoods.
        return questType == 1 ? "bill/batchDel" : questType == 2 ? "bill/setState" : questType == 3 ? "bill/addGoods" : "bill/getGoods";
    }

    @Override
    public void commonSeccess(String result) {
        if (questType == 0) {
            try {
                // The payload sits in the response's "i" field and is parsed into an IBean.
                mDataBean = GsonUtils.fromJson(new JSONObject(result).optString("i"), RecordReportedLossInfo.IBean.class);
                billId = mDataBean.getBill_id();
                // A null total is shown as 0.
                mTvDec.setText("共" + (mDataBean.getTotal_num() == null ? "0" : mDataBean.getTotal_num()) + "种商品");
                // The first successful list load builds the adapter, its listeners and the layout
                // manager once; later loads reuse that adapter.
                if (mReportLossAdapter == null) {
                    mReportLossAdapter = new StockReportLossAdapter(mDataBean.getData());
                    mReportLossAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
                    mReportLossAdapter.setOnLoadMoreListener(this);
                    mReportLossAdapter.setOnClickCheckBox(new StockReportLossAdapter.CheckChangeListener() {
                        @Override
                        public void onUnchecked() {
                            // Any uncheck clears select-all. The delete button turns grey only
                            // when the checked map is empty.
                            Map<Integer, Integer> map = mReportLossAdapter.getALLCheckData();
                            mAllCheck.setChecked(false);
                            isCheck = false;
                            if (map.isEmpty()) {
                                setBottomChangeColor(false);
                            }
                        }

                        @Override
                        public void onChecked() {
                            // Select-all is turned on only if every loaded position is in the
                            // checked map. For example, 3 rows with keys {0, 2} leave it off. The
                            // delete button turns blue either way.
                            boolean isAllCheck = true;
                            if (mReportLossAdapter != null) {
                                Map<Integer, Integer> map = mReportLossAdapter.getALLCheckData();
                                for (int i = 0; i < mReportLossAdapter.getData().size(); i++) {
                                    if (!map.containsKey(i)) {
                                        isAllCheck = false;
                                    }
                                }
                            }
                            if (isAllCheck) {
                                isCheck = true;
                                mAllCheck.setChecked(true);
                            }
                            setBottomChangeColor(true);
                        }
                    });
                    mRvContent.setLayoutManager(new LinearLayoutManager(this));
                    mRvContent.setAdapter(mReportLossAdapter);
                } else {
                    if (isMore) {
                        mReportLossAdapter.addData(mDataBean.getData());
                        // Paging stops once last_page is at most the current page. For example,
                        // last_page 3 with page 3 calls loadMoreEnd, while page 2 calls
                        // loadMoreComplete.
                        if (mDataBean.getLast_page() <= page) {
                            mReportLossAdapter.loadMoreEnd();
                        } else {
                            mReportLossAdapter.loadMoreComplete();
                        }
                    } else
                        mReportLossAdapter.setNewData(mDataBean.getData());
                }
                // The refresh spinner stops only after a list response is applied; if parsing
                // throws, only the stack trace is printed.
                mRefresh.setRefreshing(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (questType == 1 || questType == 3) {
            // onRefresh reloads page 1 and also clears the row selection, which matters after a
            // delete because the checked positions would no longer match the rows.
            onRefresh();
            ToastUtils.showShort(this, result);
        } else if (questType == 2) {
            ToastUtils.showShort(this, result);
            // Result code 55 with an empty intent is handed back to the screen that started this
            // one.
            Intent intent = new Intent();
            this.setResult(55, intent);
            finish();
        }
    }

    @Override
    public void requestFail(String msg) {
        mRefresh.setRefreshing(false);
        // A failed load-more takes page back one step, so the next attempt asks for the same page.
        // For example, page 3 fails, page returns to 2, and the next load-more requests 3 again.
        if (questType == 0 && isMore && mReportLossAdapter != null) {
            page--;
            mReportLossAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.delete, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Inside the dialog callbacks, only the second one sets questType 2 and sends the
                // submit request through mStringActivityPresenter.
                com.hss01248.dialog.d.a("温馨提示", "确定要提交报损单？", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        //封存节点
                        questType = 2;
                        mStringActivityPresenter.loadData();
                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("取消", "确定").a(true).a();
                break;
            case R.id.delete:
                // A delete needs at least one checked row; with no adapter yet or an empty checked
                // map, the user only gets a toast.
                if (mReportLossAdapter != null) {
                    Map<Integer, Integer> map = mReportLossAdapter.getALLCheckData();
                    if (map.isEmpty()) {
                        ToastUtils.showShort(this, "请先选择您要删除的商品");
                    } else {
                        com.hss01248.dialog.d.a("温馨提示", "确定要删除选中的商品吗", new com.hss01248.dialog.c.b() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void b() {
                                //删除列表商品节点
                                questType = 1;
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
                break;
            case R.id.tv_add:

                final RxPermissions rxPermissions = new RxPermissions(this);

                // requestEach emits one Permission per requested permission, here only the camera.
                // If it is granted, the scan screen starts with type 6 and request code 666, so
                // onActivityResult can reload the list afterwards.
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission result) {
                                if (result.granted) {
                                    // 用户已经同意该权限
                                    mIntent.putExtra("type", 6);
                                    startActivityForResult(mIntent, 666);
                                } else {
                                    Toast.makeText(ReportedLossActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
