/*
 * Searches product rankings by name within a date range and pages the results into a list. The
 * launching intent supplies the way, the type and the start and end dates. A search tap resets
 * paging and asks RanksSearchPresenter to load, and reaching the end of the list asks for the next
 * page. queryParam turns the current fields into request parameters, searchData fills or extends
 * the adapter, and requestFail rolls back a failed page. Tapping a row opens RanksDetailsActivity
 * with that row and the way.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.RanksSearchContract;
import com.dranevex.assistant.myt.module.statistics.adapter.RanksAdater;
import com.dranevex.assistant.myt.module.statistics.presenter.RanksSearchPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

/**
 * 商品排行搜索
 */

public class SearchRanksActivity extends BaseRxActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, RanksSearchContract.RanksSearchView {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.sn_way)
    Spinner mSnWay;
    @Bind(R.id.ed_import)
    EditText mEdImport;
    @Bind(R.id.rc_message)
    RecyclerView mRcMessage;
    @Bind(R.id.search)
    TextView mSearch;

    private RanksAdater mRanksAdater;
    private RanksSearchPresenter mSearchGoodsRankPresenter;
    /**
     * Page number, starting at 1, sent in queryParam; each new search resets it to 1 and each
     * load-more request raises it by one.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more, which makes searchData append and requestFail
     * step page back.
     */
    private boolean isMore;
    private String endTime;
    private String startTime;
    private String mType;
    private int mWay;

    @Override
    public int bindView() {
        return R.layout.activity_search_consume;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();

        // Defaults to 0 when absent; the value is sent as goodsType and passed on to the details
        // screen.
        mWay = getIntent().getIntExtra("way", 0);
        mType = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("start");
        endTime = getIntent().getStringExtra("end");

        String[] countQueryWay = getResources().getStringArray(R.array.count_query_way);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout
                .simple_spinner_item, countQueryWay);
        mSnWay.setDropDownVerticalOffset(100);//目的让下拉框出现在Spinner的下方
        mSnWay.setDropDownWidth(200);
        mSnWay.setAdapter(adapter);

        if ("rank".equals(mType)) {
            mSnWay.setVisibility(View.GONE);
        }

        mSearchGoodsRankPresenter = new RanksSearchPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        // 条目点击跳转
        final Intent intent = new Intent(this, RanksDetailsActivity.class);
        mRcMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent.putExtra("way", mWay);
                // Rows must be Parcelable, since RanksDetailsActivity reads them back with
                // getParcelableExtra under "data".
                intent.putExtra("data", (Parcelable) mRanksAdater.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.search:
                // Only a completely empty field is rejected; whitespace-only text still searches.
                if (mEdImport.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入搜索内容!!!");
                } else {
                    isMore = false;
                    page = 1;
                    mSearchGoodsRankPresenter.loadRanksSearch();
                }
                break;
        }

        // 隐藏输入法
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so queryParam sends the next page.
        page++;
        isMore = true;
        mSearchGoodsRankPresenter.loadRanksSearch();
    }


    /**
     * 商品排行查询参数
     */
    @Override
    public Map<String, String> queryParam() {
        Map<String, String> param = CommonParams.getCommonParams();
        param.put("startDate", startTime);
        param.put("endDate", endTime);
        param.put("goodsType", String.valueOf(mWay));
        param.put("name", mEdImport.getText().toString());
        param.put("page", String.valueOf(page));

        return param;
    }

    /**
     * 网络请求失败回调
     *
     * @param msg 网络请求失败信息
     */
    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
        // A failed first search leaves page at 1 and only shows the toast. A failed load-more
        // steps page back, e.g. from 3 to 2, so the next attempt asks for page 3 again.
        if (isMore) {
            page--;
            if (mRanksAdater != null) {
                mRanksAdater.loadMoreFail();
            }
        }
    }

    /**
     * 搜索回调数据
     */
    @Override
    public void searchData(RanksInfo info) {
        // The first successful response creates the adapter with its data, empty view and
        // load-more listener; later responses reuse it.
        if (mRanksAdater == null) {
            mRanksAdater = new RanksAdater(info.getData(), mWay);
            mRanksAdater.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));

            mRanksAdater.setOnLoadMoreListener(this);

            mRcMessage.setLayoutManager(new LinearLayoutManager(this));
            mRcMessage.setAdapter(mRanksAdater);
            if (info.getLast_page() <= page) {
                mRanksAdater.loadMoreEnd();
            }

        } else {
            // For example, last_page 3 with page 3 calls loadMoreEnd, which stops further
            // load-more requests.
            if (info.getLast_page() <= page) {
                mRanksAdater.loadMoreEnd();
            } else {
                mRanksAdater.loadMoreComplete();
            }

            // Load-more appends the new page, while a new search replaces the whole list.
            if (isMore) {
                mRanksAdater.addData(info.getData());
            } else {
                mRanksAdater.setNewData(info.getData());
            }
        }
    }
}
