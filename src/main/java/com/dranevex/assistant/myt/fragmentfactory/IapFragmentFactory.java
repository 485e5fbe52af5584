/*
 * Builds a new fragment for a tab position on every call: IapHomeFragment at 0, IapCartFragment at
 * 1 and IapMyOrderFragment at 2.
 */
package com.dranevex.assistant.myt.fragmentfactory;

import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.module.iap.fragment.IapCartFragment;
import com.dranevex.assistant.myt.module.iap.fragment.IapHomeFragment;
import com.dranevex.assistant.myt.module.iap.fragment.IapMyOrderFragment;

public class IapFragmentFactory {

    static SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<>();

    public static Fragment getFragment(int position){
        BaseFragment fragment  = null;
        // Any position other than 0, 1 or 2 leaves fragment null and returns null, so callers must
        // stay within three tabs.
        switch (position){
            case 0 :
                fragment = new IapHomeFragment();
                break;
            case 1 :
                fragment = new IapCartFragment();
                break;
            case 2 :
                fragment = new IapMyOrderFragment();
                break;
        }
        return fragment;
    }
}
