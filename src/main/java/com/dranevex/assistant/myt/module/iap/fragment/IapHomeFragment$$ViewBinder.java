/*
 * Looks up the required list_item view, stores it in the home fragment's mListItem field on bind,
 * and clears that field on unbind.
 */
package com.dranevex.assistant.myt.module.iap.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class IapHomeFragment$$ViewBinder<T extends IapHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item, "field 'mListItem'");
        target.mListItem = finder.castView(view, R.id.list_item, "field 'mListItem'");
    }

    @Override public void unbind(T target) {
        target.mListItem = null;
    }
}
