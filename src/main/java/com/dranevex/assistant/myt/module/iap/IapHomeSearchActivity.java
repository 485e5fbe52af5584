/*
 * Search screen that gathers a keyword and optional filters (price range, brand, a warehouse
 * chosen from a dialog, a category chosen in ClassifyActivity) into one parameter map and opens
 * IapGoodsListActivity with it. The map lives in mEmptyParams and is kept between searches, so
 * each filter stays set until it is overwritten or cleared. Past keywords are held as one
 * dash-joined string, read from shared preferences under "search_name" in initData, shown as
 * tappable chips in the flow RecyclerView, and written back in onPause. Tapping a chip reruns the
 * search with that chip's text as goods_name.
 */
package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.entity.SerializableMap;
import com.dranevex.assistant.myt.module.iap.adapter.IapHomeSearchAdapter;
import com.dranevex.assistant.myt.module.iap.callback.WarehouseListCallback;
import com.dranevex.assistant.myt.module.iap.entity.IapWarehouselistListInfo;
import com.dranevex.assistant.myt.module.iap.presenter.IapWarehouseListPresenter;
import com.dranevex.assistant.myt.module.statistics.ClassifyActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.SupplierAdapter;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.SharedPreferenceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.FlowLayoutManager;
import com.dranevex.assistant.myt.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's callback, so warehouse results come back through initWarehouseSeccess
 * and failures through requestFail.
 */
public class IapHomeSearchActivity extends BaseActivity<WarehouseListCallback.Callback, IapWarehouseListPresenter> implements WarehouseListCallback.Callback {
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.ed_startSearch)
    EditText mEdStartSearch;
    @Bind(R.id.tv_screens)
    CheckBox mTvScreens;
    @Bind(R.id.ed_startPrice)
    EditText mEdStartPrice;
    @Bind(R.id.ed_endPrice)
    EditText mEdEndPrice;
    @Bind(R.id.ed_brand)
    EditText mEdBrand;
    @Bind(R.id.ed_warehouse)
    TextView mEdWarehouse;
    @Bind(R.id.ed_category)
    TextView mEdCategory;
    @Bind(R.id.btn_clean)
    Button mBtnClean;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.linear_screen)
    LinearLayout mLinearScreen;
    @Bind(R.id.search_gridView)
    GridView mSearchGridView;
    @Bind(R.id.flowLayout)
    RecyclerView mFlowLayout;
    private IapHomeSearchAdapter mIapHomeSearchAdapter;
    /**
     * Request parameters shared by all search paths; keys written here are min_price, max_price,
     * goods_name, brand, warehouse_id, category_id1 and category_sub.
     */
    Map<String, String> mEmptyParams;
    /**
     * Keywords joined by "-": searching "shoes" then "bag" gives "shoes-bag", shown as two chips;
     * a keyword containing "-" becomes several chips, and repeats are kept.
     */
    private String mSearchNames;//历史搜索
    /**
     * One intent reused for every search; each putExtra of "data" replaces the previous map.
     */
    private Intent mIntent;

    @Override
    public int bindView() {
        setTranslucentStatus();
        return R.layout.activity_iap_home_search;
    }

    @Override
    protected IapWarehouseListPresenter createPresenter() {
        return new IapWarehouseListPresenter(this, this);
    }


    @Override
    public void initData() {
        super.initData();


        // Must be read before initFlowRv runs below, since that method splits this string into
        // chips; the empty default means no chips.
        mSearchNames = SharedPreferenceUtils.getDefault("search_name", "");


        // The checkbox only shows or hides the filter panel; hidden filters are still sent.
        mTvScreens.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLinearScreen.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });


        mIntent = new Intent(this, IapGoodsListActivity.class);


        //flowRv
        initFlowRv();

    }

    @Override
    public void initListener() {
        super.initListener();

        // A fresh map each time listeners are set up, so earlier filter picks are dropped.
        mEmptyParams = CommonParams.createParams();


        mEdStartSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dealSearchData(false, 0);
                    KeyboardUtils.hideKeyboard(IapHomeSearchActivity.this);
                }
                return false;
            }
        });


        mFlowLayout.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                dealSearchData(true, position);
            }
        });
    }

    @Override
    public void initWarehouseSeccess(IapWarehouselistListInfo info) {
        final List<SupplierInfo.IBean> supplierBeans = new ArrayList<>();
        for (int i = 0; i < info.getI().size(); i++) {
            SupplierInfo.IBean iBean = new SupplierInfo.IBean();
            iBean.setName(info.getI().get(i).getWarehouse_name());
            iBean.setId(info.getI().get(i).getWarehouse_id());
            supplierBeans.add(iBean);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("供应商列表");
        RecyclerView recyclerView = new RecyclerView(DeviceUtils.getAppContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
        SupplierAdapter supplierAdapter = new SupplierAdapter(supplierBeans);
        recyclerView.setAdapter(supplierAdapter);
        builder.setView(recyclerView);
        // show() returns the dialog, kept so the row listener can dismiss it.
        final AlertDialog dialog = builder.show();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEdWarehouse.setText(supplierBeans.get(position).getName());
                mEmptyParams.put("warehouse_id", String.valueOf(supplierBeans.get(position).getId()));
                dialog.dismiss();
            }
        });
    }

    /**
     * A failed warehouse request shows nothing, and the warehouse filter keeps its current value.
     */
    @Override
    public void requestFail(String msg) {

    }

    @OnClick({R.id.btn_confirm, R.id.tv_cancel, R.id.ed_warehouse, R.id.ed_category, R.id.btn_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dealSearchData(false, 0);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ed_warehouse:
                // An empty search string asks for the warehouse list; the dialog opens only when
                // the result arrives.
                mPresenter.searchWarehouse("");
                break;
            case R.id.ed_category:
                // Request code 6 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, ClassifyActivity.class), 6);
                break;
            case R.id.btn_clean:
                clearParam();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 666 carries a category; any other result, such as backing out, leaves
        // the current category in place.
        if (requestCode == 6) {
            switch (resultCode) {
                case 666:
                    Bundle bundle1 = data.getBundleExtra("bundle");
                    ReturnClassifyInfo classifyInfo = bundle1.getParcelable("back");
                    mEdCategory.setText(classifyInfo.oneNane);
                    mEmptyParams.put("category_id1", String.valueOf(classifyInfo.one));
                    // two == 0 means only a top-level category was picked. A category_sub stored
                    // by an earlier pick is removed then.
                    if (classifyInfo.two != 0) {
                        mEdCategory.setText(classifyInfo.oneNane + "->" + classifyInfo.twoNane);
                        mEmptyParams.put("category_sub", String.valueOf(classifyInfo.two));
                    } else {
                        mEmptyParams.remove("category_sub");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenceUtils.putDefault("search_name", mSearchNames);
    }


    /**
     * 确定搜索参数
     */
    private void dealSearchData(boolean byItem, int position) {
        // A price field that parses to 0, such as "0" or "0.00", blocks the search. Empty fields
        // pass and are sent as "", and a field that does not parse is left to the server.
        if ((!mEdStartPrice.getText().toString().isEmpty() && isZeroPrice(mEdStartPrice.getText().toString())) || (!mEdEndPrice.getText().toString().isEmpty() && isZeroPrice(mEdEndPrice.getText().toString()))) {
            ToastUtils.showShort(IapHomeSearchActivity.this, "价格区间不能为0");
        } else {
            // A typed search records the keyword and copies all four text fields into the map; a
            // chip tap only replaces goods_name, so prices, brand and other filters from the last
            // typed search stay in effect.
            if (!byItem) {
                // An empty keyword is not added to history but is still sent as an empty
                // goods_name.
                if (!mEdStartSearch.getText().toString().isEmpty()) {

                    if (mSearchNames.isEmpty()) {
                        mSearchNames = mEdStartSearch.getText().toString();
                    } else {
                        mSearchNames = mSearchNames + "-" + mEdStartSearch.getText().toString();
                    }
                    // The adapter is rebuilt from the whole history each time, so the new keyword
                    // appears as the last chip.
                    String[] split = mSearchNames.split("-");
                    mIapHomeSearchAdapter = new IapHomeSearchAdapter(Arrays.asList(split));
                    mFlowLayout.setAdapter(mIapHomeSearchAdapter);
                }
                mEmptyParams.put("min_price", mEdStartPrice.getText().toString());
                mEmptyParams.put("max_price", mEdEndPrice.getText().toString());
                mEmptyParams.put("goods_name", mEdStartSearch.getText().toString());
                mEmptyParams.put("brand", mEdBrand.getText().toString());

            } else {

                // Without an adapter there are no chips, and the map is sent unchanged.
                if (mIapHomeSearchAdapter != null) {
                    String item = mIapHomeSearchAdapter.getData().get(position);
                    mEmptyParams.put("goods_name", item);
                }
            }
            // The map is wrapped so it can travel as a single serializable intent extra.
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(mEmptyParams);
            mIntent.putExtra("data", myMap);
            startAnActivity(mIntent);
        }
    }


    /**
     * Compares the parsed value with 0: "0.00" and "-0" count as zero, "0.01" does not, and text
     * that does not parse returns false.
     */
    private static boolean isZeroPrice(String text) {
        try {
            return Double.valueOf(text) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //清空参数
    private void clearParam() {
        // Removes every key, including warehouse_id and category_id1, so later searches carry only
        // what is set again; the search history is not touched.
        mEmptyParams.clear();
        mEdStartSearch.setText("");
        mEdStartPrice.setText("");
        mEdEndPrice.setText("");
        // Only the labels are reset here, since the matching IDs were removed with the map.
        mEdWarehouse.setText("全部");
        mEdCategory.setText("全部");
        mEdBrand.setText("");
    }



    private void initFlowRv() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mFlowLayout.setLayoutManager(flowLayoutManager);
        // The flow manager wraps chips onto new lines, with 7 dp between them.
        mFlowLayout.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dpToPx(7)));
        // With no history no adapter is set; the first typed keyword creates it in dealSearchData.
        if (!mSearchNames.isEmpty()) {
            String[] split = mSearchNames.split("-");
            mIapHomeSearchAdapter = new IapHomeSearchAdapter(Arrays.asList(split));
            mFlowLayout.setAdapter(mIapHomeSearchAdapter);
        }
    }
}
