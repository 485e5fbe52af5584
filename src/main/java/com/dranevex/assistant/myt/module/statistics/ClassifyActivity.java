/*
 * Lets the user pick a first-level category and then one of its subcategories, and hands the
 * choice back to the calling screen. GoodsClassifyPresenter loads the first list. queryDataSeccess
 * preselects the first entry and asks for that entry's subcategories, which queryDataTwoSeccess
 * shows in a two-column grid. queryParam sends categoryId as cid, so categoryId is set before each
 * loadClassifyTwo call. The picks collect in mReturnClassifyInfo, which the confirm button puts
 * into the result intent.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.module.statistics.contract.GoodsClassifyContract;
import com.dranevex.assistant.myt.module.statistics.adapter.ClassifyOneAdapter;
import com.dranevex.assistant.myt.module.statistics.adapter.ClassifyTwoAdapter;
import com.dranevex.assistant.myt.module.statistics.presenter.GoodsClassifyPresenter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;
import com.dranevex.assistant.myt.module.statistics.entity.ReturnClassifyInfo;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.widgets.DividerGridItemDecoration;

import java.util.List;
import java.util.Map;

public class ClassifyActivity extends BaseRxActivity implements GoodsClassifyContract.GoodsClassifyView{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rv_one)
    RecyclerView mRvOne;
    @Bind(R.id.rv_two)
    RecyclerView mRvTwo;



    private GoodsClassifyPresenter mClassifyPresenter;
    private ClassifyOneAdapter mClassifyOneAdapter;
    private ClassifyTwoAdapter mClassifyTwoAdapter;
    /**
     * Category whose subcategories are requested next; it stays at 0 until the first list is
     * preselected or a row is clicked.
     */
    private int categoryId;
    /**
     * Current selection to return; a new one is created on each first-level result, so it exists
     * only after that load succeeds.
     */
    private ReturnClassifyInfo mReturnClassifyInfo;

    @Override
    public int bindView() {
        return R.layout.activity_classify;
    }

    @Override
    public RxAppCompatActivity getRxContext() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("分类");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        mClassifyPresenter = new GoodsClassifyPresenter(this);
        mClassifyPresenter.loadClassifyOne();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Picking a first-level row clears every row's click flag, marks the tapped row, redraws
        // the list with setNewData and requests that row's subcategories. The second-level choice
        // is reset to 0 and an empty name because it belonged to the previous category.
        mRvOne.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<GoodsManagementClassifyOneInfo.IBean> data = baseQuickAdapter.getData();
                mReturnClassifyInfo.one = data.get(i).getCid();
                mReturnClassifyInfo.oneNane = data.get(i).getCategoryName();
                for (int j=0;j<data.size();j++){
                    data.get(j).setClick(false);
                }
                GoodsManagementClassifyOneInfo.IBean iBean = data.get(i);
                iBean.setClick(true);
                data.set(i,iBean);
                mClassifyOneAdapter.setNewData(data);
                categoryId = iBean.getCid();
                mClassifyPresenter.loadClassifyTwo();
                mReturnClassifyInfo.one = iBean.getCid();
                mReturnClassifyInfo.two = 0;
                mReturnClassifyInfo.twoNane = "";
            }
        });
        // Single selection is kept by clearing every check flag before setting the tapped row's
        // flag, then redrawing the grid.
        mRvTwo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<GoodsManagementClassifyTwoInfo.IBean> data = baseQuickAdapter.getData();
                GoodsManagementClassifyTwoInfo.IBean iBean = data.get(i);
                mReturnClassifyInfo.two = iBean.getCid();
                mReturnClassifyInfo.twoNane = iBean.getCategoryName();
                for (int j=0;j<data.size();j++){
                    data.get(j).setCheck(false);
                }
                iBean.setCheck(true);
                data.set(i,iBean);
                mClassifyTwoAdapter.setNewData(data);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The selection travels as a Parcelable under "back" inside a Bundle stored as the
                // "bundle" extra. The calling screen must read it that way and match result code
                // 666.
                bundle.putParcelable("back",mReturnClassifyInfo);
                intent.putExtra("bundle",bundle);
                setResult(666,intent);
                finish();
                break;
        }
    }

    @Override
    public void queryDataSeccess(GoodsManagementClassifyOneInfo goodsManagementClassifyInfo) {
        // When the list has categories, preselects the first one and requests its subcategories.
        mReturnClassifyInfo = new ReturnClassifyInfo();
        if (!goodsManagementClassifyInfo.getI().isEmpty()) {
            goodsManagementClassifyInfo.getI().get(0).setClick(true);
            categoryId = goodsManagementClassifyInfo.getI().get(0).getCid();
            mClassifyPresenter.loadClassifyTwo();
            mReturnClassifyInfo.one = goodsManagementClassifyInfo.getI().get(0).getCid();
            mReturnClassifyInfo.oneNane = goodsManagementClassifyInfo.getI().get(0).getCategoryName();
        }
        mClassifyOneAdapter = new ClassifyOneAdapter(goodsManagementClassifyInfo.getI());
        mRvOne.setLayoutManager(new LinearLayoutManager(this));
        mRvOne.setAdapter(mClassifyOneAdapter);
    }

    @Override
    public void queryDataTwoSeccess(GoodsManagementClassifyTwoInfo goodsManagementClassifyTwoInfo) {
        // The grid, its layout manager and its divider are set up only once; later results just
        // swap the data, so repeated first-level clicks do not stack extra dividers.
        if (mClassifyTwoAdapter == null) {
            mClassifyTwoAdapter = new ClassifyTwoAdapter(goodsManagementClassifyTwoInfo.getI());
            mRvTwo.setLayoutManager(new GridLayoutManager(this, 2));
            mRvTwo.addItemDecoration(new DividerGridItemDecoration(this,2));
            mRvTwo.setAdapter(mClassifyTwoAdapter);
        } else {
            mClassifyTwoAdapter.setNewData(goodsManagementClassifyTwoInfo.getI());
        }
    }

    @Override
    public Map<String, String> queryParam() {
        Map<String, String> commonParams = CommonParams.getCommonParams();
        // categoryId is read when the request is built, so a click's new value must be stored
        // before loadClassifyTwo runs.
        commonParams.put("cid",String.valueOf(categoryId));
        return commonParams;
    }

    @Override
    public void requestFail(String data) {
        // A failure only shows a toast, and both lists keep what they last showed.
        ToastUtils.showShort(this,data);
    }
}
