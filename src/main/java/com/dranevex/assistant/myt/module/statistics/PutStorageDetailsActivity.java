/*
 * Shows the goods of one stock-in record in a list with a back button; PutStorageActivity passes
 * the goods in under the "data" extra. initData reads that list once and hands it to a
 * PutStorageDetailsAdapter, and no request is made.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.statistics.adapter.PutStorageDetailsAdapter;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;

import java.util.List;

public class PutStorageDetailsActivity extends BaseRxActivity {
    @Bind(R.id.rc_data)
    RecyclerView mRcData;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private List<PutStorageInfo.DataBean.Goods1Bean> mData;

    @Override
    public int bindView() {
        return R.layout.activity_put_storage_details;
    }

    @Override
    public void initData() {
        super.initData();
        // The list comes only from the intent. The extra key must match the one PutStorageActivity
        // writes.
        mData = getIntent().getParcelableArrayListExtra("data");
        mTvTitle.setText("入库详情");
        PutStorageDetailsAdapter detailsAdapter = new PutStorageDetailsAdapter(mData);
        mRcData.setLayoutManager(new LinearLayoutManager(this));
        mRcData.setAdapter(detailsAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
