package com.dranevex.assistant.myt.fragmentfactory;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.dranevex.assistant.myt.module.goods.fragment.GoodsManagementFragment;
import com.dranevex.assistant.myt.module.goods.fragment.ReplenishmentFragment;
import com.dranevex.assistant.myt.module.goods.fragment.StockManagementFragment;
import com.dranevex.assistant.myt.module.goods.fragment.SuppliersFragment;

/**
 * Same caching pattern as GoodsFragmentFactory, with four tabs instead of three.
 */
public class GoodsManagementFragmentFactory {

    static SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<>();

    public static Fragment getFragment(int position){
        Fragment fragment = fragmentCache.get(position);
        // Only positions 0..3 build a fragment. Any other position passes null to fragmentCache
        // and returns null, so callers must keep their tab count at four.
        // A fragment of a screen that was closed is not handed to the next one: a new one is built.
        if (fragment == null || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
           switch (position){
               case 0 :
                  fragment = new GoodsManagementFragment();
                  break;
               case 1 :
                   fragment = new StockManagementFragment();
                   break;
               case 2 :
                   fragment = new ReplenishmentFragment();
                   break;
               case 3 :
                   fragment = new SuppliersFragment();
                   break;
           }
            fragmentCache.put(position,fragment);
        }
        return fragment;
    }

}
