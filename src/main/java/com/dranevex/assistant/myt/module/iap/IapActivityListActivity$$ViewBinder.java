/*
 * Connects the goods list activity's layout to its fields. bind looks up each required view by id
 * in source, casts it to the field's declared type and stores it on target. For the four clickable
 * views it also sends clicks to target.onClick. unbind sets the same eleven fields back to null,
 * so any field read after unbind is null. The quoted description strings appear only in the
 * messages Butter Knife reports when a view is missing or has the wrong type.
 */
package com.dranevex.assistant.myt.module.iap;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dranevex.assistant.myt.R;

public class IapActivityListActivity$$ViewBinder<T extends com.dranevex.assistant.myt.module.iap.IapActivityListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for each clickable id, so the field and the click listener refer
        // to the same view instance.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        // DebouncingOnClickListener drops clicks that follow too closely on one another, so a
        // quick double tap reaches onClick once. The single handler then branches on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without clicks are found and cast in one expression. A missing id or a wrong
        // widget type fails here, at bind time, rather than later when the field is first used.
        target.mEdSearch = finder.castView(finder.findRequiredView(source, R.id.ed_search, "field 'mEdSearch'"), R.id.ed_search, "field 'mEdSearch'");
        view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
        target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mEvWarehouse = finder.castView(finder.findRequiredView(source, R.id.ev_warehouse, "field 'mEvWarehouse'"), R.id.ev_warehouse, "field 'mEvWarehouse'");
        target.mSwiRefresh = finder.castView(finder.findRequiredView(source, R.id.swi_refresh, "field 'mSwiRefresh'"), R.id.swi_refresh, "field 'mSwiRefresh'");
        view = finder.findRequiredView(source, R.id.img_scrollToTop, "field 'mImgScrollToTop' and method 'onClick'");
        target.mImgScrollToTop = finder.castView(view, R.id.img_scrollToTop, "field 'mImgScrollToTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_addToCard, "field 'mImgAddToCard' and method 'onClick'");
        target.mImgAddToCard = finder.castView(view, R.id.img_addToCard, "field 'mImgAddToCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlParent = finder.castView(finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'"), R.id.fl_parent, "field 'mFlParent'");
        target.rrHead = finder.castView(finder.findRequiredView(source, R.id.rr_head, "field 'rrHead'"), R.id.rr_head, "field 'rrHead'");
        target.mActContent = finder.castView(finder.findRequiredView(source, R.id.act_content, "field 'mActContent'"), R.id.act_content, "field 'mActContent'");
    }

    @Override
    public void unbind(T target) {
        target.mImgBack = null;
        target.mEdSearch = null;
        target.mBtnSwitch = null;
        target.tvTitle = null;
        target.mEvWarehouse = null;
        target.mSwiRefresh = null;
        target.mImgScrollToTop = null;
        target.mImgAddToCard = null;
        target.mFlParent = null;
        target.rrHead = null;
        target.mActContent = null;
    }
}
