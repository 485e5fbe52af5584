/*
 * Binds the replenish list screen's views to the activity's annotated fields through ButterKnife.
 * bind looks up each of seventeen views by id in the source, casts it to the field's type and
 * stores it on the target. Eleven of those views also get a DebouncingOnClickListener that
 * forwards to target.onClick, where the activity switches on the view id. unbind sets the same
 * seventeen fields back to null, so it only makes sense after bind, and the fields must not be
 * used once it has run.
 */
package com.dranevex.assistant.myt.module.goods.activity.replenish;

import android.view.View;

import com.dranevex.assistant.myt.R;

/**
 * The type bound T lets this binder write straight to the package-visible fields of
 * ReplenishListActivity or of any subclass of it.
 */
public class ReplenishListActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.goods.activity.replenish.ReplenishListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so the same found instance gets both the field
        // assignment and the click listener.
        View view;
        // findRequiredView throws, naming this description, when the id is missing from the
        // layout, so removing any of these ids from the layout makes bind fail instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView converts the found view to the field's declared type; a layout widget of an
        // incompatible type fails here, with the field description in the message.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the single onClick, which tells them apart only
                // by the id of p0.
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one expression because the view
        // variable is not needed afterwards.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvDec = finder.castView((View) finder.findRequiredView(source, R.id.tv_dec, "field 'mTvDec'"), R.id.tv_dec, "field 'mTvDec'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_scan, "field 'mEtScan' and method 'onClick'");
        target.mEtScan = finder.castView(view, R.id.et_scan, "field 'mEtScan'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The expandable list and the refresh layout are only assigned here; the activity attaches
        // its adapter and refresh listener itself.
        target.mIdElvListview = finder.castView((View) finder.findRequiredView(source, R.id.id_elv_listview, "field 'mIdElvListview'"), R.id.id_elv_listview, "field 'mIdElvListview'");
        target.mRefresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck' and method 'onClick'");
        target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.printer, "field 'mPrinter' and method 'onClick'");
        target.mPrinter = finder.castView(view, R.id.printer, "field 'mPrinter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock' and method 'onClick'");
        target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_intelligent, "field 'mTvIntelligent' and method 'onClick'");
        target.mTvIntelligent = finder.castView(view, R.id.tv_intelligent, "field 'mTvIntelligent'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClick'");
        target.mTvSale = finder.castView(view, R.id.tv_sale, "field 'mTvSale'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_peer, "field 'mTvPeer' and method 'onClick'");
        target.mTvPeer = finder.castView(view, R.id.tv_peer, "field 'mTvPeer'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNoneData = finder.castView((View) finder.findRequiredView(source, R.id.none_data, "field 'mNoneData'"), R.id.none_data, "field 'mNoneData'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the references into the view hierarchy. This must cover every field that
        // bind fills, so a field added to bind needs a matching line here.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvDec = null;
        target.mTvRight = null;
        target.mEtSearch = null;
        target.mEtScan = null;
        target.mIdElvListview = null;
        target.mRefresh = null;
        target.mAllCheck = null;
        target.mPrinter = null;
        target.mDelete = null;
        target.mLlBottom = null;
        target.mTvStock = null;
        target.mTvIntelligent = null;
        target.mTvSale = null;
        target.mTvPeer = null;
        target.mNoneData = null;
    }
}
