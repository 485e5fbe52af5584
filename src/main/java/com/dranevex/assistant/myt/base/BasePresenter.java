/*
 * Holds the view only weakly, so a presenter never keeps a destroyed activity or fragment alive.
 */
package com.dranevex.assistant.myt.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * MVP架构之 P 层基类
 */
public abstract class BasePresenter<T> {
    protected Reference<T> viewRef;

    //切断View和Presenter的关联,释放Presenter资源
    public void detachView() {
        if (viewRef != null) {
            // After detaching, viewRef is null, so subclasses must check it before use.
            viewRef.clear();
            viewRef = null;
        }
    }

    //关联View和Presenter
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }
}
