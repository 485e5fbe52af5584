/*
 * Supplies a pager with three fragment pages, each built by IapFragmentFactory from its page
 * position.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranevex.assistant.myt.fragmentfactory.IapFragmentFactory;

public class IapAdapter extends FragmentPagerAdapter {

    public IapAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The pager asks getItem only for positions 0 through 2, so the factory is only given
        // those.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return IapFragmentFactory.getFragment(position);
    }
}
