/*
 * Shows and edits a category threshold value. initData builds the shared request map and registers
 * CategoryReceiver. A broadcast carrying a cid writes it into that map and asks the presenter to
 * load. The presenter, given this fragment as its callback, can read the map through QuestParam
 * and the path through getUrl. A successful JSON reply fills the edit field, a failure shows a
 * toast, and getParam packs the field's current text for submission.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import butterknife.Bind;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.goods.contract.GoodsDataContract;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsDataPresenter;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

public class GoodsThresholdFragment extends BaseFragment<GoodsDataContract.GoodsDataCallback, GoodsDataPresenter> implements GoodsDataContract.GoodsDataCallback {


    @Bind(R.id.tv_opration)
    EditText mTvOpration;
    private CategoryReceiver mMyBroadcastReceiver;
    /**
     * Created once in initData and returned as-is by QuestParam, so each received cid overwrites
     * the previous one and the next load sees the latest.
     */
    private Map<String, String> mParams;

    @Override
    public Map<String, String> QuestParam() {
        return mParams;
    }

    @Override
    protected GoodsDataPresenter createPresenter() {
        return new GoodsDataPresenter(this, this);
    }

    @Override
    public void getDataSeccess(String info) {
        // Parses the reply into BaseInfo and shows its getI() value in the edit field.
        BaseInfo mBaseInfo = GsonUtils.fromJson(info, BaseInfo.class);
        mTvOpration.setText(mBaseInfo.getI());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_threshold;
    }

    public Map<String, String> getParam() {
        Map<String, String> mMap = CommonParams.newSubmitParams();
        // Reads the field when called, so the submitted threshold is whatever the user has typed,
        // not necessarily the last loaded value.
        mMap.put("threshold", mTvOpration.getText().toString());
        return mMap;
    }

    @Override
    public String getUrl() {
        return "storeGoods/getCategoryThreshold";
    }

    @Override
    protected void initData() {

        mParams = CommonParams.newRequestParams();

        //注册广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.itzxx.catesetting");
        mMyBroadcastReceiver = new CategoryReceiver();
        getActivity().registerReceiver(mMyBroadcastReceiver, mFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData; this relies on initData having run, since
        // mMyBroadcastReceiver is only set there.
        getActivity().unregisterReceiver(mMyBroadcastReceiver);
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    class CategoryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The cid is stored before loadData so that the request built from QuestParam carries
            // the chosen category.
            String cid = intent.getExtras().getString("cid");
            mParams.put("cid", cid);
            mPresenter.loadData();
        }
    }
}
