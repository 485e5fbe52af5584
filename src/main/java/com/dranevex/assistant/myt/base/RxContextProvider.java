/*
 * Declares the same getRxContext method as RxContextOwner, returning an RxAppCompatActivity.
 */
package com.dranevex.assistant.myt.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 提供 RxAppCompatActivity 上下文的接口
 *
 */
public interface RxContextProvider {
    RxAppCompatActivity getRxContext();
}
