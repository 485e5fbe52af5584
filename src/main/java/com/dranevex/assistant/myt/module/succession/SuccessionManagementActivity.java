/*
 * Succession management home screen. It reloads its home data on every resume and uses the result
 * to control the valuables inventory entry. requestData stores the bean and shows mTvInventorying,
 * and requestFail clears the bean and hides that view. onClick opens the inventory screen only
 * while a bean is present; otherwise it passes a message to showDialog.
 */
package com.dranevex.assistant.myt.module.succession;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.d;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.succession.contract.HomeContract;
import com.dranevex.assistant.myt.module.succession.entity.SuccessionHomeInfo;
import com.dranevex.assistant.myt.module.succession.presenter.RecordValuesGoodsActivity;
import com.dranevex.assistant.myt.module.succession.presenter.SuccessionHomePresenter;

/**
 * 交班管理
 */
public class SuccessionManagementActivity extends BaseActivity<HomeContract.View2, SuccessionHomePresenter>
        implements HomeContract.View2 {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_inventorying)
    TextView mTvInventorying;
    @Bind(R.id.ll_precious_inventory)
    LinearLayout mLlPreciousInventory;
    @Bind(R.id.tv_silver_record)
    TextView mTvSilverRecord;
    @Bind(R.id.tv_precious_record)
    TextView mTvPreciousRecord;
    /**
     * Non-null only after the latest load succeeded; it decides whether the inventory row opens
     * the next screen.
     */
    private SuccessionHomeInfo mBean;
    /**
     * Created once in initData and reused. Each click overwrites its "data" extra with the current
     * bean's payload.
     */
    private Intent mIntent;

    @Override
    public int bindView() {
        return R.layout.activity_succession_management;
    }

    @Override
    protected SuccessionHomePresenter createPresenter() {
        return new SuccessionHomePresenter(this, this);
    }

    // 初始化数据
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("交班管理");
        mIntent = new Intent(this, InventoryValuablesActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.ll_precious_inventory, R.id.tv_silver_record, R.id.tv_precious_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //	返回
                finish();
                break;
            case R.id.ll_precious_inventory:  //	贵重物品盘点
                // A null bean, whether before the first response or after a failure, leads to the
                // message instead of navigation.
                if (mBean != null) {
                    mIntent.putExtra("data", mBean.getI());
                    startAnActivity(mIntent);
                } else {
                    showDialog("尚未进行贵重物品盘点，请在收银板上开始贵重物品盘点");
                }
                break;
            case R.id.tv_silver_record:  //	暂未开放
                showDialog("暂未开放，敬请期待");
                break;
            case R.id.tv_precious_record:  //	贵重物品记录
                Intent intent = new Intent(this, RecordValuesGoodsActivity.class);
                // The record screen receives type 8 as an extra.
                intent.putExtra("type", 8);
                startAnActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes mBean when the user returns from the screens opened
        // here.
        mPresenter.loadHomeData();
    }

    private void showDialog(String message) {
        // The title and message go to d.a with three empty callback methods, so nothing here
        // reacts to the outcome.
        d.a("温馨提示", message, new b() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }
        }).a(this).a(false).a("确定", "", "").a();
    }

    @Override
    public void requestData(SuccessionHomeInfo bean) {
        mBean = bean;
        mTvInventorying.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFail(String msg) {
        // Clearing the bean stops a result from an earlier successful load from opening the
        // inventory screen.
        mBean = null;
        mTvInventorying.setVisibility(View.GONE);
    }

}
