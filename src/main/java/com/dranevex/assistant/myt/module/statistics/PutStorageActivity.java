/*
 * Lists stock-in records for a date range page by page and opens a detail screen when a record is
 * tapped. initData reads start and end from the launching intent and requests page 1.
 * queryDataSeccess builds the adapter from the first result and appends later pages, while
 * onLoadMoreRequested advances the page. requestFail undoes that advance when a load-more fails,
 * which keeps the shared page counter in step with the requests sent.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.statistics.contract.PutStorageContract;
import com.dranevex.assistant.myt.module.statistics.adapter.PutStorageAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.PutStoragePresenter;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * 入库总额
 */
public class PutStorageActivity extends BaseActivity<PutStorageContract.PutStorageCallback, PutStoragePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, PutStorageContract.PutStorageCallback {
    @Bind(R.id.rc_data)
    RecyclerView mRcData;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private PutStorageAdapter mPutStorageAdapter;
    private Intent mIntent;
    private String mStart;
    private String mEnd;
    /**
     * Page number of the latest request. It starts at 1 and is incremented before each load-more.
     */
    private int page = 1;

    @Override
    public int bindView() {
        return R.layout.activity_put_storage;
    }

    @Override
    protected PutStoragePresenter createPresenter() {
        return new PutStoragePresenter(this,this);
    }

    @Override
    public void initData() {
        super.initData();
        mStart = getIntent().getStringExtra("start");
        mEnd = getIntent().getStringExtra("end");
        mTvTitle.setText("入库总额");
        mPresenter.loadPutStorage(mStart, mEnd, page);
    }

    @Override
    public void initListener() {
        super.initListener();
        // One intent is reused for every tap, and its "data" extra is overwritten each time.
        mIntent = new Intent(this, PutStorageDetailsActivity.class);
        mRcData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record's goods list is copied into an ArrayList, the type
                // putParcelableArrayListExtra requires.
                mIntent.putParcelableArrayListExtra("data", new ArrayList<>(mPutStorageAdapter.getData().get(position).getGoods1()));
                startActivity(mIntent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loadPutStorage(mStart, mEnd, page);
    }

    @Override
    public void queryDataSeccess(PutStorageInfo putStorageInfo) {
        // Once page passes last_page, the load-more footer is closed and the data is not added.
        // Example: with last_page 2, a scroll raises page to 3, so loadMoreEnd is called. The
        // first response always creates the adapter, because mPutStorageAdapter is still null
        // then.
        if (putStorageInfo.getLast_page() < page && mPutStorageAdapter != null) {
            mPutStorageAdapter.loadMoreEnd();
        } else {
            if (mPutStorageAdapter == null) {
                mPutStorageAdapter = new PutStorageAdapter(putStorageInfo.getData());
                // The empty view appears when the range has no records.
                mPutStorageAdapter.setEmptyView(View.inflate(this,R.layout.view_empty_data_putstorage,null));
                mPutStorageAdapter.setOnLoadMoreListener(this);
                mRcData.setLayoutManager(new LinearLayoutManager(this));
                mRcData.setAdapter(mPutStorageAdapter);
            } else {
                mPutStorageAdapter.addData(putStorageInfo.getData());
                mPutStorageAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void requestFail(String type) {
        // Rolls back only after a failed load-more, so the next scroll asks for the same page
        // again. A failed first load leaves page at 1.
        if (mPutStorageAdapter != null && page > 1) {
            page--;
            mPutStorageAdapter.loadMoreFail();
        }
        ToastUtils.showShort(this,type);
    }
}
