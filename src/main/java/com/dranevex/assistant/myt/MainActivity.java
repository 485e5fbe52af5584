/*
 * Home screen showing the signed-in account, the current device's company and logo, and a
 * three-column grid of function entries with red-dot badges. On each resume it re-reads user info
 * from LoginPrefs, picks the current device in initUserStore, and asks RedDotPresenter for pending
 * counts, which come back through unDoneRedDotSeccess to refresh the grid badges. Grid taps at
 * positions 0–4 pass a permission check before toFunctionMoudle launches a screen. The settings
 * link launches with request code 666, and result code 55 reselects the device. A broadcast
 * receiver and a quick double back press both end the app through killAll.
 */
package com.dranevex.assistant.myt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.common.presenter.RedDotPresenter;
import com.dranevex.assistant.myt.module.common.reddot.RedDotContract;
import com.dranevex.assistant.myt.module.delivery.DeliveryActivity;
import com.dranevex.assistant.myt.module.enter.SettingActivity;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;
import com.dranevex.assistant.myt.module.goods.GoodsManagementActivity;
import com.dranevex.assistant.myt.module.goods.entity.unDoneRedDotInfo;
import com.dranevex.assistant.myt.module.iap.IapActivity;
import com.dranevex.assistant.myt.module.member.MemberActivity;
import com.dranevex.assistant.myt.module.statistics.StatisticsActivity;
import com.dranevex.assistant.myt.module.succession.SuccessionManagementActivity;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.LoginPrefs;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.DevicePopupMenu;
import com.dranevex.assistant.myt.widgets.DividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity<RedDotContract.UnDoneRedDotCallback, RedDotPresenter> implements RedDotContract.UnDoneRedDotCallback {

    private UserInfo mUserInfo; //用户信息
    @Bind(R.id.tv_store)
    TextView mTvStore;
    @Bind(R.id.iv_header)
    ImageView mIvHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.rv_function)
    RecyclerView mRvFunction;
    /**
     * Grid adapter whose badge flag list is read and replaced in unDoneRedDotSeccess.
     */
    private MainItemAdapter mMainItemFunction;
    private ExitReceiver mMyBroadcastReceiver;
    /**
     * Current device; it is kept across resumes, so the fallback choice in initUserStore only runs
     * while this is still null.
     */
    private UserInfo.IBean.DeviceBean mDeviceBean;
    @Bind(R.id.el_head)
    RelativeLayout mElHead;

    @Override
    protected RedDotPresenter createPresenter() {
        // The activity is passed twice because it is both the context and the UnDoneRedDotCallback
        // the presenter reports to.
        return new RedDotPresenter(this, this);
    }

    @Override
    public int bindView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        setTranslucentStatus();
        // Only when DeviceUtils.getScreenHeight reports more than 2000 is the header forced to
        // 100dp; otherwise it keeps its layout height.
        if (DeviceUtils.getScreenHeight(this) > 2000) {
            ViewGroup.LayoutParams layoutParams = mElHead.getLayoutParams();
            layoutParams.height = DeviceUtils.dpToPx(100);
            mElHead.setLayoutParams(layoutParams);
        }
        String[] stringArray = DeviceUtils.getStringArray2(R.array.main_function);
        // Cell titles come from R.array.main_function, and the badge flags from createFalseList
        // are indexed by the same positions.
        mMainItemFunction = new MainItemAdapter(Arrays.asList(stringArray), DeviceUtils.createFalseList());
        mRvFunction.setLayoutManager(new GridLayoutManager(this, 3));
        mRvFunction.addItemDecoration(new DividerItemDecoration.Builder(this).setHorizontalSpan(DeviceUtils.dpToPx(1)).setVerticalSpan(DeviceUtils.dpToPx(1)).setShowHorizontalEdge(false).setShowVerticalEdge(false).build());
        mRvFunction.setAdapter(mMainItemFunction);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.itzxx.finish.app");
        mMyBroadcastReceiver = new ExitReceiver();
        // Any broadcast with this action reaches ExitReceiver and closes the app.
        registerReceiver(mMyBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings request sent from toFunctionMoudle case 6, returning result 55,
        // reloads the device; all other results are ignored.
        if (requestCode == 666) {
            switch (resultCode) {
                case 55:
                    initUserStore();
                    break;
            }
        }
    }

    /**
     * Picks the current device. A device saved in prefs is matched by deviceId; with no break, the
     * last match wins. When a saved device matches nothing, mDeviceBean keeps whatever it held
     * before. With nothing saved or held, the only device is used, or else the first with mode 2,
     * or else the first.
     */
    private void initUserStore() {
        String loginDeviceInfo = LoginPrefs.getLoginDeviceInfo();
        if (loginDeviceInfo != null) {
            //有值
            UserInfo.IBean.DeviceBean savedDevice = GsonUtils.fromJson(loginDeviceInfo, UserInfo.IBean.DeviceBean.class);
            for (int i = 0; i < mUserInfo.getI().getDevice().size(); i++) {
                if (savedDevice.getDeviceId().equals(
                        mUserInfo.getI().getDevice().get(i).getDeviceId()))
                    mDeviceBean = mUserInfo.getI().getDevice().get(i);
            }
        }
        if (mDeviceBean == null) {
            List<UserInfo.IBean.DeviceBean> device = mUserInfo.getI().getDevice();
            if (device.size() == 1) {
                mDeviceBean = mUserInfo.getI().getDevice().get(0);
            } else {
                for (int i = 0; i < device.size(); i++) {
                    if (device.get(i).getMode() == 2){
                        mDeviceBean = mUserInfo.getI().getDevice().get(i);
                        break;
                    }
                }
                if (mDeviceBean == null) {
                    mDeviceBean = device.get(0);
                }
            }
        }
        // The chosen device is stamped with the login name and city plus area, then saved as JSON,
        // so the next call finds it by deviceId in the prefs branch above.
        mDeviceBean.setZhanghao(LoginPrefs.getLoginName());
        mDeviceBean.setZhanghaoAddress(mUserInfo.getI().getCity_table().getCity() + mUserInfo.getI().getArea_table().getArea());
        LoginPrefs.setLoginDeviceInfo(GsonUtils.toJson(mDeviceBean));
        // Concatenating with "" stores the id as a string.
        LoginPrefs.setLoginStoreId(mDeviceBean.getId() + "");
        mTvName.setText(LoginPrefs.getLoginName());
        mTvStore.setText(mDeviceBean.getCompany());
        ImageLoader2.loadCircleAvatar(this, ImageUrls.logoUrl(mDeviceBean.getLogo()), mIvHeader);
    }


    private void checkPermissin(String permissin, int pos) {
        // A grid entry opens only if the saved user permissions contain its name string; otherwise
        // the presenter shows a warning.
        if (LoginPrefs.getUserPermission().contains(permissin))
            toFunctionMoudle(pos);
        else
            mPresenter.showWarning("很抱歉，您无相关权限进行操作");
    }

    @OnClick({R.id.tv_store, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store:
                popWinStore(view);
                break;
            case R.id.tv_setting:
                // Settings is not a grid cell, so it uses position 6, which initListener never
                // produces.
                toFunctionMoudle(6);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mUserInfo must be set before initUserStore, which dereferences it, so this parse has to
        // come first.
        mUserInfo = GsonUtils.fromJson(LoginPrefs.getLoginUserInfo(), UserInfo.class);
        LoginPrefs.setAccountName(mUserInfo.getI().getUsername());
        initUserStore();
        // Requested on every resume, so badges refresh after returning from a feature screen.
        mPresenter.loadRedDot();
    }


    private void toFunctionMoudle(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                //统计
                intent.setClass(DeviceUtils.getAppContext(), StatisticsActivity.class);
                startAnActivity(intent);
                break;
            case 1:
                //商品管理
                intent.setClass(DeviceUtils.getAppContext(), GoodsManagementActivity.class);
                startAnActivity(intent);
                break;

            case 2:
                //内购
                intent.setClass(DeviceUtils.getAppContext(), IapActivity.class);
                startAnActivity(intent);
                break;
            case 3:
                //外卖
                intent.setClass(DeviceUtils.getAppContext(), DeliveryActivity.class);
                startAnActivity(intent);
                break;
            case 4:
                //会员客户
                intent.setClass(DeviceUtils.getAppContext(), MemberActivity.class);
                startAnActivity(intent);
                break;
            case 5:
                //交接班管理
                intent.setClass(DeviceUtils.getAppContext(), SuccessionManagementActivity.class);
                startAnActivity(intent);
                break;
            case 6:
                //设置
                intent.setClass(this, SettingActivity.class);
                // Hands the current device to the settings screen.
                intent.putExtra("device", mDeviceBean);
                startActivityForResult(intent, 666);
                break;
        }

    }


    private void popWinStore(View view) {
        DevicePopupMenu devicePopupMenu = new DevicePopupMenu(this);
        devicePopupMenu.setDevices(mUserInfo.getI().getDevice());
        devicePopupMenu.showAsDropDown(view);
        devicePopupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i is looked up in the same device list given to setDevices, so the menu must
                // list the devices in that order.
                UserInfo.IBean.DeviceBean device = mUserInfo.getI().getDevice().get(i);
                // Only mode-2 devices can be chosen. Any other mode shows the reminder toast and
                // leaves the menu open.
                if (device.getMode() == 2) {
                    // Repeats the save steps of initUserStore, so on the next resume the saved
                    // deviceId matches this device.
                    device.setZhanghaoAddress(mUserInfo.getI().getCity_table().getCity() + mUserInfo.getI().getArea_table().getArea());
                    device.setZhanghao(LoginPrefs.getLoginName());
                    mDeviceBean = device;
                    LoginPrefs.setLoginDeviceInfo(GsonUtils.toJson(device));
                    LoginPrefs.setLoginStoreId(device.getId() + "");
                    mTvStore.setText(device.getCompany());
                    ImageLoader2.loadCircleAvatar(MainActivity.this, ImageUrls.logoUrl(device.getLogo()), mIvHeader);
                    devicePopupMenu.dismiss();
                } else {
                    ToastUtils.showShort(MainActivity.this, DeviceUtils.getString2(R.string.reminder));
                }
            }
        });
    }

    /**
     * Time of the last back press that showed the warning. Starting at 0 makes the first press
     * always warn.
     */
    long clickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            // Example: a press at 10000 ms warns and sets clickTime to 10000. A press at 11500 ms
            // gives a gap of 1500, which is not over 2000, so the app is killed.
            if (System.currentTimeMillis() - clickTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
                clickTime = System.currentTimeMillis();
            } else {
                killAll();
            }
            // Returning true consumes every first-level back press, so the activity is never
            // finished by the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRvFunction.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0–4 each check their own permission string, position 5 opens with no
                // check, and any other position does nothing.
                switch (position) {
                    case 0:
                        checkPermissin(getResources().getString(R.string.main_statistics), position);
                        break;
                    case 1:
                        checkPermissin(getResources().getString(R.string.main_goods_manager), position);
                        break;
                    case 2:
                        checkPermissin(getResources().getString(R.string.main_iap), position);
                        break;
                    case 3:
                        checkPermissin(getResources().getString(R.string.main_delivery), position);
                        break;
                    case 4:
                        checkPermissin(getResources().getString(R.string.main_member), position);
                        break;
                    case 5:
                        toFunctionMoudle(position);
                        break;
                }
            }
        });

    }

    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            killAll();
        }
    }

    @Override
    public void unDoneRedDotSeccess(unDoneRedDotInfo unDoneRedDotInfo) {
        // The same list instance is mutated and handed back. Index 1 is the goods management cell
        // and index 3 is the delivery cell.
        List<Boolean> selected = mMainItemFunction.getSelected();
        // The goods badge shows when the stock or replenish check is true or any take-out reject
        // count is above 0.
        selected.set(1, unDoneRedDotInfo.getI().judgeRedDotStock() || unDoneRedDotInfo.getI().judgeRedDotReplenish() || unDoneRedDotInfo.getI().getTake_out_reject_count() > 0);
        selected.set(3, unDoneRedDotInfo.getI().getMobi_order() > 0);
        mMainItemFunction.updateSelected(selected);
    }

    class MainItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        private List<Boolean> selected;

        public MainItemAdapter(List<String> data, List<Boolean> selected) {
            super(R.layout.item_main_function, data);
            this.selected = selected;
        }

        public List<Boolean> getSelected() {
            return selected;
        }

        /**
         * Icons are indexed by layout position and there are six of them, so the title array can
         * hold at most six entries.
         */
        final int[] icons = {R.drawable.home_icon_tongji, R.drawable.home_icon_guanli, R.drawable.home_icon_neigou, R.drawable.home_icon_waimai, R.drawable.home_icon_vip, R.drawable.home_icon_jiaoban};

        protected void bindItemView(BaseViewHolder holder, String item) {
            BGABadgeTextView textView = (BGABadgeTextView) holder.getView(R.id.tv_function);
            textView.setText(item);
            Drawable drawable = getResources().getDrawable(icons[holder.getLayoutPosition()]);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // The badge flag at the cell's position decides whether a dot is shown, so the flag
            // list must be at least as long as the titles.
            if (selected.get(holder.getLayoutPosition())) {
                textView.showCirclePointBadge();
            } else {
                textView.hiddenBadge();
            }
        }

        /**
         * 更新红点显示状态
         */
        public void updateSelected(List<Boolean> selected) {
            this.selected = selected;
            // A full rebind redraws every cell, so every badge picks up the new flags.
            notifyDataSetChanged();
        }


        @Override
        protected void convert(BaseViewHolder holder, String item) {
            bindItemView(holder, item);
        }
    }


}
