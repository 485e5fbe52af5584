/*
 * Lists members in pages, searchable by number, with pull-to-refresh and load-more at the end of
 * the list. A refresh sets page back to 1 and marks the request as a header load, while load-more
 * raises page, and the presenter reads these through queryParam. queryDataSeccess builds the
 * adapter from the first result and later replaces or appends rows depending on isHeader, then
 * ends the refresh spinner. Tapping a row opens the detail screen with that member as the "data"
 * extra.
 */
package com.dranevex.assistant.myt.module.member;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.member.adapter.MemberHomeAdapter;
import com.dranevex.assistant.myt.module.member.contract.MemberContract;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.module.member.presenter.QueryPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

/**
 * 会员管理界面
 */

public class MemberActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MemberContract.MemberView {

    @Bind(R.id.img_showSlidingBar)
    ImageView mImgShowSlidingBar;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_delect)
    ImageView mIvDelect;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.rc_member)
    RecyclerView mRcMember;
    @Bind(R.id.bt_sweep_code)
    TextView mBtSweepCode;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    private MemberHomeAdapter mMemberHomeAdapter;
    /**
     * One-based page sent as "page"; load-more raises it before the request and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    private QueryPresenter mMemberPresenter;
    /**
     * true means the next result replaces the list; false means it is appended.
     */
    private boolean isHeader = true;//是顶部刷新吗？
    private Intent mIntent;
    /**
     * While true, the next result builds a new adapter instead of paging into the old one.
     */
    private boolean isFrst;//第一次进这个界面？

    /**
     * Used for search, pull-down and every resume, so each of these starts again from page 1 with
     * the current search text.
     */
    private void requestRefresh() {
        isHeader = true;
        page = 1;
        mMemberPresenter.loadQuery();
    }

    @Override
    public int bindView() {
        return R.layout.activity_member;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }


    @Override
    public void initData() {
        super.initData();
        isFrst = true;
        // One intent is reused for every row tap; its "data" extra is overwritten each time.
        mIntent = new Intent(DeviceUtils.getAppContext(), MemDetailActivity.class);
        mMemberPresenter = new QueryPresenter(this);
        mSrlRefresh.setOnRefreshListener(this);
        mRcMember.setLayoutManager(new LinearLayoutManager(DeviceUtils.getAppContext()));
    }

    @Override
    public void initListener() {
        super.initListener();
        mRcMember.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {//点击列表跳tiao详情页面
                // The row object is cast to Parcelable because the detail screen reads it back
                // with getParcelableExtra under the same "data" key.
                mIntent.putExtra("data", (Parcelable) mMemberHomeAdapter.getData().get(position));
                startAnActivity(mIntent);
            }
        });
    }


    @OnClick({R.id.img_showSlidingBar, R.id.iv_delect, R.id.tv_search, R.id.tv_member_setting, R.id.bt_sweep_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_showSlidingBar:
                finish();
                break;
            case R.id.iv_delect:
                mEtSearch.setText("");
                break;
            case R.id.tv_search:
                requestRefresh();
                break;
            case R.id.tv_member_setting:
                Intent intent = new Intent(this, MemberRankSettingActivity.class);
                this.startActivity(intent);
                break;
            case R.id.bt_sweep_code:
                FragmentManager fragmentManager = getSupportFragmentManager();
                QrCodeDialogFragment qrCodeDialogFragment = new QrCodeDialogFragment(null);
                qrCodeDialogFragment.show(fragmentManager,"");
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        isHeader = false;
        // page is raised before the query, so queryParam asks for the next page; from page 2 it
        // asks for 3.
        page++;
        mMemberPresenter.loadQuery();
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, including on the first resume after initData.
        requestRefresh();
    }


    @Override
    public void queryDataSeccess(MemberBean data) {

            // Paging only happens once an adapter exists and the first load is done; otherwise the
            // else branch builds a fresh adapter.
            if (mMemberHomeAdapter != null&&!isFrst) {
                // Once page passes last_page, load-more is ended; with last_page 3 a load-more for
                // page 4 adds nothing, and an empty refresh with last_page 0 and page 1 also ends
                // it.
                if (data.getI().getLast_page() < page) {
                    mMemberHomeAdapter.loadMoreEnd();
                    if (isHeader) {
                        mMemberHomeAdapter.setNewData(data.getI().getData());
                    }
                } else {
                    if (isHeader) {
                        mMemberHomeAdapter.setNewData(data.getI().getData());
                    } else {
                        mMemberHomeAdapter.addData(data.getI().getData());
                        mMemberHomeAdapter.loadMoreComplete();
                    }
                }
                mSrlRefresh.setRefreshing(false);
            } else {
                mSrlRefresh.setRefreshing(false);
                mMemberHomeAdapter=null;
                // The first result becomes the adapter's data, with an empty view when it has no
                // rows and this activity as the load-more listener.
                mMemberHomeAdapter = new MemberHomeAdapter(data.getI().getData());
                mMemberHomeAdapter.setEmptyView(android.view.View.inflate(DeviceUtils.getAppContext(), R.layout.view_empty_data, null));
                mMemberHomeAdapter.setOnLoadMoreListener(this);
                mRcMember.setAdapter(mMemberHomeAdapter);
                isFrst = false;
            }

    }


    @Override
    public Map<String, String> queryParam() {
        Map<String, String> map = CommonParams.getBaseParams();
        // The search text is trimmed, and an empty field is sent as an empty number.
        map.put("number", mEtSearch.getText().toString().trim());
        map.put("page", String.valueOf(page));
        return map;
    }

    @Override
    public void requestFail(String error) {
        ToastUtils.showShort(this, error);
        mSrlRefresh.setRefreshing(false);
        // Only a failed load-more moves page back, so page 3 failing returns to 2 and the next
        // load-more asks for 3 again; refresh failures already use page 1.
        if (!isHeader && mMemberHomeAdapter != null) {
            page--;
            mMemberHomeAdapter.loadMoreFail();
        }
    }
}
