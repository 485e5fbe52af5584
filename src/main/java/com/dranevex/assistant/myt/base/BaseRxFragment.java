/*
 * Base for fragments without a presenter. onCreateView inflates getLayoutId into a new view each
 * time, onActivityCreated binds it with ButterKnife and runs initData, initListener and initTitle
 * in that order, and onDestroyView unbinds.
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

public abstract class BaseRxFragment extends RxFragment {
    /**
     * Replaced on every onCreateView, and still returned by getView after onDestroyView.
     */
    private View mView;

    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public abstract int getLayoutId();

    @Override
    public View getView() {
        return this.mView;
    }

    protected abstract void initData();

    public void initListener() {
    }

    protected void initTitle() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, mView);
        initData();
        initListener();
        initTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so a view recreated from the back stack starts fresh, unlike
        // BaseFragment's reused view.
        mView = View.inflate(getActivity(), getLayoutId(), null);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
