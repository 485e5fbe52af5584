/*
 * Shows the goods home screen as a list of rows whose labels come from a string array and whose
 * data comes from the presenter's GoodsHomeInfo. Loading starts in initData and is repeated on
 * pull-to-refresh and on a broadcast, all through loadGoodsHome. The presenter answers through
 * queryDataSeccess or requestFail, and both of them stop the refresh spinner. The adapter, layout
 * manager and row click listener are set up on the first successful load only, and later loads
 * push new data into the same adapter.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.goods.contract.GoodsHomeContract;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsListActivity;
import com.dranevex.assistant.myt.module.goods.adapter.GoodsHomeAdapter;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsHomePresenter;
import com.dranevex.assistant.myt.module.goods.entity.GoodsHomeInfo;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.Arrays;

/**
 * 类描述：商品首页
 */
public class GoodsManagementFragment extends BaseFragment<GoodsHomeContract.GoodsHomeCallback, GoodsHomePresenter> implements SwipeRefreshLayout.OnRefreshListener, GoodsHomeContract.GoodsHomeCallback {


    @Bind(R.id.rv_item)
    RecyclerView mRvItem;

    @Bind(R.id.swi_refresh)
    SwipeRefreshLayout mSwiRefresh;
    /**
     * Registered in initData and unregistered in onDestroyView, so the receiver lives exactly as
     * long as the fragment's view.
     */
    private RefreshReceiver mMyBroadcastReceiver;
    /**
     * Null until the first successful load; queryDataSeccess uses that null to choose between
     * building the adapter and refreshing it.
     */
    private GoodsHomeAdapter mHomeAdapter;

    @Override
    protected GoodsHomePresenter createPresenter() {
        return new GoodsHomePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_management;
    }

    public RxFragment getRxContext() {
        return this;
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        // A broadcast with this action reaches RefreshReceiver, which calls onRefresh and so
        // reloads the same way a pull-to-refresh does.
        intentFilter.addAction("com.itzxx.delete_all_refresh");
        mSwiRefresh.setOnRefreshListener(this);
        mMyBroadcastReceiver = new RefreshReceiver();
        getActivity().registerReceiver(mMyBroadcastReceiver, intentFilter);
        // First load only; the adapter is not built here but when the result arrives in
        // queryDataSeccess.
        mPresenter.loadGoodsHome();
    }


    public void initReListener() {
        // Runs the base listener setup. In the code shown, this method is called only from
        // queryDataSeccess once the adapter exists, so the touch listener is added a single time.
        super.initListener();

        // Maps a tapped row to the position extra: rows 2 and 3 are swapped, so tapping row 2
        // sends 3 and tapping row 3 sends 2, while rows 0, 1, 4 and 5 pass through unchanged.
        final int[] position = new int[]{0, 1, 3, 2, 4, 5};
        final String[] arrays = DeviceUtils.getStringArray2(R.array.goods_home_item_tab);
        // A single Intent is reused for every tap; each tap overwrites both extras before the
        // activity is started.
        final Intent intent = new Intent(getActivity(), HomeGoodsListActivity.class);
        mRvItem.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position1) {
                intent.putExtra("position", position[position1]);
                // Row 0 gets a fixed title instead of its tab label; the other rows use the label
                // at the tapped index itself, not at the remapped position.
                intent.putExtra("pege_name", (position1 == 0 ? "全部商品列表" : arrays[position1]));
                BaseRxActivity.startAnActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mMyBroadcastReceiver);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadGoodsHome();
    }

    @Override
    public void queryDataSeccess(GoodsHomeInfo info) {
        // The version time is saved as text before the adapter work, so it is stored on every
        // successful load, the first load and each refresh alike.
        LoginPrefs.setInvoicingVersionTime(String.valueOf(info.getI().getInvoicing_version_time()));
        String[] arrays = DeviceUtils.getStringArray2(R.array.goods_home_item_tab);
        if (mHomeAdapter == null) {
            mHomeAdapter = new GoodsHomeAdapter(Arrays.asList(arrays), info);
            mRvItem.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvItem.setAdapter(mHomeAdapter);
            initReListener();
        } else {
            // The labels are re-read and replaced together with the info, which keeps the rows in
            // step with the string resource.
            mHomeAdapter.setNewData(Arrays.asList(arrays));
            mHomeAdapter.refreshData(info);
        }
        mSwiRefresh.setRefreshing(false);
    }


    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(getActivity(), msg);
        mSwiRefresh.setRefreshing(false);
    }
}
