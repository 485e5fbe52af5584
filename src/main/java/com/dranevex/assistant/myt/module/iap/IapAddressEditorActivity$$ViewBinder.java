/*
 * Binds the address editor's eight views to the activity's fields by id. Each view is cast to its
 * declared widget type, and binding fails at bind time if a view is missing or of another type.
 * The back button, the address text and the save button get debounced click listeners, all calling
 * target.onClick, which branches on the view id. unbind clears every bound field to null.
 */
package com.dranevex.assistant.myt.module.iap;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

public class IapAddressEditorActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapAddressEditorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view for each clickable id, so the same instance is stored in the field and
        // given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
        target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
        // The address text is clickable as well as displayed, because tapping it opens the
        // location picker through onClick.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSwiDefault = finder.castView(finder.findRequiredView(source, R.id.swi_default, "field 'mSwiDefault'"), R.id.swi_default, "field 'mSwiDefault'");
        // mLlDelete is bound here but gets no listener.
        target.mLlDelete = finder.castView(finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'"), R.id.ll_delete, "field 'mLlDelete'");
        view = finder.findRequiredView(source, R.id.btn_keep, "field 'mBtnKeep' and method 'onClick'");
        target.mBtnKeep = finder.castView(view, R.id.btn_keep, "field 'mBtnKeep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvAddress = null;
        target.mSwiDefault = null;
        target.mLlDelete = null;
        target.mBtnKeep = null;
    }
}
