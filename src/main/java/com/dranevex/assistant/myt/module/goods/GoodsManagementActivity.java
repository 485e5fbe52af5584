/*
 * Runs the four-tab goods management screen. initData builds the pager with MainAdapter, registers
 * Receiver for the stock broadcast, sets up the header, and builds the right-side popup from a
 * string array chosen by package name. initListener then relies on those objects, wiring tab
 * changes to pages and header state, and popup picks to GoodsMenuPresenter. Presenter results come
 * back through the contract callbacks: a verified admin id is saved and triggers clearing all
 * goods, and that success is toasted and rebroadcast as a refresh action. Receiver keeps red dots
 * on three tabs and the replenish page current.
 */
package com.dranevex.assistant.myt.module.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.goods.adapter.MainAdapter;
import com.dranevex.assistant.myt.module.goods.contract.GoodsManagementContract;
import com.dranevex.assistant.myt.module.goods.fragment.ReplenishmentFragment;
import com.dranevex.assistant.myt.module.goods.fragment.StockManagementFragment;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsMenuPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.NoScrollViewPager;
import com.dranevex.assistant.myt.widgets.RecyclerPopupMenu;
import com.dranevex.assistant.myt.widgets.permission.CustomBGABadgeRadioButton;

import java.util.Arrays;

public class GoodsManagementActivity extends BaseActivity<GoodsManagementContract.GoodsManagementCallback, GoodsMenuPresenter> implements GoodsManagementContract.GoodsManagementCallback {

    MainAdapter mMainAdapter;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @Bind(R.id.rb_goods)
    CustomBGABadgeRadioButton mRbGoods;
    @Bind(R.id.rb_stock)
    CustomBGABadgeRadioButton mRbStock;
    @Bind(R.id.rb_replenish)
    CustomBGABadgeRadioButton mRbReplenish;
    @Bind(R.id.rb_supplier)
    CustomBGABadgeRadioButton mRbSupplier;
    @Bind(R.id.rg)
    RadioGroup mRg;
    private String[] mStringArr;
    /**
     * Header include view; only the supplier tab hides it.
     */
    private View mInclude;
    /**
     * Takeaway count from the last stock broadcast, 0 until one arrives; a broadcast with takeaway
     * 2 makes item 2 the selected popup entry on the next right click.
     */
    private int takeaWayNum;
    private RecyclerPopupMenu mPopMenuRecycler;
    private Receiver mReceiver;

    @Override
    public int bindView() {
        return R.layout.activity_goods_management;
    }

    @Override
    protected GoodsMenuPresenter createPresenter() {
        return new GoodsMenuPresenter(this, this);
    }

    /**
     * Toasts the message, then broadcasts the delete_all_refresh action so receivers registered
     * for it can reload.
     */
    @Override
    public void deleteAllGoodSeccess(String msg) {
        ToastUtils.showShort(this, msg);
        Intent intent = new Intent();
        intent.setAction("com.itzxx.delete_all_refresh");
        sendBroadcast(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The tabs address pages 0 to 3; a limit of 4 keeps all of them alive off screen, so
        // switching tabs does not rebuild their fragments.
        mVpContent.setOffscreenPageLimit(4);
        mMainAdapter = new MainAdapter(getSupportFragmentManager());
        mVpContent.setAdapter(mMainAdapter);
        mInclude = findViewById(R.id.include);
        mReceiver = new Receiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.itzxx.stock");
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(mReceiver, filter);
        initRightPic(mTvRight, R.drawable.nav_btn_more, false);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setBackground(null);
        mTvTitle.setText("商品管理");
        // Uses the hz menu array when the running package name contains the hz_package string
        // resource, and the default array otherwise.
        if (DeviceUtils.getPackageName2().contains(getResources().getString(R.string.hz_package))) {
            mStringArr = DeviceUtils.getStringArray2(R.array.hz_goods_home_item_right);
        } else {
            mStringArr = DeviceUtils.getStringArray2(R.array.goods_home_item_right);
        }
        // The popup is built from the chosen labels, so initData must run before initListener,
        // which attaches the popup's listener.
        mPopMenuRecycler = new RecyclerPopupMenu(this, Arrays.asList(mStringArr));
    }

    @Override
    public void initListener() {
        super.initListener();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab moves the pager to its index and sets the header; only the goods tab
                // shows the right menu button, and the supplier tab hides the include and keeps
                // the previous title.
                switch (checkedId) {
                    case R.id.rb_goods:
                        mVpContent.setCurrentItem(0);
                        mInclude.setVisibility(View.VISIBLE);
                        mTvTitle.setText(DeviceUtils.getStringArray2(R.array.goods_home_tab)[0]);
                        mTvRight.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_stock:
                        ((StockManagementFragment) mMainAdapter.getItem(1)).mainQuest();
                        mVpContent.setCurrentItem(1);
                        mInclude.setVisibility(View.VISIBLE);
                        mTvTitle.setText(DeviceUtils.getStringArray2(R.array.goods_home_tab)[1]);
                        mTvRight.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_replenish:
                        mVpContent.setCurrentItem(2);
                        mInclude.setVisibility(View.VISIBLE);
                        mTvTitle.setText(DeviceUtils.getStringArray2(R.array.goods_home_tab)[2]);
                        mTvRight.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_supplier:
                        mVpContent.setCurrentItem(3);
                        mInclude.setVisibility(View.GONE);
                        mTvRight.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        mPopMenuRecycler.setOnItemSelectListener(new RecyclerPopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The menu position goes to the presenter unchanged, and the popup closes after
                // every pick.
                mPresenter.handleMenuItem(position);
                mPopMenuRecycler.dismiss();
            }
        });
        // Runs after the tab listener is set.
        mPresenter.syncTabSelection(mRg, mVpContent);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPopMenuRecycler.showAsDropDown(mTvRight);
                mPopMenuRecycler.selectItem(takeaWayNum);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Saves the verified user id, then asks the presenter to clear all goods; that result returns
     * through deleteAllGoodSeccess.
     */
    @Override
    public void verifyAdminSeccess(String msg, String userId) {
        LoginPrefs.setVerifyAdmin(userId);
        mPresenter.clearAllGoods();
    }

    /**
     * Non-static inner class, so it can write takeaWayNum and the tab badges. It also casts page 2
     * from the pager's adapter to ReplenishmentFragment and passes both replenish counts to it.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras read as 0, which hides the matching dots.
            int stockNum = intent.getIntExtra("stock", 0);
            int replinishNum1 = intent.getIntExtra("replenish_one", 0);
            int replinishNum2 = intent.getIntExtra("replenish_two", 0);
            takeaWayNum = intent.getIntExtra("takeaway", 0);

            // Only 0 and 1 change the stock dot; any other value, say 2, leaves it as it was.
            if (stockNum == 0) {
                mRbStock.hideRedDot();
            } else if (stockNum == 1) {
                mRbStock.showRedDot();
            }

            // Shows the dot when either replenish count is above 0.
            if (replinishNum1 > 0 || replinishNum2 > 0) {
                mRbReplenish.showRedDot();
            } else {
                mRbReplenish.hideRedDot();
            }

            if (takeaWayNum > 0) {
                mRbGoods.showRedDot();
            } else {
                mRbGoods.hideRedDot();
            }

            ((ReplenishmentFragment) mVpContent.getAdapter().instantiateItem(mVpContent, 2)).setRedDot(replinishNum1, replinishNum2);
        }
    }
}
