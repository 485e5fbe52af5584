/*
 * Binds the views and click handlers declared on MainActivity. bind looks up six required views by
 * id, casts each one and stores it in the matching field. It also attaches click forwarding to the
 * store and setting labels. unbind clears the same six fields.
 */
package com.dranevex.assistant.myt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // A required lookup: if the id is missing, binding fails, and the description string names
        // the field and method the lookup was for.
        view = finder.findRequiredView(source, R.id.tv_store, "field 'mTvStore' and method 'onClick'");
        target.mTvStore = (TextView) finder.castView(view, R.id.tv_store, "field 'mTvStore'");
        // The debouncing listener drops clicks that come in quick succession and forwards the rest
        // to MainActivity.onClick, which tells the two labels apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
        target.mIvHeader = (ImageView) finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
        target.mTvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_function, "field 'mRvFunction'");
        target.mRvFunction = (RecyclerView) finder.castView(view, R.id.rv_function, "field 'mRvFunction'");
        view = finder.findRequiredView(source, R.id.el_head, "field 'mElHead'");
        target.mElHead = (RelativeLayout) finder.castView(view, R.id.el_head, "field 'mElHead'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.mTvStore = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvSetting = null;
        target.mRvFunction = null;
        target.mElHead = null;
    }
}
