/*
 * Edits one category's takeaway setting as a three-way radio choice. A category broadcast sets the
 * radio group from the host activity's keepCateWaimai map, and getParam turns the current choice
 * back into a field and field_value pair for the caller.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxFragment;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.activity.home.HomeGoodsCategorySettingsActivity;

import java.util.Map;

/**
 * 类描述：外卖商品配置
 */
public class GoodsTakeAwayFragment extends BaseRxFragment {

    @Bind(R.id.no_send)
    RadioButton mNoSend;
    @Bind(R.id.yes_send)
    RadioButton mYesSend;
    @Bind(R.id.no_do)
    RadioButton mNoDo;
    @Bind(R.id.rg)
    RadioGroup mRg;
    /**
     * A single map reused by every getParam call; it is cleared first, so a caller still holding
     * an earlier result will see it change.
     */
    private Map<String, String> mEmptyParams;
    private TakeAwayReceiver mMyBroadcastReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_take_away;
    }

    @Override
    protected void initData() {
        mEmptyParams = CommonParams.getEmptyParams();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.itzxx.catesetting");
        mMyBroadcastReceiver = new TakeAwayReceiver();
        getActivity().registerReceiver(mMyBroadcastReceiver, intentFilter);
    }

    public Map<String, String> getParam() {
        mEmptyParams.clear();
        int checkedRadioButtonId = mRg.getCheckedRadioButtonId();
        mEmptyParams.put("field", "takeaway");
        // Maps the choice to a value: no_send gives 0, yes_send gives 1, and no_do or no selection
        // at all gives 2.
        if (checkedRadioButtonId == R.id.no_send) {
            mEmptyParams.put("field_value", String.valueOf(0));
        } else if (checkedRadioButtonId == R.id.yes_send) {
            mEmptyParams.put("field_value", String.valueOf(1));
        } else {
            mEmptyParams.put("field_value", String.valueOf(2));
        }
        return mEmptyParams;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mMyBroadcastReceiver);
    }


    class TakeAwayReceiver extends BroadcastReceiver {
        private HomeGoodsCategorySettingsActivity categorySettingsActivity;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets the group to no_do first; the branches below then set the final choice.
            mRg.check(R.id.no_do);
            // Casts the host activity, so this fragment must sit inside
            // HomeGoodsCategorySettingsActivity whenever a broadcast arrives.
            categorySettingsActivity = (HomeGoodsCategorySettingsActivity) getActivity();
            String cid = intent.getStringExtra("cid");
            Integer integer = categorySettingsActivity.keepCateWaimai.get(cid);
            // A cid missing from keepCateWaimai yields null, and the null check comes before
            // unboxing; null, or any value other than 0 or 1, ends on no_do.
            if (integer != null && integer == 0) {
                mRg.check(R.id.no_send);
            } else if (integer != null && integer == 1) {
                mRg.check(R.id.yes_send);
            } else {
                mRg.check(R.id.no_do);
            }
        }
    }
}
