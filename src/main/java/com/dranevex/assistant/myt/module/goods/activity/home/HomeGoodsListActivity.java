/*
 * Lists the categories loaded by HomeFirstListPresenter, with pull-to-refresh reloading them. The
 * position taken from the launching intent is kept in mPosition and exposed through getPosition.
 * Tapping a category row or the all-goods text opens HomeGoodsListDetaiiActivity through the
 * shared mIntent, with an IBean under "data" and the position under "type". There is no paging:
 * each response replaces the whole list.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.goods.contract.HomeFirstListContract;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeDetailAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.HomeFirstListPresenter;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

/**
 * 更多
 */
public class HomeGoodsListActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener,
        HomeFirstListContract.HomeFirstListView {

    @Bind(R.id.sp_refresh)
    SwipeRefreshLayout mSpRefresh;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.all_goods)
    TextView mAllGoods;
    /**
     * Created in initData with this view. This activity creates its presenter itself instead of
     * through createPresenter.
     */
    private HomeFirstListPresenter mDetailPresenter;
    private GoodsHomeDetailAdapter mHomeDetailAdapter;
    /**
     * One intent is reused for every launch, and each click overwrites its "data" and "type"
     * extras before starting.
     */
    private Intent mIntent;
    /**
     * Position passed by the launching screen. It is 0 when the extra is absent.
     */
    private int mPosition;

    @Override
    public int bindView() {
        return R.layout.activity_goods_home_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // 从上一个页面获取数据
        mPosition = getIntent().getIntExtra("position", 0);
        // The key "pege_name" must match the one the launching screen uses.
        String title = getIntent().getStringExtra("pege_name");
        mTvTitle.setText(title);
        // At position 0 the all-goods label keeps its layout text. Otherwise it becomes the title
        // followed by the goods_list string.
        if (mPosition != 0) { // 0 首页默认值
            mAllGoods.setText(title + DeviceUtils.getString2(R.string.goods_list));
        }
        // 加载所有的分类
        mDetailPresenter = new HomeFirstListPresenter(this);
        mDetailPresenter.loadHomeFirstList();
        mSpRefresh.setOnRefreshListener(this);
        mIntent = new Intent(this, HomeGoodsListDetaiiActivity.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The item listener and onClick both launch through this intent.
        mIntent = new Intent(this, HomeGoodsListDetaiiActivity.class);
        // 点击条目
        mRvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击跳转 - 传递过来集合 和 数据等
                HomeFirstListInfo.IBean data = (HomeFirstListInfo.IBean) adapter.getData().get(position);
                mIntent.putExtra("data", data);
                mIntent.putExtra("type", mPosition); // 从首页那取的数据 -- 传递进去
                startAnActivity(mIntent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.all_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_goods:
                // A category is built on the spot with cid 0 and the all-goods name, and it is
                // passed like a tapped row.
                HomeFirstListInfo.IBean iBean = new HomeFirstListInfo.IBean();
                iBean.setCategoryName("全部商品");
                iBean.setCid(0);
                mIntent.putExtra("data", iBean);
                mIntent.putExtra("type", mPosition);
                startAnActivity(mIntent);
                break;
        }
    }

    /**
     * Reloads all categories, and the response replaces the adapter data.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        mDetailPresenter.loadHomeFirstList();
    }


    @Override
    public void queryDataSeccess(HomeFirstListInfo homeFirstListInfo) {
        // The first response creates and attaches the adapter. Later responses replace its data.
        if (mHomeDetailAdapter == null) {
            mHomeDetailAdapter = new GoodsHomeDetailAdapter(homeFirstListInfo.getI());
            mRvList.setLayoutManager(new LinearLayoutManager(this));
            mRvList.setAdapter(mHomeDetailAdapter);
        } else {
            mHomeDetailAdapter.setNewData(homeFirstListInfo.getI());
        }
        mSpRefresh.setRefreshing(false);
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void requestFail(String msg) {
        // Only the spinner is stopped, so the list keeps its last data.
        mSpRefresh.setRefreshing(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }
}
