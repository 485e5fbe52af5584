/*
 * Base for fragments that own a presenter and keep one root view for the fragment's whole life.
 * onCreateView inflates getLayoutId once and afterwards returns that same view. onActivityCreated
 * then binds it, creates and attaches the presenter, and runs initFindById, initData, initListener
 * and initTitle in that order; onDestroyView unbinds and detaches.
 */
package com.dranevex.assistant.myt.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends RxFragment {
    /**
     * Kept across onDestroyView, so a fragment returning from the back stack shows the same view
     * with its earlier state. getView returns it even while no view is attached.
     */
    private View mView;
    protected T mPresenter;

    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    protected abstract T createPresenter();

    public abstract int getLayoutId();

    @Override
    public View getView() {
        return this.mView;
    }

    protected abstract void initData();

    public void initFindById(View view) {
    }

    public void initListener() {
    }

    protected void initTitle() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, mView);
        // A new presenter is built on every call, after binding so the hooks see bound views.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        initFindById(this.mView);
        initData();
        initListener();
        initTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A reused view may still sit in its old container. It is removed first because a view
            // can have only one parent.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // With attachToRoot false, the fragment manager adds the view itself, while container
            // still supplies the layout params.
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
