package com.dranevex.assistant.myt.fragmentfactory;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.dranevex.assistant.myt.module.goods.fragment.GoodsMembersSettingFragment;
import com.dranevex.assistant.myt.module.goods.fragment.GoodsTakeAwayFragment;
import com.dranevex.assistant.myt.module.goods.fragment.GoodsThresholdFragment;

/**
 * Caches one fragment per position, so repeated calls return the instance built the first time
 * rather than a new one, until the screen that showed it is destroyed.
 */
public class GoodsFragmentFactory {

    static SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<>();

    public static Fragment getFragment(int position){
        Fragment fragment = fragmentCache.get(position);
        // A position outside 0..2 leaves fragment null and that null goes to fragmentCache too, so
        // such a position yields null whenever the lookup finds nothing.
        // A fragment of a screen that was closed is not handed to the next one: a new one is built.
        if (fragment == null || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
           switch (position){
               case 0 :
                  fragment = new GoodsMembersSettingFragment();
                  break;
               case 1 :
                   fragment = new GoodsTakeAwayFragment();
                   break;
               case 2 :
                   fragment = new GoodsThresholdFragment();
                   break;
           }
            fragmentCache.put(position,fragment);
        }
        return fragment;
    }

}
