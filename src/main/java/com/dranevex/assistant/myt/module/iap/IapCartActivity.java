package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.fragmentfactory.IapFragmentFactory;

/**
 * 购物车: the cart page on its own, under a header with a back button.
 */
public class IapCartActivity extends BaseRxActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private Fragment mCartFragment;

    @Override
    public int bindView() {
        return R.layout.activity_iap_cart;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("购物车");
        mCartFragment = IapFragmentFactory.getFragment(1);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mCartFragment).commit();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart starts its goods, warehouse and checkout screens from this activity with
        // request code 6, so their results are passed on to the cart page.
        if (requestCode == 6) {
            mCartFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
