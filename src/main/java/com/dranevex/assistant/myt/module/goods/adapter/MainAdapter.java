/*
 * Feeds the goods-management pager four fragment pages built by the factory from their position.
 * destroyItem does nothing, so pages that leave the screen are never removed and keep their views.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dranevex.assistant.myt.fragmentfactory.GoodsManagementFragmentFactory;

public class MainAdapter extends FragmentPagerAdapter {
    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    // 页面不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return GoodsManagementFragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        // Must match the number of positions the factory builds pages for.
        return 4;
    }
}
