/*
 * Lists suppliers from a paged query and lets the user pick one. The presenter reads the keyword
 * and page through getParam and reports back through initPageSeccess or requestFail. The page and
 * isMore fields are shared by refresh, search, load-more and those callbacks. A tapped row either
 * returns its name and id to the caller at once, or, when the "is_quest" extra is true, is first
 * saved through a presenter setting call, and settingSupplierSeccess then returns it. Adding a
 * supplier opens NewSupplierActivity, and the list refreshes when that screen answers with code
 * 55.
 */
package com.dranevex.assistant.myt.module.goods.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.StockSupplierContract;
import com.dranevex.assistant.myt.module.goods.adapter.StockChooseSupplierAdapter;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockSupplierPresenter;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

public class ChooseSupplierActivity extends BaseActivity<StockSupplierContract.StockSupplierView, StockSupplierPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockSupplierContract.StockSupplierView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_supplier)
    EditText mEtSupplier;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.ll_supplier)
    LinearLayout mLlSupplier;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.delete)
    Button mDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    //刷新控件
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private StockChooseSupplierAdapter mSupplierAdapter;
    /**
     * Page number sent with each query; it starts at 1 and is set back to 1 by search and refresh.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending, so its result is appended to the list and a
     * failure rolls the page back.
     */
    private boolean isMore;
    private Map<String, String> mParams;
    private Intent mNewSupplier;
    private Map<String, String> mSettingParams;
    private int mFrom;
    /**
     * Parameters for the replenish setting call: "id" from the bundle when from is 1, plus the
     * supplier_id of the tapped row.
     */
    private Map<String, String> mRelenishSettingParams;
    private boolean mSettingSupplier;
    /**
     * Supplier last tapped. returnDeal reads it, so a row must be tapped before returnDeal runs.
     */
    private StockSupplierInfo.IBean.DataBean mClickIBean;

    @Override
    protected StockSupplierPresenter createPresenter() {
        return new StockSupplierPresenter(this, this);
    }

    @Override
    public int bindView() {
        return R.layout.fragment_suppliers;
    }

    @Override
    public void initData() {
        super.initData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mLlBottom.setVisibility(View.GONE);
        mRefresh.setOnRefreshListener(this);

        // Decides whether a tap saves the choice through the presenter before returning, or
        // returns at once.
        mSettingSupplier = getIntent().getBooleanExtra("is_quest", false);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRelenishSettingParams = CommonParams.createParams();
        if (null != bundle) {
            mFrom = bundle.getInt("from");
            // The id is added only when from is 1, which is also the only case where a tap uses
            // settingReplenish.
            if (mFrom == 1) {
                mRelenishSettingParams.put("id", String.valueOf(bundle.getInt("id")));
            }
        }

        mParams = CommonParams.createParams();
        mSettingParams = CommonParams.createParams();
        mNewSupplier = new Intent(this, NewSupplierActivity.class);
        // First query; its successful result creates the adapter in initPageSeccess.
        mPresenter.querySupplier();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's current data. The id goes into both parameter
                // maps so that whichever setting call runs sends it.
                mClickIBean = mSupplierAdapter.getData().get(position);
                mRelenishSettingParams.put("supplier_id", String.valueOf(mClickIBean.getId()));
                mSettingParams.put("supplier_id", String.valueOf(mClickIBean.getId()));

                if (mSettingSupplier) {
                    if (mFrom == 1) {
                        mPresenter.settingReplenish();
                    } else {
                        mPresenter.settingSupplier();
                    }
                } else {
                    returnDeal();
                }
            }
        });
    }


    /**
     * 返回选择数据
     */
    private void returnDeal() {
        // The name and id go back to the caller with result code 111, and the screen closes.
        Intent intent = new Intent();
        intent.putExtra("supplier_name", mClickIBean.getName());
        intent.putExtra("supplier_id", mClickIBean.getId());
        setResult(111, intent);
        finish();
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_add, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A search starts again from page 1 and clears isMore, so the result replaces the
                // list instead of being appended.
                page = 1;
                isMore = false;
                mParams.put("keyword", mEtSupplier.getText().toString());
                mPresenter.querySupplier();
                break;
            case R.id.tv_add:
                //添加供应商
                startActivityForResult(new Intent(this, NewSupplierActivity.class), 666);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the field makes getParam send an empty keyword, so a refresh reloads the
        // unfiltered list from page 1.
        mEtSupplier.setText("");
        page = 1;
        isMore = false;
        mPresenter.querySupplier();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the query and requestFail undoes it. For example, page 2
        // becomes 3, and after a failure it goes back to 2.
        page++;
        isMore = true;
        mPresenter.querySupplier();
    }

    @Override
    public void requestFail(String msg) {
        mRefresh.setRefreshing(false);
        // Only a failed load-more rolls back the page. A failed first query or refresh just stops
        // the spinner and shows the message.
        if (isMore) {
            isMore = false;
            page--;
            mSupplierAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void initPageSeccess(StockSupplierInfo bean) {
        // The adapter is created only on the first successful result; later results either append
        // to the list or replace it.
        if (mSupplierAdapter == null) {
            mSupplierAdapter = new StockChooseSupplierAdapter(false, bean.getI().getData());
            mSupplierAdapter.setOnLoadMoreListener(this);
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(mSupplierAdapter);
        } else {
            if (isMore) {
                isMore = false;
                mSupplierAdapter.addData(bean.getI().getData());
                // With last_page 3 and page 3, loadMoreEnd stops further requests; with page 2,
                // loadMoreComplete allows the next one.
                if (bean.getI().getLast_page() <= page) {
                    mSupplierAdapter.loadMoreEnd();
                } else {
                    mSupplierAdapter.loadMoreComplete();
                }
            } else {
                mSupplierAdapter.setNewData(bean.getI().getData());
            }
        }
        mRefresh.setRefreshing(false);
    }

    @Override
    public void settingSupplierSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        returnDeal();
    }

    @Override
    public void deleteSeccess(String msg) {
        // The list reloads from page 1 with an empty keyword.
        onRefresh();
        ToastUtils.showShort(this, msg);
    }

    @Override
    public Map<String, String> getParam() {
        // The keyword is read from the field on every query, so a load-more uses whatever text the
        // field holds at that moment.
        mParams.put("keyword", mEtSupplier.getText().toString());
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    @Override
    public Map<String, String> getSettingParam() {
        return mSettingParams;
    }

    @Override
    public Map<String, String> getDeleteParam() {
        return null;
    }

    @Override
    public Map<String, String> getReplenishSettingParam() {
        return mRelenishSettingParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 55 from the add screen refreshes the list; other codes leave it as it
        // is.
        if (requestCode == 666) {
            switch (resultCode) {
                case 55://刷新
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

}
