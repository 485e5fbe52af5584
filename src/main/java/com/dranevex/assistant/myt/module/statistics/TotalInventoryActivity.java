/*
 * Shows a paged, searchable list of goods and opens a detail screen for a tapped row. The activity
 * is the view of a goods-management presenter: it sets page and isMore, asks the presenter to
 * load, supplies the request parameters from queryParam, and receives either queryDataSeccess or
 * requestFail. Swipe-to-refresh, the keyboard's done action and the detail screen's result code
 * all restart at page one. The adapter's load-more hook advances one page and appends the results.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsManagementContract;
import com.dranevex.assistant.myt.module.statistics.adapter.GoodsManagementAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.GoodsManagementPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

public class TotalInventoryActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsManagementContract.GoodsManagementView {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    ImageView mTvRight;
    @Bind(R.id.et_dec)
    EditText mEtDec;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.rv_data)
    RecyclerView mRvData;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.sl_refresh)
    SwipeRefreshLayout mSlRefresh;
    private GoodsManagementPresenter mManagementPresenter;
    private GoodsManagementAdapter mManagementAdapter;
    /**
     * Page number sent with the next request; starts at 1, is reset by onRefresh, raised by
     * load-more and lowered again when that load fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more: its result is appended, and a failure rolls
     * page back.
     */
    private boolean isMore;

    @Override
    public int bindView() {
        return R.layout.activity_total_inventory;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品管理");
        mSlRefresh.setOnRefreshListener(this);

        // queryParam reads page and queryDataSeccess reads isMore, so both must be set before each
        // loadGoodsManagement call, as onRefresh and onLoadMoreRequested do.
        mManagementPresenter = new GoodsManagementPresenter(this);
        mManagementPresenter.loadGoodsManagement();
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtDec.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed and returns true; any other action falls
                // through with false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(mEtDec, TotalInventoryActivity.this);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        // One Intent serves every tap; each click overwrites its "data" and "input" extras before
        // starting the detail screen.
        final Intent detailIntent = new Intent(this, TotalInventoryDetailActivity.class);
        mRvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsManagementInfo.IBean.DataBean dataBean = (GoodsManagementInfo.IBean.DataBean) adapter.getData().get(position);
                detailIntent.putExtra("data",dataBean);
                detailIntent.putExtra("input",false);
                // Request code 222 is the value onActivityResult checks before reloading.
                startActivityForResult(detailIntent,222);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen answers with result code 55 when the list has to be reloaded
        if (requestCode == 222 && resultCode == 55){
            onRefresh();
        }
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mLlSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                // Closing the bar starts no request, but the next refresh or page load sends the
                // cleared keyword.
                mEtDec.setText("");
                mLlSearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so that queryParam sends the new number;
        // requestFail steps it back if the load fails.
        page++;
        isMore = true;
        mManagementPresenter.loadGoodsManagement();
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page with isMore false, so the response replaces the adapter's
        // data instead of being appended.
        page = 1;
        isMore = false;
        mManagementPresenter.loadGoodsManagement();
    }

    @Override
    public void queryDataSeccess(GoodsManagementInfo result) {
        // The first successful result builds the adapter and wires in load-more and the empty
        // view.
        if (mManagementAdapter == null) {
            mManagementAdapter = new GoodsManagementAdapter(result.getI().getData());
            mManagementAdapter.setOnLoadMoreListener(this);
            View emptyView = View.inflate(this,R.layout.view_empty_data,null);
            mManagementAdapter.setEmptyView(emptyView);
            mRvData.setLayoutManager(new LinearLayoutManager(this));
            mRvData.setAdapter(mManagementAdapter);
        } else {
            if (isMore) {
                mManagementAdapter.addData(result.getI().getData());
                // Paging ends when the page just loaded reaches the last page. With last_page 3,
                // loading page 3 calls loadMoreEnd, while loading page 2 calls loadMoreComplete so
                // the adapter can still request page 3.
                if (result.getI().getLast_page() <= page) {
                    mManagementAdapter.loadMoreEnd();
                } else {
                    mManagementAdapter.loadMoreComplete();
                }
            } else {
                mManagementAdapter.setNewData(result.getI().getData());
            }
        }
        mSlRefresh.setRefreshing(false);
    }

    @Override
    public Map<String, String> queryParam() {
        Map<String, String> param = CommonParams.getBaseParams();
        // "c" is fixed at 20 for every request; only page and the trimmed search text change
        // between calls.
        param.put("c", "20");
        param.put("page", "" + page);
        param.put("keyword", mEtDec.getText().toString().trim());
        return param;
    }

    @Override
    public void requestFail(String msg) {
        mSlRefresh.setRefreshing(false);
        // Only a load-more failure with an existing adapter rolls back. Page 3 goes back to 2, so
        // the next load-more retries page 3. A failed refresh leaves the current rows and page 1
        // in place.
        if (isMore && mManagementAdapter != null) {
            page--;
            mManagementAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this,msg);
    }
}
