/*
 * Gives access to the RxAppCompatActivity an implementing class works within.
 */
package com.dranevex.assistant.myt.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public interface RxContextOwner {
    RxAppCompatActivity getRxContext();
}
