/*
 * Binds SearAddressActivity's back arrow, result list and keyword field by id onto the target, and
 * gives only the back arrow a debounced click listener; unbind nulls all three fields.
 */
package com.dranevex.assistant.myt.module.enter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class SearAddressActivity$$ViewBinder<T extends SearAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's onClick takes no view, so the clicked view is not forwarded.
                target.onClick();
            }
        });
        // The list and keyword field get no listeners here; the activity attaches its own text
        // watcher and item listener.
        target.mRvSearch = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_search, "field 'mRvSearch'"), R.id.rv_search, "field 'mRvSearch'");
        target.mEtKeyWord = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_keyword, "field 'mEtKeyWord'"), R.id.et_keyword, "field 'mEtKeyWord'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mRvSearch = null;
        target.mEtKeyWord = null;
    }
}
