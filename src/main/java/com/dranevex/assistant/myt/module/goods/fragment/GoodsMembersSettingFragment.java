/*
 * Edits four member-level rate percentages for a category. initData caps each input at 100, builds
 * the request parameter map and registers a receiver. When a category broadcast arrives, the
 * receiver writes its cid into that shared map and asks the presenter to load, and the map and
 * request path are exposed through QuestParam and getUrl. A successful load fills the four fields
 * from the JSON "i" object, and a failure clears them, showing a toast only while the page is
 * visible to the user. getParam builds a separate map from the current field text and does not
 * touch mParams.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.Bind;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.goods.contract.GoodsDataContract;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsDataPresenter;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：商品等级设置页面
 */
public class GoodsMembersSettingFragment extends BaseFragment<GoodsDataContract.GoodsDataCallback, GoodsDataPresenter> implements GoodsDataContract.GoodsDataCallback {


    @Bind(R.id.et_copper_medal)
    EditText mEtCopperMedal;
    @Bind(R.id.et_silver_medal)
    EditText mEtSilverMedal;
    @Bind(R.id.et_platinum)
    EditText mEtPlatinum;
    @Bind(R.id.et_diamond)
    EditText mEtDiamond;
    /**
     * Created in initData; each broadcast overwrites category_id in this same map before a load.
     */
    private Map<String, String> mParams;
    private CategoryReceiver mMyBroadcastReceiver;
    /**
     * Updated by setUserVisibleHint. It is false by default, so a failure that arrives before the
     * first visibility call shows no toast.
     */
    private boolean isUserVisible;

    /**
     * Caps typed values at 100: after each edit, text such as 150 is replaced with 100. Replacing
     * the text fires afterTextChanged again, which then sees 100 and leaves it alone. Empty text
     * is left as it is.
     */
    private void setEtPercent(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int number = Integer.parseInt(s.toString());
                    if (number > 100) {
                        editText.setText("100");
                    }
                }
            }
        });
    }

    @Override
    public Map<String, String> QuestParam() {
        return mParams;
    }

    @Override
    protected GoodsDataPresenter createPresenter() {
        return new GoodsDataPresenter(this, this);
    }

    @Override
    public void getDataSeccess(String data) {
        try {
            JSONObject object = new JSONObject(data).getJSONObject("i");
            // A rate of 0 is shown as an empty field rather than 0, so copper_rate 0 gives a blank
            // field and 15 gives 15. A missing key throws JSONException, which is caught, and any
            // fields set before the failing key keep their new text.
            mEtCopperMedal.setText(object.getInt("copper_rate") == 0 ? "" : (object.getInt("copper_rate") + ""));
            mEtSilverMedal.setText(object.getInt("silver_rate") == 0 ? "" : (object.getInt("silver_rate") + ""));
            mEtPlatinum.setText(object.getInt("platinum_rate") == 0 ? "" : (object.getInt("platinum_rate") + ""));
            mEtDiamond.setText(object.getInt("diamond_rate") == 0 ? "" : (object.getInt("diamond_rate") + ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_members_setting;
    }

    public Map<String, String> getParam() {
        // Starts from CommonParams.getEmptyParams and adds the four field texts as they stand, so
        // an empty field sends an empty string.
        Map<String, String> params = CommonParams.getEmptyParams();
        params.put("copper_rate", mEtCopperMedal.getText().toString());
        params.put("silver_rate", mEtSilverMedal.getText().toString());
        params.put("platinum_rate", mEtPlatinum.getText().toString());
        params.put("diamond_rate", mEtDiamond.getText().toString());
        return params;
    }

    @Override
    public String getUrl() {
        return "vip/getPriceRate";
    }


    @Override
    protected void initData() {
        // The cap listeners are attached before any data arrives, so values written by
        // getDataSeccess pass through the same 100 cap.
        setEtPercent(mEtCopperMedal);
        setEtPercent(mEtDiamond);
        setEtPercent(mEtSilverMedal);
        setEtPercent(mEtPlatinum);

        mParams = CommonParams.getRequestParams();

        IntentFilter intentFilter = new IntentFilter();
        // GoodsTakeAwayFragment listens for this same action, so one broadcast updates both
        // fragments.
        intentFilter.addAction("com.itzxx.catesetting");
        mMyBroadcastReceiver = new CategoryReceiver();
        getActivity().registerReceiver(mMyBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, which pairs with the registration made in initData.
        getActivity().unregisterReceiver(mMyBroadcastReceiver);
    }

    @Override
    public void requestFail(String msg) {
        if (isUserVisible) {
            ToastUtils.showShort(getActivity(), msg);
        }
        // The fields are cleared on failure so values from a previous category do not stay on
        // screen.
        mEtCopperMedal.setText("");
        mEtSilverMedal.setText("");
        mEtPlatinum.setText("");
        mEtDiamond.setText("");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //可见
            isUserVisible = true;
        } else {
            //不可见
            isUserVisible = false;
        }
    }

    class CategoryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the cid extra and overwrites category_id, so the most recent broadcast decides
            // which category is loaded.
            String cid = intent.getExtras().getString("cid");
            mParams.put("category_id", cid);
            mPresenter.loadData();
        }
    }
}
