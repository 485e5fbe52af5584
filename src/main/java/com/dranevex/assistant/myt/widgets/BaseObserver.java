/*
 * Adapts an RxJava Observer into two callbacks. Each emitted value goes to onSuccess, and any
 * error is reduced to a message string for onFailure. Subclasses may override handleSubscribe to
 * keep the Disposable.
 */
package com.dranevex.assistant.myt.widgets;

import android.util.Log;

import com.dranevex.assistant.myt.common.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * description ：封装BaseObserver
 */

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
        handleSubscribe(disposable);
    }

    public void handleSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    abstract public void onSuccess(T value);

    @Override
    public void onError(Throwable e) {
        // ResponeThrowable carries its own message field, which is passed on as is. Any other
        // throwable falls back to its toString text.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            onFailure(((ExceptionHandle.ResponeThrowable) e).message);
        } else {
            onFailure(e.toString());
        }
        Log.e("zxxxx", "Throwable---------------" + e.toString());
    }

    abstract public void onFailure(String error);

    @Override
    public void onComplete() {

    }
}
