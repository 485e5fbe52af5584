/*
 * Shows a paged, searchable list of suppliers in which rows can be selected, deleted, added or
 * opened for editing. Every query goes through mPresenter.querySupplier with keyword and page
 * values that getParam writes into mParams. Results arrive in initPageSeccess or requestFail,
 * which use the page and isMore fields to decide whether to replace the list, append to it or roll
 * back. The isCheck flag, the select-all box and the delete button colour are kept in step with
 * the adapter's checked-position map. Refresh, search and a matching activity result reset all of
 * them to page 1 with nothing selected.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.activity.stock.NewSupplierActivity;
import com.dranevex.assistant.myt.module.goods.adapter.StockChooseSupplierAdapter;
import com.dranevex.assistant.myt.module.goods.contract.StockSupplierContract;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.presenter.StockSupplierPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.permission.CustomButton;
import com.dranevex.assistant.myt.widgets.permission.CustomTextView;

import java.util.List;
import java.util.Map;

public class SuppliersFragment extends BaseFragment<StockSupplierContract.StockSupplierView, StockSupplierPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StockSupplierContract.StockSupplierView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_supplier)
    EditText mEtSupplier;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.ll_supplier)
    LinearLayout mLlSupplier;
    @Bind(R.id.tv_add)
    CustomTextView mTvAdd;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @Bind(R.id.all_check)
    CheckBox mAllCheck;
    @Bind(R.id.delete)
    CustomButton mDelete;
    @Bind(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    /**
     * Null until the first successful query, which is why several handlers check it before use.
     */
    private StockChooseSupplierAdapter mSupplierAdapter;
    private Map<String, String> mParams;

    /**
     * 1-based page of the current query. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding, so that its result is appended rather
     * than replacing the list.
     */
    private boolean isMore;
    /**
     * Mirrors the select-all box. It is flipped when that box is clicked and cleared whenever any
     * row is unchecked.
     */
    private boolean isCheck;
    /**
     * Reused intent for editing an existing supplier; each row tap overwrites its data extra with
     * the tapped row.
     */
    private Intent mNewSupplier;
    private StockSupplierInfo.IBean.DataBean mClickIBean;
    private Map<String, String> mDeleteParams;


    /**
     * The delete button is coloured app_main while something is selected and grey_delete
     * otherwise.
     */
    private void setBottomChangeColor(boolean isChecked) {
        if (isChecked) {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));
        } else {
            mDelete.setBackgroundColor(DeviceUtils.getColor2(R.color.grey_delete));

        }
    }

    @Override
    protected StockSupplierPresenter createPresenter() {
        // The hosting activity is cast to GoodsManagementActivity, so attaching this fragment to
        // any other activity fails with a ClassCastException.
        return new StockSupplierPresenter((GoodsManagementActivity) getActivity(), this);
    }

    @Override
    public Map<String, String> getDeleteParam() {
        // Builds a comma-separated id list by testing each list index against the checked map. For
        // example, checked keys 0 and 2 with ids 5 and 9 build "5,9,", and the substring below
        // drops the last comma to give "5,9".
        List<StockSupplierInfo.IBean.DataBean> data = mSupplierAdapter.getData();
        Map<Integer, Integer> checkedData = mSupplierAdapter.getALLCheckData();
        String id = "";
        for (int i = 0; i < data.size(); i++) {
            if (checkedData.containsKey(i)) {
                id += data.get(i).getId() + ",";
            }
        }
        String substring = id.substring(0, id.length() - 1);
        mDeleteParams.put("id", substring);
        return mDeleteParams;
    }

    @Override
    public void deleteSeccess(String dataBean) {
        // After a deletion the list is reloaded from page 1 with the selection cleared, then the
        // returned message is shown.
        onRefresh();
        ToastUtils.showShort(getActivity(), dataBean);
    }

    @Override
    public void settingSupplierSeccess(String dataBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suppliers;
    }

    @Override
    public Map<String, String> getParam() {
        // The keyword is read from the search box at query time, so text typed without pressing
        // search also applies to a later load-more request.
        mParams.put("keyword", mEtSupplier.getText().toString());
        mParams.put("page", String.valueOf(page));
        return mParams;
    }

    @Override
    public Map<String, String> getSettingParam() {
        return null;
    }

    @Override
    public Map<String, String> getReplenishSettingParam() {
        return null;
    }

    @Override
    public void initData() {
        mRefresh.setOnRefreshListener(this);
        // Both parameter maps are created here, before the first query, because getParam and
        // getDeleteParam write into them without a null check.
        mParams = CommonParams.createParams();
        mDeleteParams = CommonParams.createParams();
        mNewSupplier = new Intent(getActivity(), NewSupplierActivity.class);
        mPresenter.querySupplier();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so it matches the box's new state; if no list has
                // loaded yet, only the flag changes.
                isCheck = !isCheck;
                if (mSupplierAdapter != null) {
                    List<StockSupplierInfo.IBean.DataBean> data = mSupplierAdapter.getData();
                    if (isCheck) {
                        mSupplierAdapter.setALLCheckData(data);
                    } else {
                        setBottomChangeColor(false);
                        mSupplierAdapter.deleteALLCheckData(data, true);
                    }
                }
            }
        });
    }

    @Override
    public void initPageSeccess(StockSupplierInfo o) {
        // The first successful result builds the adapter and its listeners once; later results
        // reuse the same adapter.
        if (mSupplierAdapter == null) {
            mSupplierAdapter = new StockChooseSupplierAdapter(true, o.getI().getData());
            mSupplierAdapter.setOnLoadMoreListener(this);
            mSupplierAdapter.setOnClickCheckBox(new StockChooseSupplierAdapter.StockChooseSupplierCheckCallback() {
                @Override
                public void onUnchecked() {
                    Map<Integer, Integer> allCheckData = mSupplierAdapter.getALLCheckData();
                    mAllCheck.setChecked(false);
                    isCheck = false;
                    // The delete button turns grey only once the last checked row has been
                    // unchecked.
                    if (allCheckData.isEmpty()) {
                        setBottomChangeColor(false);
                    }

                }

                @Override
                public void onChecked() {
                    // Select-all is ticked only if every index from 0 to size minus 1 is a key in
                    // the checked map. For example, with 3 rows and keys 0 and 2, index 1 fails
                    // and the box is left unchanged.
                    boolean isAllCheck = true;
                    if (mSupplierAdapter != null) {
                        Map<Integer, Integer> allCheckData = mSupplierAdapter.getALLCheckData();
                        for (int i = 0; i < mSupplierAdapter.getData().size(); i++) {
                            if (!allCheckData.containsKey(i)) {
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
            mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvContent.setAdapter(mSupplierAdapter);
            mRvContent.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a row's child view opens the edit screen with that row's bean;
                    // request code 666 is matched again in onActivityResult.
                    mClickIBean = mSupplierAdapter.getData().get(position);
                    mNewSupplier.putExtra("data", mClickIBean);
                    startActivityForResult(mNewSupplier, 666);
                }
            });
        } else {
            // The result is appended only when it answers a load-more request; any other result
            // replaces the whole list.
            if (isMore) {
                mSupplierAdapter.addData(o.getI().getData());
                isMore = false;
                // Load-more is switched off once last_page is no greater than the page just
                // loaded. For example, with last_page 3, page 3 ends it, while page 2 completes
                // and allows another request.
                if (o.getI().getLast_page() <= page) {
                    mSupplierAdapter.loadMoreEnd();
                } else {
                    mSupplierAdapter.loadMoreComplete();
                }
            } else {
                mSupplierAdapter.setNewData(o.getI().getData());
            }
        }
        // The refresh spinner is stopped on every success path.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void requestFail(String error) {
        mRefresh.setRefreshing(false);
        // A failed load-more puts page back. For example, page went from 2 to 3 for the request,
        // the failure sets it back to 2, and a retry asks for page 3 again.
        if (isMore && mSupplierAdapter != null) {
            isMore = false;
            page--;
            mSupplierAdapter.loadMoreFail();
        }
        ToastUtils.showShort(getActivity(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 55 for request 666 triggers a reload; any other result leaves the list
        // as it was.
        switch (requestCode) {
            case 666:
                switch (resultCode) {
                    case 55:
                        onRefresh();
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.delete, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_search:
                // Searching restarts at page 1 and clears all selection state before querying with
                // the typed keyword.
                page = 1;
                isMore = false;
                mParams.put("keyword",mEtSupplier.getText().toString());
                if (mSupplierAdapter != null) {
                    mSupplierAdapter.deleteALLCheckData(null, false);
                }
                isCheck = false;
                mAllCheck.setChecked(false);
                setBottomChangeColor(false);
                mPresenter.querySupplier();
                break;
            case R.id.delete:
                // Deleting needs a loaded list and at least one checked row; otherwise a toast
                // message is shown and nothing is sent.
                if (mSupplierAdapter == null) {
                    ToastUtils.showShort(getActivity(), "请添加你要删除供应商");
                } else {
                    Map<Integer, Integer> checkedData = mSupplierAdapter.getALLCheckData();
                    if (checkedData.isEmpty()) {
                        ToastUtils.showShort(getActivity(), "请选择你要删除供应商");
                    } else {
                        // Of the three overridden callbacks, only b() has a body, and it asks the
                        // presenter to delete the selected suppliers.
                        d.a("温馨提示", "确定要删除所选供应商吗？", new com.hss01248.dialog.c.b() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void b() {
                                mPresenter.deleteSupplier();
                            }

                            @Override
                            public void c() {

                            }
                        }).a(getActivity()).a("取消", "确定").a(false).a();
                    }
                }
                break;
            case R.id.tv_add:
                // Adding uses a fresh intent with no data extra, unlike mNewSupplier for editing.
                // It shares request code 666, so a result of 55 reloads the list here too.
                startActivityForResult(new Intent(getActivity(), NewSupplierActivity.class), 666);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the query so that getParam sends the next page.
        page++;
        isMore = true;
        mPresenter.querySupplier();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also clears the search text, so the reload is unfiltered, and it resets
        // paging and all selection state.
        mEtSupplier.setText("");
        page = 1;
        isMore = false;
        if (mSupplierAdapter != null) {
            mSupplierAdapter.deleteALLCheckData(null, false);
        }
        isCheck = false;
        mAllCheck.setChecked(false);
        setBottomChangeColor(false);
        mPresenter.querySupplier();
    }
}
