/*
 * Looks up the activity_text view and stores it in textActivity's mActivityText. Per ButterKnife,
 * the lookup fails if the view is missing or is not a TextView. unbind clears the field.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class textActivity$$ViewBinder<T extends textActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_text, "field 'mActivityText'");
        target.mActivityText = (TextView) finder.castView(view, R.id.activity_text, "field 'mActivityText'");
    }

    @Override public void unbind(T target) {
        // Dropping the reference means the target no longer holds on to the view after unbinding.
        target.mActivityText = null;
    }
}
