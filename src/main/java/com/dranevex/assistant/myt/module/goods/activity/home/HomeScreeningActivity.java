/*
 * Lets the user build a set of goods filter conditions and hands them back to the screen that
 * started it. initData sets the title and category label from the launching intent and takes a
 * base parameter map from CommonParams. The goods-type dialog, the category result from
 * ClassifyActivity and the confirm button then add or remove keys in that shared map. The supplier
 * button asks SupplierPresenter to load suppliers, and queryDataSeccess shows them in a dialog
 * whose choice fills the supplier field. On confirm, the non-empty text fields are copied into the
 * map, which is wrapped in a SerializableMap and returned with result code 66.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.SupplierContract;
import com.dranevex.assistant.myt.module.goods.presenter.SupplierPresenter;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.SupplierAdapter;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.EditTextWithDel;

import java.util.Map;

/**
 * Class Note:
 * 首页筛选条件页面
 */
public class HomeScreeningActivity extends BaseActivity<SupplierContract.SupplierView,SupplierPresenter> implements SupplierContract.SupplierView{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_conditions_category1)
    TextView mEtConditionsCategory1;
    @Bind(R.id.et_conditions_brand)
    EditTextWithDel mEtConditionsBrand;
    @Bind(R.id.et_conditions_productPlace)
    EditTextWithDel mEtConditionsProductPlace;
    @Bind(R.id.jinjia_down)
    EditTextWithDel mJinjiaDown;
    @Bind(R.id.jinjia_up)
    EditTextWithDel mJinjiaUp;
    @Bind(R.id.shoujia_down)
    EditTextWithDel mShoujiaDown;
    @Bind(R.id.shoujia_up)
    EditTextWithDel mShoujiaUp;
    @Bind(R.id.et_conditions_supplier)
    EditTextWithDel mEtConditionsSupplier;
    @Bind(R.id.btn_conditions_supplierchoose)
    Button mBtnConditionsSupplierchoose;
    @Bind(R.id.tv_showGoodsType)
    TextView mTvShowGoodsType;
    @Bind(R.id.btn_showGoodsType)
    Button mBtnShowGoodsType;
    @Bind(R.id.bt_conditions_confirm)
    Button mBtConditionsConfirm;
    @Bind(R.id.btn_classify)
    Button mBtnClassify;

    /**
     * Assigned in initData and then read or changed by the type dialog, onActivityResult and
     * confirm, so none of those may run before initData.
     */
    private Map<String, String> mParams;  //参数集合

    /**
     * 设置商品类型弹框
     */
    private void setGoodsTypeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items = {"收银商品","称重商品","无条码商品","不限"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mTvShowGoodsType.setText(items[i]);
               // The clicked index doubles as the type value: picking the second item stores "1"
               // under "type", while the last item (index 3, no limit) removes the key so the
               // returned map has no type.
               if (i!=3) {
                   mParams.put("type", String.valueOf(i));
               }else {
                   mParams.remove("type");
               }
            }
        });
        builder.show();
    }
    @Override
    public int bindView() {
        return R.layout.activity_home_screening;
    }

    @Override
    public void initData() {
        super.initData();
        String category = getIntent().getStringExtra("title");

        mTvTitle.setText("筛选条件");
        if ("全部商品".equals(category)){
            mEtConditionsCategory1.setText("不限");
            mBtnClassify.setVisibility(View.VISIBLE);
        }else {
            mEtConditionsCategory1.setText(category);
        }
        // The map starts from whatever CommonParams returns and is not changed here.
        mParams = CommonParams.getBaseParams();
    }

    @Override
    protected SupplierPresenter createPresenter() {
        return new SupplierPresenter(this,this);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        // Returning this as an RxAppCompatActivity compiles only because the activity is one
        // through BaseActivity.
        return this;
    }

    @OnClick({R.id.iv_back,
            R.id.btn_classify,
            R.id.btn_conditions_supplierchoose,
            R.id.btn_showGoodsType,
            R.id.bt_conditions_confirm})
    public void onClick(View view) {
        // Dispatches on the view id because the binder routes all five clickable views to this
        // method.
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_classify:
                // Request code 666 is the value onActivityResult checks before it reads the chosen
                // category.
                startActivityForResult(new Intent(HomeScreeningActivity.this, ClassifyActivity.class),666);
                break;
            case R.id.btn_conditions_supplierchoose:
                // The result arrives later, through queryDataSeccess or requestFail.
                mPresenter.loadSuppliers();
                break;
            case R.id.btn_showGoodsType:
                setGoodsTypeDialog();
                break;
            case R.id.bt_conditions_confirm:
                // Each field is copied only when it is non-empty, so a blank field leaves any key
                // already in the map as it was. Values go in as the raw typed text.
                if (!mEtConditionsBrand.getText().toString().isEmpty()){
                    mParams.put("brand",mEtConditionsBrand.getText().toString());
                }
                if (!mEtConditionsProductPlace.getText().toString().isEmpty()){
                    mParams.put("production_place",mEtConditionsProductPlace.getText().toString());
                }
                // mJinjiaDown and mJinjiaUp feed startPurchasePrice and endPurchasePrice;
                // mShoujiaDown and mShoujiaUp feed startPrice and endPrice.
                if (!mJinjiaDown.getText().toString().isEmpty()){
                    mParams.put("startPurchasePrice",mJinjiaDown.getText().toString());
                }
                if (!mJinjiaUp.getText().toString().isEmpty()){
                    mParams.put("endPurchasePrice",mJinjiaUp.getText().toString());
                }
                if (!mShoujiaDown.getText().toString().isEmpty()){
                    mParams.put("startPrice",mShoujiaDown.getText().toString());
                }
                if (!mShoujiaUp.getText().toString().isEmpty()){
                    mParams.put("endPrice",mShoujiaUp.getText().toString());
                }
                if (!mEtConditionsSupplier.getText().toString().isEmpty()){
                    mParams.put("supplier_name",mEtConditionsSupplier.getText().toString());
                }
                // The map travels inside a SerializableMap under the extra "data", and the caller
                // has to check for result code 66 to read it.
                Intent intent = new Intent();
                SerializableMap map = new SerializableMap();
                map.setMap(mParams);
                intent.putExtra("data", map);
                setResult(66,intent);
                finish();
                break;
            default:
                break;
        }
    }

    //返回码＝666
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 666 with result 666 is read. Any other pair, such as a cancelled classify
        // screen, leaves mParams and the label unchanged.
        switch (requestCode){
            case 666:
                switch (resultCode){
                    case 666:
                        // The category arrives as a Parcelable under "back" inside the "bundle"
                        // extra.
                        ReturnClassifyInfo returnClassifyInfo =  data.getBundleExtra("bundle").getParcelable("back");
                        mParams.put("category_id",String.valueOf(returnClassifyInfo.one));
                        mEtConditionsCategory1.setText(returnClassifyInfo.oneNane);
                        // A zero second-level id means only the first level was chosen. For
                        // example, one=5 and two=0 store category_id "5", remove any earlier
                        // subclass_id and show just the first name. two=8 adds subclass_id "8" and
                        // shows both names joined by "->".
                        if (returnClassifyInfo.two!=0){
                            mParams.put("subclass_id",String.valueOf(returnClassifyInfo.two));
                            mEtConditionsCategory1.setText(returnClassifyInfo.oneNane+"->"+returnClassifyInfo.twoNane);
                        }else {
                            mParams.remove("subclass_id");
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    public void requestFail(String msg) {
        // Shows the presenter's failure message as a short toast.
        ToastUtils.showShort(this,msg);
    }

    @Override
    public void queryDataSeccess(final SupplierInfo supplierInfo) { //选择供应商 弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("供应商列表");
        //        添加RV 动态添加View
        RecyclerView recyclerView = new RecyclerView(DeviceUtils.getAppContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
        SupplierAdapter supplierAdapter = new SupplierAdapter(supplierInfo.getI());
        recyclerView.setAdapter(supplierAdapter);
        //        给对话框设置View
        builder.setView(recyclerView);
        // The shown dialog is kept so the item listener can close it after a pick.
        final AlertDialog dialog =  builder.show();
//        RV item 监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
//                设置供应商输入框内容
                mEtConditionsSupplier.setText(supplierInfo.getI().get(position).getName());
                dialog.dismiss();
            }
        });
    }

}
