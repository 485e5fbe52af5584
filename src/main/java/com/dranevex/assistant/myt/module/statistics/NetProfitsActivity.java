/*
 * Shows and edits a list of net-profit expense items and saves them through a SettingsPresenter.
 * initData creates the presenter and asks it to load settings, and the result arrives in
 * queryDataSeccess. That method parses the JSON and calls dealWithData, which puts four fixed
 * items (wage, electricity, water, rent) at positions 0–3; any extra items are appended after
 * them. Edits from the adapter or from the dialog built by showDialogView write straight into
 * mOtherInfos. Pressing the right-hand title button flattens that list into keepParams with
 * keepDataUp before keepSettings runs, and queryParam hands that map out through the contract.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.statistics.contract.KeepQueryContract;
import com.dranevex.assistant.myt.module.statistics.adapter.NetProfitsAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.SettingsPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.NetProfitInfo;
import com.dranevex.assistant.myt.module.statistics.entity.NetProfitOtherInfo;
import com.dranevex.assistant.myt.utils.GsonUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DecimalInputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements KeepQueryView so the presenter can report query results, save results and failures,
 * and ask for the save parameters.
 */
public class NetProfitsActivity extends BaseRxActivity implements KeepQueryContract.KeepQueryView {
    @Bind(R.id.rc_life)
    RecyclerView mRcNetProfit;
    @Bind(R.id.bt_editor)
    TextView mBtEditor;
    @Bind(R.id.bt_add)
    TextView mBtAdd;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    private NetProfitsAdapter mNetProfitsAdapter;
    private SettingsPresenter mNetProfitPresenter;
    private NetProfitInfo mNetProfitInfo;
    /**
     * Extra items parsed from spending.other; they are only used to append to mOtherInfos.
     */
    private List<NetProfitOtherInfo> mData;
    /**
     * The list the adapter shows and edits. Positions 0–3 hold the fixed items and index 4 and up
     * hold user-named extras. A new list replaces it on each query result.
     */
    private List<NetProfitOtherInfo> mOtherInfos;
    /**
     * The raw parsed response; dealWithData reads it to choose between zero defaults and stored
     * values.
     */
    private JSONObject mObject;
    /**
     * A TreeMap, so its keys stay in sorted order. keepDataUp clears and refills it before each
     * save.
     */
    private Map<String, String> keepParams;
    /**
     * Set true by the add button and false when the adapter opens an item for editing.
     * showDialogView reads this field to show or hide the amount input.
     */
    private boolean isAdd = false;

    @Override
    public int bindView() {
        return R.layout.activity_net_profits;
    }

    @Override
    public void initData() {
        super.initData();
        mOtherInfos = new ArrayList<>();
        keepParams = new TreeMap<>();
        mTvTitle.setText("净利润");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        mNetProfitPresenter = new SettingsPresenter(this);
        // The response comes back through queryDataSeccess, or through requestFail on error.
        mNetProfitPresenter.loadSettings();
    }

    /**
     * 处理数据
     */
    private void dealWithData() {
        // Expects mOtherInfos to have just been reset and mObject and mNetProfitInfo to be set. It
        // inserts at fixed indexes 0–3, so the fixed items stay ahead of any extras appended
        // afterwards.
        NetProfitOtherInfo netProfitOtherInfo = new NetProfitOtherInfo();
        // When spending is a JSON array, no stored values are read and every fixed item starts at
        // "0.0". Otherwise the values come from the spending object parsed into mNetProfitInfo.
        if (mObject.optJSONArray("spending") != null) {
            netProfitOtherInfo.setN("工资");
            netProfitOtherInfo.setV("0.0");
            mOtherInfos.add(0, netProfitOtherInfo);
            NetProfitOtherInfo electricityInfo = new NetProfitOtherInfo();
            electricityInfo.setN("电费");
            electricityInfo.setV("0.0");
            mOtherInfos.add(1, electricityInfo);
            NetProfitOtherInfo waterInfo = new NetProfitOtherInfo();
            waterInfo.setN("水费");
            waterInfo.setV("0.0");
            mOtherInfos.add(2, waterInfo);
            NetProfitOtherInfo shopInfo = new NetProfitOtherInfo();
            shopInfo.setN("房租");
            shopInfo.setV("0.0");
            mOtherInfos.add(3, shopInfo);
        } else {
            netProfitOtherInfo.setN("工资");
            netProfitOtherInfo.setV(mNetProfitInfo.getSpending().getStaff_wage());
            mOtherInfos.add(0, netProfitOtherInfo);
            NetProfitOtherInfo electricityInfo = new NetProfitOtherInfo();
            electricityInfo.setN("电费");
            electricityInfo.setV(mNetProfitInfo.getSpending().getElectricity_bill());
            mOtherInfos.add(1, electricityInfo);
            NetProfitOtherInfo waterInfo = new NetProfitOtherInfo();
            waterInfo.setN("水费");
            waterInfo.setV(mNetProfitInfo.getSpending().getWater_bill());
            mOtherInfos.add(2, waterInfo);
            NetProfitOtherInfo shopInfo = new NetProfitOtherInfo();
            shopInfo.setN("房租");
            shopInfo.setV(mNetProfitInfo.getSpending().getShop_rent());
            mOtherInfos.add(3, shopInfo);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.bt_editor, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Leaves edit mode before the values are collected. The adapter is null if no
                // query has succeeded yet.
                if (mNetProfitsAdapter != null)
                    mNetProfitsAdapter.setEditStatus(false);
                // keepParams is rebuilt first, so the map returned by queryParam matches the
                // current list when keepSettings runs.
                keepDataUp();
                mNetProfitPresenter.keepSettings();
                break;
            case R.id.bt_editor:
                if (mNetProfitsAdapter != null)
                    mNetProfitsAdapter.setEditStatus(true);
                break;
            case R.id.bt_add:
                isAdd = true;
                // Position 0 is only a placeholder. The add branch of the dialog rejects an empty
                // name, so it never falls back to the item at that position.
                showDialogView("添加数据", 0, true);
                break;
            default:
                break;
        }
    }

    /**
     * 整合需要保存/强传的数据内容
     */
    private void keepDataUp() {
        // Positions map to fixed keys: 0 is staff_wage, 1 is electricity_bill, 2 is water_bill and
        // 3 is shop_rent. From index 4 on, each item adds a numbered auto_name/auto_fee pair.
        keepParams.clear();
        // i counts only the extra items. Example: with six items, index 4 gives auto_name[0] and
        // auto_fee[0], and index 5 gives auto_name[1] and auto_fee[1].
        int i = 0;
        for (int j = 0; j < mOtherInfos.size(); j++) {
            if (j == 0) {
                keepParams.put("staff_wage", mOtherInfos.get(0).getV().toString());
            } else if (j == 1) {
                keepParams.put("electricity_bill", mOtherInfos.get(1).getV().toString());
            } else if (j == 2) {
                keepParams.put("water_bill", mOtherInfos.get(2).getV().toString());
            } else if (j == 3) {
                keepParams.put("shop_rent", mOtherInfos.get(3).getV().toString());
            } else {
                keepParams.put("auto_name[" + i + "]", mOtherInfos.get(j).getN());
                keepParams.put("auto_fee[" + i + "]", mOtherInfos.get(j).getV().toString());
                i++;
            }
        }
    }

    @Override
    public void queryDataSeccess(String result) {
        // A fresh list on every result, so repeated loads do not stack the fixed items.
        mOtherInfos = new ArrayList<>();
        mObject = null;
        try {
            mObject = new JSONObject(result);
            // For the array shape, an empty NetProfitInfo is created, dealWithData fills zero
            // defaults, and no extra items are added.
            if (mObject.optJSONArray("spending") != null) {
                mNetProfitInfo = new NetProfitInfo();
                dealWithData();
            } else {
                mNetProfitInfo = GsonUtils.fromJson(result, NetProfitInfo.class);
                dealWithData();
                // Extras are appended after dealWithData has run, so they occupy positions 4 and
                // up.
                if (mNetProfitInfo.getSpending().getOther() != null) {
                    mData = GsonUtils.fromJsonArray(mNetProfitInfo.getSpending().getOther(), NetProfitOtherInfo.class);
                    mOtherInfos.addAll(mData);
                }
            }

            // The adapter is built only once. Its two callbacks write edited values into
            // mOtherInfos and open the edit dialog for a tapped item.
            if (mNetProfitsAdapter == null) {
                mNetProfitsAdapter = new NetProfitsAdapter(mOtherInfos, false) {
                    @Override
                    public void editTextData(int position, String string) {
                        NetProfitsActivity.this.mOtherInfos.get(position).setV(string);
                    }

                    @Override
                    public void showDialog(int position) {
                        // The field is cleared before the dialog is built, so the amount input is
                        // hidden in edit mode.
                        NetProfitsActivity.this.isAdd = false;
                        showDialogView("修改数据", position, false);
                    }
                };
            }
            // The layout manager and adapter are set again on every successful query.
            mRcNetProfit.setLayoutManager(new LinearLayoutManager(this));
            mRcNetProfit.setAdapter(mNetProfitsAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示弹框数据
     *
     * @param title    弹框title
     * @param position item位置
     * @param isAdd    是否点击“添加”按钮进入弹框
     */
    private void showDialogView(String title, final int position, final boolean isAdd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.item_net_profits_other, null);
        final EditText titleEdit = (EditText) view.findViewById(R.id.tv_title);
        final EditText moneyEdit = (EditText) view.findViewById(R.id.et_money);
        // Visibility follows the isAdd field, while the branches below follow the isAdd parameter.
        if (this.isAdd) {
            moneyEdit.setVisibility(View.VISIBLE);
        } else {
            moneyEdit.setVisibility(View.GONE);
        }
        // In edit mode the inputs start with the item's current values. For the four fixed items
        // (positions 0–3) the name input is hidden, because their names never change.
        if (!isAdd) {
            titleEdit.setText(mOtherInfos.get(position).getN());
            moneyEdit.setText(String.valueOf(mOtherInfos.get(position).getV()));
            if (position < 4)
                titleEdit.setVisibility(View.GONE);
        }
        DecimalInputUtils.setDecimalInputFilter(moneyEdit);
        builder.setTitle(title);
        builder.setView(view);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Adding needs both an amount and a name. A valid pair is appended to the end of
                // mOtherInfos, after the fixed items, and the adapter is refreshed.
                if (isAdd) {//添加item
                    if (!moneyEdit.getText().toString().equals("")) {
                        if (titleEdit.getText().toString().equals("")) {
                            ToastUtils.showShort(NetProfitsActivity.this, "请输入名称");
                        } else {
                            NetProfitOtherInfo netProfitOtherInfo = new NetProfitOtherInfo();
                            netProfitOtherInfo.setN(titleEdit.getText().toString().equals("") ? mOtherInfos.get(position).getN() : titleEdit.getText().toString());
                            // The amount is stored as a Float here, while edits store the raw
                            // string. keepDataUp turns either into text with toString.
                            netProfitOtherInfo.setV(Float.valueOf(moneyEdit.getText().toString()));
                            mOtherInfos.add(netProfitOtherInfo);
                            mNetProfitsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShort(NetProfitsActivity.this, "请输入金额");
                    }
                } else {//修改item
                    if (!moneyEdit.getText().toString().equals("")) {
                        // Only extra items (index 4 and up) can be renamed, and they need a
                        // non-empty name. For fixed items only the amount changes.
                        if (position > 3) {
                            if (titleEdit.getText().toString().equals("")) {
                                ToastUtils.showShort(NetProfitsActivity.this, "请输入名称");
                                return;
                            }
                            mOtherInfos.get(position).setN(titleEdit.getText().toString());
                        }
                        mOtherInfos.get(position).setV(moneyEdit.getText().toString());
                        mNetProfitsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(NetProfitsActivity.this, "请输入金额");
                    }
                }
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void requestFail(String type) {
        // The failure text from the presenter is shown unchanged.
        ToastUtils.showShort(this, type);
    }

    @Override
    public void keepDataSeccess(String string) {
        ToastUtils.showShort(this, string);
    }

    /**
     * Returns the live map, so the caller sees whatever keepDataUp last wrote.
     */
    @Override
    public Map<String, String> queryParam() {
        return keepParams;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }
}
