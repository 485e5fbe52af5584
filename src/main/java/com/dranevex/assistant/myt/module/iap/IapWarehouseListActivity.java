/*
 * Lists warehouses with keyword search, pull-to-refresh and a grid/list toggle, and opens a
 * warehouse's detail when an item is tapped. Every load goes through mPresenter.searchWarehouse
 * with a keyword, and results arrive in initWarehouseSeccess. That method builds the adapter once
 * and afterwards only swaps its data. The last result is kept in mListInfo, so swithListData can
 * rebuild the adapter for the other layout without a request.
 */
package com.dranevex.assistant.myt.module.iap;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.iap.callback.WarehouseListCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapWarehouseListAdapter;
import com.dranevex.assistant.myt.module.iap.presenter.IapWarehouseListPresenter;
import com.dranevex.assistant.myt.module.iap.entity.IapWarehouselistListInfo;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

public class IapWarehouseListActivity extends BaseActivity<WarehouseListCallback.Callback, IapWarehouseListPresenter> implements SwipeRefreshLayout.OnRefreshListener, WarehouseListCallback.Callback {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.ed_search)
    EditText mEdSearch;
    @Bind(R.id.btn_switch)
    ImageView mBtnSwitch;
    @Bind(R.id.ev_warehouse)
    RecyclerView mEvWarehouse;
    @Bind(R.id.swi_refresh)
    SwipeRefreshLayout mSwiRefresh;

    /**
     * false, the default, shows the two-column grid and true the single-column list.
     */
    private boolean isList;
    private boolean isChange;
    private IapWarehouseListAdapter mIapWarehouseListAdapter;
    /**
     * The last successful response. swithListData does nothing while it is null, so a switch
     * before the first load only flips isList and leaves the icon unchanged.
     */
    private IapWarehouselistListInfo mListInfo;


    @Override
    public int bindView() {
        return R.layout.activity_iap_warehouse_list;
    }

    @Override
    protected IapWarehouseListPresenter createPresenter() {
        return new IapWarehouseListPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // The refresh listener is attached here rather than in initListener. The first load
        // searches with an empty keyword.
        mSwiRefresh.setOnRefreshListener(this);
        mPresenter.searchWarehouse("");
    }

    @Override
    public void initListener() {
        super.initListener();
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.searchWarehouse(textView.getText().toString());
                    KeyboardUtils.hideKeyboard(IapWarehouseListActivity.this);
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });

        mEvWarehouse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The warehouse is read from the adapter passed in, so position i matches
                // whichever adapter is attached after a switch.
                IapWarehouselistListInfo.IBean iBean = (IapWarehouselistListInfo.IBean) baseQuickAdapter.getData().get(i);
                mPresenter.openWarehouseDetail(iBean.getWarehouse_id());
            }
        });


    }

    @Override
    public void initWarehouseSeccess(IapWarehouselistListInfo iapWarehouselistInfo) {
        mListInfo = iapWarehouselistInfo;
        // A new adapter is built only for the first result. Later searches and refreshes reuse it
        // through setNewData and keep the current layout.
        if (mIapWarehouseListAdapter == null) {
            if (!isList) {
                mIapWarehouseListAdapter = new IapWarehouseListAdapter(R.layout.item_iap_homes_warehouse_grid, iapWarehouselistInfo.getI());
                mEvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                mIapWarehouseListAdapter = new IapWarehouseListAdapter(R.layout.item_iap_homes_warehouse_list, iapWarehouselistInfo.getI());
                mEvWarehouse.setLayoutManager(new LinearLayoutManager(this));
            }
            mEvWarehouse.setAdapter(mIapWarehouseListAdapter);
        } else {
            mIapWarehouseListAdapter.setNewData(iapWarehouselistInfo.getI());
        }
        mSwiRefresh.setRefreshing(false);
    }

    @OnClick({R.id.img_back, R.id.btn_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_switch:
                isChange = true;
                isList = !isList;
                // The layout switches immediately from the stored mListInfo, without a new
                // request.
                swithListData();
                break;

        }
    }

    private void swithListData() {
        if (mListInfo != null) {
            if (!isList) {
                mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow_b);
            } else {
                mBtnSwitch.setBackgroundResource(R.drawable.button_whiteshow);
            }
            if (!isList) {
                // mListInfo is updated on every success, so the rebuilt adapter shows the same
                // items the old one did.
                mIapWarehouseListAdapter = new IapWarehouseListAdapter(R.layout.item_iap_homes_warehouse_grid, mListInfo.getI());
                mEvWarehouse.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                mIapWarehouseListAdapter = new IapWarehouseListAdapter(R.layout.item_iap_homes_warehouse_list, mListInfo.getI());
                mEvWarehouse.setLayoutManager(new LinearLayoutManager(this));
            }
            mEvWarehouse.setAdapter(mIapWarehouseListAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh empties the search box and reloads with an empty keyword, which drops any
        // earlier search.
        mEdSearch.setText("");
        mPresenter.searchWarehouse("");
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showToast(this, msg);
        // Only the toast and the spinner change on failure; the previous list stays shown.
        mSwiRefresh.setRefreshing(false);
    }
}
