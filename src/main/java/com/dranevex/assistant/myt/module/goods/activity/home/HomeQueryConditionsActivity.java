/*
 * Lets the user pick filters for a goods query (date range, keyword, barcode, category or source,
 * supplier) and hands them back to the caller as a map. initData restores earlier values and
 * creates the shared parameter map. The click handler opens a calendar, a scanner, a category
 * screen, a source dialog or a supplier list. Their results arrive through onActivityResult or the
 * presenter callbacks, and each one writes into that map. Confirm checks the date order, adds the
 * remaining text fields and returns the map with result code 77.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.ScanActivity;
import com.dranevex.assistant.myt.module.delivery.MD_Calendar_Activity;
import com.dranevex.assistant.myt.module.goods.contract.SupplierContract;
import com.dranevex.assistant.myt.module.goods.presenter.SupplierPresenter;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.SupplierAdapter;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.utils.DateTimeUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Serves as the view for SupplierPresenter, which is built with this activity and reports back
 * through queryDataSeccess or requestFail.
 */
public class HomeQueryConditionsActivity extends BaseActivity<SupplierContract.SupplierView, SupplierPresenter> implements SupplierContract.SupplierView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_since)
    TextView mTvSince;
    @Bind(R.id.tv_to)
    TextView mTvTo;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.et_barcode)
    TextView mEtBarcode;
    @Bind(R.id.tv_opration)
    TextView mTvOpration;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_cate)
    TextView mTvCate;
    @Bind(R.id.tv_supplier)
    TextView mTvSupplier;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.ll_cate)
    LinearLayout mLlCate;
    /**
     * Read from the launching intent's "type" extra. With 1 the category row opens the source
     * dialog instead of the category screen; with 2 the category rows are shown.
     */
    private int mType = 0;
    /**
     * A single calendar intent shared by both date fields. Both use request 999, so either field
     * fills the start and end together.
     */
    private Intent mIntent;
    /**
     * Cut-off in seconds, kept as a numeric string, used as the earliest start date shown. It may
     * be null, which disables the check.
     */
    private String mInvoicingVersiontime;
    /**
     * Collects every chosen filter and is the map returned on confirm. Only source and subclass_id
     * are ever removed from it.
     */
    private Map<String, String> mEmptyParams;


    @Override
    public int bindView() {
        return R.layout.activity_home_query_conditions;
    }

    @Override
    protected SupplierPresenter createPresenter() {
        return new SupplierPresenter(this, this);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    /**
     * mEmptyParams must be created here, before any click or result can write to it.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("查询条件");
        mEmptyParams = CommonParams.createEmptyParams();
        mType = getIntent().getIntExtra("type", 0);
        mIntent = new Intent(this, MD_Calendar_Activity.class);
        mInvoicingVersiontime = LoginPrefs.getInvoicingVersionTime();
        // Filters from the caller are shown again so the user edits them rather than starting
        // over. Only the dates and the keyword are restored.
        SerializableMap data = (SerializableMap) getIntent().getSerializableExtra("data");
        initConDition(data);
        if (mType == 2) {
            //显示类别
            mTvCate.setText("类别");
            mLl.setVisibility(View.VISIBLE);
            mLlCate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request 999 is the calendar. Request 666 is shared by the scanner and the category screen,
     * which are told apart by result code: 44 for a scan, 666 for a category choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 999) {
            // startTime arrives in milliseconds and is cut to seconds to compare with the cut-off.
            // For example, 1,600,000,000,000 ms becomes 1,600,000,000; with a cut-off of
            // 1,650,000,000 the field shows the cut-off date instead.
            long start = data.getLongExtra("startTime", 0) / 1000;
            if (mInvoicingVersiontime != null && start < Long.parseLong(mInvoicingVersiontime)) {
                //开始时间如果小于进销存进账时间，显示进销存进账时间为开始时间
                mTvSince.setText(DateTimeUtils.formatDate(Long.parseLong(mInvoicingVersiontime) * 1000L));
            } else
                mTvSince.setText(DateTimeUtils.formatDate(start * 1000L));
            // endTime is formatted directly as milliseconds, with no cut-off check.
            long endTime = data.getLongExtra("endTime", 0);
            mTvTo.setText(DateTimeUtils.formatDate(endTime));
        } else if (requestCode == 666) {
            switch (resultCode) {
                case 44:
                    String scan = data.getStringExtra("scan");
                    mEtBarcode.setText(scan);
                    break;
                case 666:
                    Bundle b = data.getBundleExtra("bundle");//返回新数据
                    ReturnClassifyInfo backInfo = b.getParcelable("back");
                    // The first-level id always replaces category_id. subclass_id is then set or
                    // cleared, so a second-level id from an earlier pick is never sent with a new
                    // first-level choice.
                    mEmptyParams.put("category_id", String.valueOf(backInfo.one));
                    mTvOpration.setText(backInfo.oneNane);
                    if (backInfo.two != 0) {//选了二级
                        mEmptyParams.put("subclass_id", String.valueOf(backInfo.two));
                        mTvOpration.setText(backInfo.oneNane + "->" + backInfo.twoNane);
                    } else {
                        mEmptyParams.remove("subclass_id");
                    }
                    break;
            }
        }
    }

    /**
     * Stored times are in seconds, hence the multiplication by 1000 before formatting. A missing
     * key leaves that field as laid out.
     */
    private void initConDition(SerializableMap data) {
        if (data != null) {
            Map<String, String> m = data.getMap();
            if (m.get("startTime") != null) {
                mTvSince.setText(DateTimeUtils.formatDate(Long.parseLong(m.get("startTime")) * 1000L));
            }
            if (m.get("endTime") != null) {
                mTvTo.setText(DateTimeUtils.formatDate(Long.parseLong(m.get("endTime")) * 1000L));
            }
            if (m.get("keyword") != null) {
                mTvName.setText(m.get("keyword"));
            }
        }
    }

    /**
     * The one handler for all seven clickable views wired in the view binder.
     */
    @OnClick({R.id.tv_since, R.id.tv_to, R.id.et_barcode, R.id.tv_opration, R.id.btn_confirm, R.id.tv_supplier, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_supplier:
                // The supplier list appears later, in queryDataSeccess, once the presenter
                // answers.
                mPresenter.loadSuppliers();
                break;
            case R.id.tv_since:
                mIntent.putExtra("mode", 2);
                startActivityForResult(mIntent, 999);
                break;
            case R.id.tv_to:
                mIntent.putExtra("mode", 2);
                startActivityForResult(mIntent, 999);
                break;
            case R.id.et_barcode:
                // The camera permission is requested on every tap. The scanner opens only if
                // access is granted, otherwise a toast is shown; the scanned text comes back under
                // result code 44.
                new RxPermissions(this).requestEach(Manifest.permission.CAMERA).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            startActivityForResult(new Intent(HomeQueryConditionsActivity.this, ScanActivity.class), 666);
                        } else {
                            Toast.makeText(HomeQueryConditionsActivity.this, "没有获取拍照权限，请前往开启", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.tv_opration:
                if (mType == 1) {
                    setGoodsTypeDialog();
                } else {
                    startActivityForResult(new Intent(this, ClassifyActivity.class), 666);
                }
                break;
            case R.id.btn_confirm:
                // Confirmation is blocked only when both dates are filled and the start falls
                // after the end. If either date is empty, the check is skipped and only the filled
                // date is sent.
                if (!mTvSince.getText().toString().isEmpty() && !mTvTo.getText().toString().isEmpty() && DateTimeUtils.isDateAfter(mTvSince.getText().toString(), mTvTo.getText().toString())) {
                    ToastUtils.showShort(this, "开始时间不得大于结束时间!!!");
                } else {
                    if (!mTvSince.getText().toString().isEmpty()) {
                        // The start date is sent as seconds, the same unit initConDition reads
                        // back.
                        mEmptyParams.put("startTime", "" + DateTimeUtils.parseDateToMillis(mTvSince.getText().toString()) / 1000);
                    }
                    if (!mTvTo.getText().toString().isEmpty()) {
                        mEmptyParams.put("endTime", DateTimeUtils.endOfDayTimestamp(mTvTo.getText().toString()));
                    }
                    // An empty text field adds no key to the map.
                    if (!mEtBarcode.getText().toString().isEmpty()) {
                        mEmptyParams.put("barcode", mEtBarcode.getText().toString());
                    }
                    if (!mTvName.getText().toString().isEmpty()) {
                        mEmptyParams.put("keyword", mTvName.getText().toString());
                    }
                    // The map is wrapped in SerializableMap so it can travel as an intent extra,
                    // the same form initData reads from "data".
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(mEmptyParams);
                    Intent intent = new Intent();
                    intent.putExtra("data", serializableMap);
                    // Result code 77 marks the filters as attached. Leaving through the back view
                    // finishes without setting any result.
                    setResult(77, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * The chosen index doubles as the source value. Index 0 (全部) removes the key so no source
     * filter is sent, while index 1 or 2 is stored as "1" or "2".
     */
    private void setGoodsTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items = new String[]{"全部", "收银端", "助手端"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != 0) {
                    mEmptyParams.put("source", String.valueOf(which));
                } else {
                    mEmptyParams.remove("source");
                }
                mTvOpration.setText(items[which]);
            }
        });
        builder.show();
    }

    /**
     * Builds a dialog around a RecyclerView of suppliers. The dialog returned by show() is kept so
     * the item listener can close it.
     */
    @Override
    public void queryDataSeccess(final SupplierInfo supplierInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("供应商列表");
        RecyclerView recyclerView = new RecyclerView(DeviceUtils.getAppContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
        recyclerView.setAdapter(new SupplierAdapter(supplierInfo.getI()));
        builder.setView(recyclerView);
        final AlertDialog show = builder.show();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list given to the adapter, so the shown name and
                // the stored supplier_id come from one entry.
                mTvSupplier.setText(supplierInfo.getI().get(position).getName());
                mEmptyParams.put("supplier_id", String.valueOf(supplierInfo.getI().get(position).getId()));
                show.dismiss();
            }
        });
    }

    /**
     * A presenter failure only shows a short toast; no field or map entry changes.
     */
    @Override
    public void requestFail(String s) {
        ToastUtils.showShort(this, s);
    }


}
