/*
 * Shows the goods queued for return and lets the user select items, change their quantity,
 * production date or supplier, delete them, add more by scanning, and submit the whole list as a
 * bill. Every server call goes through one of two presenters. The int questType, set just before
 * loadData, decides which URL and parameters getCommonUrl and getCommonParam return and how
 * commonSeccess handles the reply: 0 loads the list, 1 deletes, 2 creates the bill, 3 updates
 * goods. After a delete or update succeeds, onRefresh sets questType back to 0 and reloads the
 * list. Edits are staged in mModificationParams, and getCommonParam copies them into the shared
 * request map.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.AltContract;
import com.dranevex.assistant.myt.common.AltPresenter;
import com.dranevex.assistant.myt.common.CommonContract;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.common.CommonPresenter;
import com.dranevex.assistant.myt.module.goods.adapter.ReturnGoodsAdapter;
import com.dranevex.assistant.myt.module.goods.entity.ReturnGoodsInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Implements the refresh listener and both contract views, so the activity itself is handed to
 * both presenters in initData.
 */
public class ReturnGoodsActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, CommonContract.CommonView, AltContract.AltView {

    /**
     * Used for list loads, which come from initData and onRefresh; delete, bill and update
     * requests go through mStringActivityPresenter.
     */
    private CommonPresenter mObjectActivityPresenter;
    private AltPresenter mStringActivityPresenter;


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
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.printer)
    Button mPrinter;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.id_elv_listview)
    ExpandableListView mIdElvListview;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @Bind(R.id.activity_warehouse_entry)
    LinearLayout mActivityWarehouseEntry;

    /**
     * Every path in this class resets it to 1 before a request, and it is sent as the page
     * parameter.
     */
    private int page = 1;
    private boolean isMore;
    /**
     * Request kind: 0 list, 1 delete, 2 create bill, 3 update. Both getCommonUrl and
     * getCommonParam branch on it.
     */
    private int questType;
    private ReturnGoodsAdapter mGoodsAdapter;
    private int mSuspensionHeight;
    private int mCurrentPosition = 0;
    /**
     * One map reused for every request; getCommonParam clears and refills it, so a returned map
     * holds only until the next request.
     */
    private Map<String, String> mEmptyParams;
    private View mEmptyView;
    /**
     * Fields for the next update (questType 3), filled by the date picker, the quantity dialog or
     * the supplier result.
     */
    private Map<String, String> mModificationParams;
    private boolean isCheck;
    private boolean isThrough;
    /**
     * One Intent reused for every scan launch; its type extra is written again on each tap.
     */
    private Intent mIntent;
    private int billId;

    @Override
    public int bindView() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("退货列表");
        mTvAdd.setText("+扫描加入退货");
        mRefresh.setOnRefreshListener(this);
        mEmptyView = findViewById(R.id.empty_view);
        mEmptyParams = CommonParams.getEmptyParams();
        mModificationParams = CommonParams.getParams();
        mIntent = new Intent(this, StockScanAddActivity.class);
        mObjectActivityPresenter = new CommonPresenter(this);
        mStringActivityPresenter = new AltPresenter(this);
        // questType is still 0 here, so this first request fetches the goods list.
        mObjectActivityPresenter.loadData();
        mTvRight.setPermission(getResources().getString(R.string.main_goods_stock_return));
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after the first successful list load, so a tap before
                // that does nothing.
                if (mGoodsAdapter != null) {
                    // checkAll applies the box's new state to the items, and the button colours
                    // then follow whether all of them ended up checked.
                    mGoodsAdapter.checkAll(mAllCheck.isChecked());
                    if (mGoodsAdapter.isAllChecked()) {
                        setBottomChangeColor(mDelete, true);
                        setBottomChangeColor(mPrinter, true);
                    } else {
                        setBottomChangeColor(mDelete, false);
                        setBottomChangeColor(mPrinter, false);
                    }
                }
            }
        });
    }

    //按钮颜色变化
    private void setBottomChangeColor(boolean isAllChecked) {
        // true paints delete and printer in app_main, false in grey_delete. The adapter's
        // bottom-change callback and onRefresh both call this.
        if (isAllChecked) {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
            mPrinter.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));
        }
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public Map<String, String> getCommonParam() {
        // Cleared first so keys from the previous request type never carry over; after a delete,
        // the next list load sends only type and page.
        mEmptyParams.clear();
        // questType 1 sends the adapter's selected ids, 2 an empty is_fail value, and 3 everything
        // staged by the last edit; 0 adds nothing.
        if (questType == 1) {
            mEmptyParams.put("goods_id", mGoodsAdapter.getSelectedIds());
        } else if (questType == 2) {
            mEmptyParams.put("is_fail", "");
        } else if (questType == 3) {
            mEmptyParams.putAll(mModificationParams);
        }
        // type 5 and page go on every request, so a list load on page 1 sends exactly {type=5,
        // page=1}.
        mEmptyParams.put("type", String.valueOf(5));
        mEmptyParams.put("page", String.valueOf(page));
        return mEmptyParams;
    }

    @Override
    public String getCommonUrl() {
        // Any questType other than 1, 2 or 3, including the 0 set by onRefresh, maps to the goods
        // list endpoint.
        return questType == 1 ? "storeGoodsRefund/delGoods" : questType == 2 ? "storeGoodsRefund/createBill" :
                questType == 3 ? "storeGoodsRefund/updateGoods" : "storeGoodsRefund/getGoods";
    }

    @Override
    public void commonSeccess(String paramsDto) {
        // Only a list load parses the reply as JSON; for the other kinds, paramsDto is shown
        // directly as the message text.
        if (questType == 0) {//请求成功
            ReturnGoodsInfo returnGoodsInfo = GsonUtils.fromJson(paramsDto, ReturnGoodsInfo.class);
            mTvDec.setText("共" + returnGoodsInfo.getI().getCount() + "种商品");

            // The empty placeholder shows when the reply has no groups and hides otherwise.
            if (returnGoodsInfo.getI().getData().size() < 1) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }

            // The adapter and its three listeners are created once; later loads swap in new data,
            // so the listeners stay attached.
            if (mGoodsAdapter == null) {
                mGoodsAdapter = new ReturnGoodsAdapter(this, returnGoodsInfo.getI().getData());
                mGoodsAdapter.setCheckAllListener(new ReturnGoodsAdapter.OnAllCheckListener() {
                    @Override
                    public void onAllCheckChanged(boolean isAll) {
                        mAllCheck.setChecked(isAll);
                    }
                });

                mGoodsAdapter.setGoodsCheckListener(new ReturnGoodsAdapter.OnBottomChangeListener() {
                    @Override
                    public void onBottomChanged(boolean isAll) {
                        setBottomChangeColor(isAll);
                    }
                });

                // Date taps open the date picker and quantity taps open the edit dialog. Both
                // carry the goods id, so the update targets only that item.
                mGoodsAdapter.setItemActionListener(new ReturnGoodsAdapter.OnItemEditListener() {
                    @Override
                    public void onReasonClick(TextView mTvSelectDate, int goodsId) {
                        dateTimePicKDialog(mTvSelectDate, goodsId);
                    }

                    @Override
                    public void onQuantityChanged(String qty, int goodsId, int unitType) {
                        setDialog(qty, goodsId, unitType);
                    }
                });
                mIdElvListview.setAdapter(mGoodsAdapter);
            } else {
                mGoodsAdapter.setDataList(returnGoodsInfo.getI().getData());
            }

            // Every group is expanded, so each item's children show without a tap.
            for (int i = 0; i < returnGoodsInfo.getI().getData().size(); i++) {
                mIdElvListview.expandGroup(i);
            }

            // The header check box is reset and the pull-to-refresh spinner is stopped after each
            // load.
            mAllCheck.setChecked(false);
            mRefresh.setRefreshing(false);
        } else if (questType == 1 || questType == 3) {//删除或修改商品
            // onRefresh sets questType back to 0 before reloading, so the next success goes
            // through the list branch.
            onRefresh();
            ToastUtils.showShort(this, paramsDto);
        } else if (questType == 2) {
            ToastUtils.showShort(this, paramsDto);
            // Result code 55 goes back to the caller before the screen closes; onActivityResult
            // here treats the same code as a request to reload.
            setResult(55, new Intent());
            finish();
        }
    }

    public void dateTimePicKDialog(final TextView view, final int goodsId) {
        // The picker opens on today's date. The formatted date is split on '-', and the first
        // three parts are read as year, month and day. The month has 1 subtracted because
        // DatePickerDialog months are 0-based: a formatted month of 3 opens on index 2.
        String toDate = DateTimeUtils.formatDate(DateTimeUtils.getTodayStartMillis());
        String[] split = toDate.split("-");
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                int mYear = datePicker.getYear();
                int mMonth = datePicker.getMonth();
                int mDay = datePicker.getDayOfMonth();
                // The chosen date is written without zero padding, and the month gets 1 added
                // back: picker month 2 displays as 3.
                view.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
                mModificationParams.clear();
                // The displayed text is parsed back to milliseconds and divided by 1000, so
                // production_date is sent in seconds.
                mModificationParams.put("production_date", String.valueOf(DateTimeUtils.parseDateToMillis(view.getText().toString()) / 1000));
                mModificationParams.put("goods_id", String.valueOf(goodsId));
                page = 1;
                // questType 3 has to be set before loadData, so the request goes to the update
                // endpoint with these params.
                questType = 3;
                isMore = false;
                mStringActivityPresenter.loadData();
            }
        }, Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 666 is the request code of both the scan screen and the supplier chooser. Result 55
        // triggers a reload, and 111 carries a chosen supplier.
        if (requestCode == 666) {
            switch (resultCode) {
                case 55:
                    onRefresh();
                    break;
                case 111:
                    // A missing supplier_id extra becomes 0. The supplier is applied to every
                    // selected item in one update request.
                    int supplierId = data.getIntExtra("supplier_id", 0);
                    mModificationParams.clear();
                    mModificationParams.put("supplier_id", String.valueOf(supplierId));
                    mModificationParams.put("goods_id", mGoodsAdapter.getSelectedIds());
                    page = 1;
                    questType = 3;
                    isMore = false;
                    mStringActivityPresenter.loadData();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.printer, R.id.delete, R.id.tv_right, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Of the three callbacks passed here, only b() has a body. It sets questType 2 and
                // sends the bill-creation request.
                com.hss01248.dialog.d.a("温馨提示", "确定要提交退货单？", new com.hss01248.dialog.c.b() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        questType = 2;
                        mStringActivityPresenter.loadData();
                    }

                    @Override
                    public void c() {

                    }
                }).a(this).a("取消", "确定").a(false).a();
                break;
            case R.id.printer:
                // The supplier chooser opens only when at least one item is checked; its 111
                // result then updates the supplier of those items.
                if (mGoodsAdapter != null && mGoodsAdapter.hasAnyChildChecked()) {
                    Intent intent = new Intent(this, ChooseSupplierActivity.class);
                    intent.putExtra("is_quest", false);
                    startActivityForResult(intent, 666);
                } else {
                    Toast.makeText(this, "请先选择您要修改的商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.delete:
                if (mGoodsAdapter != null && mGoodsAdapter.hasAnyChildChecked()) {
                    // Only b() has a body. It sets questType 1, so the request sends the adapter's
                    // selected ids to the delete endpoint.
                    com.hss01248.dialog.d.a("温馨提示", "确定要删除所选商品？", new com.hss01248.dialog.c.b() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b() {
                            questType = 1;
                            mStringActivityPresenter.loadData();
                        }

                        @Override
                        public void c() {

                        }
                    }).a(this).a("取消", "确定").a(false).a();
                } else {
                    Toast.makeText(this, "请先选择您要删除的商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add:
                // The camera permission is requested on every tap. requestEach emits one
                // Permission per requested permission (here just one), observed on the main
                // thread, which either starts the scan screen or shows a toast.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission result) {
                                if (!result.granted) {
                                    Toast.makeText(ReturnGoodsActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                                } else {
                                    // This is the same type value 5 that getCommonParam sends on
                                    // every request.
                                    mIntent.putExtra("type", 5);
                                    startActivityForResult(mIntent, 666);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and sets questType to 0, so the presenter request fetches the list again.
        // It also greys the bottom buttons.
        page = 1;
        isMore = false;
        questType = 0;
        setBottomChangeColor(false);
        mObjectActivityPresenter.loadData();
    }

    @Override
    public void requestFail(String error) {
        // A failed bill submission reloads the list if one was loaded. For every failure the
        // spinner stops and the error text is shown.
        if (questType == 2 && mGoodsAdapter != null) {
            onRefresh();
        }
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, error);
    }

    /**
     * s is the current quantity, goodId the item to update, and i its unit type, which decides
     * whether decimals are allowed.
     */
    private void setDialog(String s, final int goodId, int i) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更改退货数量");
        // The dialog cannot be cancelled, so only the two buttons close it.
        builder.setCancelable(false);
        View inflate = View.inflate(this, R.layout.view_dialog_editext_bt, null);
        Button quxiao = (Button) inflate.findViewById(R.id.quxiao);
        Button queding = (Button) inflate.findViewById(R.id.queding);
        final EditText editText = (EditText) inflate.findViewById(R.id.et_shuru);
        editText.setText(s);
        // Unit type 1 allows decimals. The value is sent in thousandths, rounded: "2.5" is sent
        // as 2500, and "4.35" as 4350. Other unit types send the whole number exactly as typed.
        if (i == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Places the cursor after the prefilled quantity.
        editText.setSelection(editText.getText().length());

        builder.setView(inflate);
        // builder.show returns the dialog, so both button handlers can dismiss it.
        final AlertDialog dialog = builder.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(editText, ReturnGoodsActivity.this);
                dialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before parsing. On bad input the handler returns with the map empty and
                // the dialog still open for correction.
                mModificationParams.clear();

                if (!editText.getText().toString().isEmpty()) {
                    try {
                        // Only unit type 1 parses the text, so only it can raise
                        // NumberFormatException; other unit types send the text unchecked.
                        mModificationParams.put("qty", i == 1 ? Math.round(Double.valueOf(editText.getText().toString()) * 1000) + "" : editText.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(ReturnGoodsActivity.this, "请输入正确的数量");
                        return;
                    }
                } else {
                    // Empty input is sent as a quantity of 0.
                    mModificationParams.put("qty", "0");
                }

                // The update request carries qty and goods_id for this single item.
                mModificationParams.put("goods_id", String.valueOf(goodId));
                page = 1;
                questType = 3;
                isMore = false;
                mStringActivityPresenter.loadData();
                KeyboardUtils.hideKeyboard(editText, ReturnGoodsActivity.this);
                dialog.dismiss();
            }
        });
    }
}
