package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseRxActivity;
import com.dranevex.assistant.myt.module.iap.adapter.IapAdapter;
import com.dranevex.assistant.myt.module.iap.fragment.IapCartFragment;
import com.dranevex.assistant.myt.widgets.NoScrollViewPager;

/**
 * 内购: home, cart and my orders as three pages under bottom tabs. The order page has its own
 * header, so this screen's header shows on the first two pages only.
 */
public class IapActivity extends BaseRxActivity {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @Bind(R.id.rg)
    RadioGroup mRg;

    @Override
    public int bindView() {
        return R.layout.activity_iap;
    }

    @Override
    public void initData() {
        super.initData();
        // All three pages stay alive, so the cart page is there to take the results passed on in
        // onActivityResult.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setAdapter(new IapAdapter(getSupportFragmentManager()));
    }

    @Override
    public void initListener() {
        super.initListener();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        mVpContent.setCurrentItem(0);
                        mRlHead.setVisibility(View.VISIBLE);
                        mIvSearch.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_cart:
                        mVpContent.setCurrentItem(1);
                        mRlHead.setVisibility(View.VISIBLE);
                        mIvSearch.setVisibility(View.GONE);
                        break;
                    case R.id.rb_order:
                        mVpContent.setCurrentItem(2);
                        mRlHead.setVisibility(View.GONE);
                        break;
                }
                mTvTitle.setText(((RadioButton) group.findViewById(checkedId)).getText());
            }
        });
        // The layout leaves every tab unchecked, so this runs the listener for the home page.
        mRg.check(R.id.rb_home);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, IapHomeSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart starts its goods, warehouse and checkout screens from this activity with
        // request code 6, so their results are passed on to the cart page.
        if (requestCode == 6) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof IapCartFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
