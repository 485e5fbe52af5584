/*
 * Lets the user pick a top-level goods category, edit three groups of settings for it on tabbed
 * pages, and save the current page. initData builds the pager and tabs, then asks the presenter
 * for the categories. getCateSeccess and list clicks set cid and broadcast it, page changes set
 * pageTag, and the save button asks the presenter to submit by tab position. getParam, part of the
 * callback contract, merges the current page fragment's parameters with cid, so cid and pageTag
 * are the state these paths share.
 */
package com.dranevex.assistant.myt.module.goods.activity.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.common.CommonParams;
import com.dranevex.assistant.myt.fragmentfactory.GoodsFragmentFactory;
import com.dranevex.assistant.myt.module.goods.contract.GoodsClassifyContract;
import com.dranevex.assistant.myt.module.goods.presenter.GoodsSettingPresenter;
import com.dranevex.assistant.myt.module.goods.fragment.GoodsMembersSettingFragment;
import com.dranevex.assistant.myt.module.goods.fragment.GoodsTakeAwayFragment;
import com.dranevex.assistant.myt.module.goods.fragment.GoodsThresholdFragment;
import com.dranevex.assistant.myt.module.statistics.adapter.ClassifyOneAdapter;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.utils.ToastUtils;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGoodsCategorySettingsActivity extends BaseActivity<GoodsClassifyContract.GoodsClassifyCallback, GoodsSettingPresenter> implements GoodsClassifyContract.GoodsClassifyCallback {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rv_category)
    RecyclerView mRvCategory;
    @Bind(R.id.vp_setting)
    ViewPager mVpSetting;
    @Bind(R.id.tab)
    TabLayout mTab;
    private ClassifyOneAdapter mClassifyOneAdapter;
    private CategoryPagerAdapter mMainAdapter;
    /**
     * Remembers, for each category id string, the take-away value last put into a page-1 request.
     * The map is created in initData, so getParam must not run before that.
     */
    public Map<String, Integer> keepCateWaimai;
    /**
     * Index of the selected pager page, set in onPageSelected. It starts at 0, matching the
     * pager's first page, and it chooses both the branch in getParam and the early return in
     * onClick.
     */
    private int pageTag;
    //一级分类的id
    private int cid;

    @Override
    public int bindView() {
        return R.layout.activity_home_goods_category_settings;
    }

    @Override
    protected GoodsSettingPresenter createPresenter() {
        return new GoodsSettingPresenter(this, this);
    }

    @Override
    public void getCateSeccess(GoodsManagementClassifyOneInfo groupInfo) {
        // When the response has categories, the first one becomes the current cid before the
        // broadcast.
        if (!groupInfo.getI().isEmpty()) {
            cid = groupInfo.getI().get(0).getCid();
            sendInitCommand();
        }
        // The list adapter is rebuilt on every response, even an empty one; in that case cid and
        // the broadcast stay as they were.
        mClassifyOneAdapter = new ClassifyOneAdapter(groupInfo.getI());
        mRvCategory.setLayoutManager(new LinearLayoutManager(this));
        mRvCategory.setAdapter(mClassifyOneAdapter);
    }

    @Override
    public void requestFail(String msg) {
        ToastUtils.showShort(HomeGoodsCategorySettingsActivity.this, msg);
    }


    @Override
    public Map<String, String> getParam() {
        Map<String, String> param = CommonParams.getParams();
        // Page 0 sends the category under the key id, and pages 1 and 2 send it under cid. Any
        // other pageTag returns only the common parameters.
        if (pageTag == 0) {
            param.putAll(((GoodsMembersSettingFragment) mMainAdapter.getItem(0)).getParam());
            param.put("id", String.valueOf(cid));
        } else if (pageTag == 1) {
            GoodsTakeAwayFragment itemFragment = (GoodsTakeAwayFragment) mMainAdapter.getItem(1);
            param.putAll(itemFragment.getParam());
            param.put("cid", String.valueOf(cid));
            //记录该分类的外卖设置值
            try {
                // For cid 12 with field_value "1", this stores "12" -> 1. A value that is not an
                // integer string is caught as a NumberFormatException, and nothing is stored.
                keepCateWaimai.put(String.valueOf(cid), Integer.valueOf(itemFragment.getParam().get("field_value")));
            }catch (NumberFormatException e){e.printStackTrace();}
        } else if (pageTag == 2) {
            param.putAll(((GoodsThresholdFragment) mMainAdapter.getItem(2)).getParam());
            param.put("cid", String.valueOf(cid));
        }

        return param;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("类别设置");
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        keepCateWaimai = new HashMap<>();
        mMainAdapter = new HomeGoodsCategorySettingsActivity.CategoryPagerAdapter(getSupportFragmentManager());
        // A limit of 3 covers every other page of this three-page pager, so no page fragment is
        // dropped while swiping.
        mVpSetting.setOffscreenPageLimit(3);
        mVpSetting.setAdapter(mMainAdapter);
        mTab.setupWithViewPager(mVpSetting);
        // Categories are requested only after the map and the pager adapter exist, because
        // getParam dereferences both.
        mPresenter.loadCategories();
    }

    @Override
    public void keepDataSeccess(String msg) {
        ToastUtils.showShort(this, msg);
    }


    @Override
    public void initListener() {
        super.initListener();
        mRvCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsManagementClassifyOneInfo.IBean> data = adapter.getData();
                // Clears every item's flag before marking the tapped one, so exactly one item is
                // highlighted after the refresh.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setClick(false);
                }
                GoodsManagementClassifyOneInfo.IBean iBean = data.get(position);
                cid = iBean.getCid();
                iBean.setClick(true);
                data.set(position, iBean);
                mClassifyOneAdapter.setNewData(data);
                sendInitCommand();

            }
        });
        mVpSetting.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageTag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void sendInitCommand() {
        Intent intent = new Intent();
        intent.setAction("com.itzxx.catesetting");
        // cid + "" turns the int into its decimal string, so 12 becomes "12". It is sent under the
        // extra key cid with a fixed action string.
        intent.putExtra("cid", cid + "");
        sendBroadcast(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //保存会员设置，外卖设置，门槛设置

                if (mMainAdapter != null && pageTag == 1) {
                    GoodsTakeAwayFragment itemFragment = (GoodsTakeAwayFragment) mMainAdapter.getItem(1);
                    if (itemFragment.getParam().get("field_value").equals("2")) {
                        ToastUtils.showShort(this, "保存成功");
                        return;
                    }
                }
                // Passes the selected tab position, which setupWithViewPager keeps in step with
                // the pager page.
                mPresenter.submitByType(mTab.getSelectedTabPosition());
                break;
        }
    }


    class CategoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles come from a string array that needs at least three entries, because getCount
         * is fixed at 3 and getPageTitle indexes the array by position.
         */
        private final String[] pageTitles = DeviceUtils.getStringArray2(R.array.goods_category_member);


        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getParam casts positions 0, 1 and 2 to the members, take-away and threshold fragment
            // types, so the factory must return those types in that order.
            return GoodsFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

    }
}
