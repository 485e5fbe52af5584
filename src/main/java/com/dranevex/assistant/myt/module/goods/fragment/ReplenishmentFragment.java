/*
 * Replenishment tab of goods management: two rows open the pending-replenishment list and the
 * replenishment record. setRedDot switches a dot badge on each row's icon from counts supplied by
 * its caller. Clicks need no loaded data, so initData has nothing to do.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.base.BaseRxFragment;
import com.dranevex.assistant.myt.module.goods.activity.replenish.RecordRelenishActivity;
import com.dranevex.assistant.myt.module.goods.activity.replenish.ReplenishListActivity;

/**
 * Description: 商品管理-  补货
 */
public class ReplenishmentFragment extends BaseRxFragment {

    @Bind(R.id.tv_wait_replenish)
    BGABadgeImageView mTvWaitReplenish;
    @Bind(R.id.tv_replenish_record)
    BGABadgeImageView mTvReplenishRecord;
    @Bind(R.id.ll_wait_replenish)
    LinearLayout mLlWaitReplenish;
    @Bind(R.id.ll_replenish_record)
    LinearLayout mLlReplenishRecord;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_replenishment;
    }

    @OnClick({R.id.ll_wait_replenish, R.id.ll_replenish_record})
    public void onClick(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_wait_replenish:
                BaseRxActivity.startAnActivity(new Intent(getActivity(),ReplenishListActivity.class));
                break;
            case R.id.ll_replenish_record:
                BaseRxActivity.startAnActivity(new Intent(getActivity(),RecordRelenishActivity.class));
                break;
        }
    }

    /**
     * A count above zero shows the dot, while zero or a negative count hides it; for example
     * setRedDot(3, 0) shows the dot on the pending icon and hides the one on the record icon. The
     * badge fields must already be bound, so calls have to come after the view exists.
     */
    public void setRedDot(int replenish_cart, int replenish_undone) {
        if (replenish_cart > 0) {
            mTvWaitReplenish.showCirclePointBadge();
        } else {
            mTvWaitReplenish.hiddenBadge();
        }

        if (replenish_undone > 0) {
            mTvReplenishRecord.showCirclePointBadge();
        } else {
            mTvReplenishRecord.hiddenBadge();
        }
    }
}
