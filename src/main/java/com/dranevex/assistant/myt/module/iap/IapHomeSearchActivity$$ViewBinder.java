/*
 * Binds the search screen's views to the fields of an IapHomeSearchActivity by resource ID,
 * casting each view to its field's type. Five of them, the cancel text, warehouse and category
 * texts, and the clean and confirm buttons, also get a click listener that forwards to the
 * activity's onClick, which switches on the view ID. unbind later nulls the same thirteen fields
 * so the activity no longer holds its views.
 */
package com.dranevex.assistant.myt.module.iap;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevex.assistant.myt.R;

/**
 * ButterKnife calls bind after the layout is set and unbind when the target is released; T may be
 * a subclass, so fields are written through the generic target.
 */
public class IapHomeSearchActivity$$ViewBinder<T extends IapHomeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so the listener is attached
        // to the same found instance.
        View view;
        // findRequiredView fails with the given description if the ID is missing from the source,
        // rather than leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one expression; a wrong widget type
        // in the layout fails at castView, naming the field.
        target.mEdStartSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_startSearch, "field 'mEdStartSearch'"), R.id.ed_startSearch, "field 'mEdStartSearch'");
        target.mTvScreens = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.tv_screens, "field 'mTvScreens'"), R.id.tv_screens, "field 'mTvScreens'");
        target.mEdStartPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_startPrice, "field 'mEdStartPrice'"), R.id.ed_startPrice, "field 'mEdStartPrice'");
        target.mEdEndPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_endPrice, "field 'mEdEndPrice'"), R.id.ed_endPrice, "field 'mEdEndPrice'");
        target.mEdBrand = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_brand, "field 'mEdBrand'"), R.id.ed_brand, "field 'mEdBrand'");
        // The warehouse and category entries are TextViews used as tappable pickers, not editable
        // inputs, despite the field names.
        view = (View) finder.findRequiredView(source, R.id.ed_warehouse, "field 'mEdWarehouse' and method 'onClick'");
        target.mEdWarehouse = (TextView) finder.castView(view, R.id.ed_warehouse, "field 'mEdWarehouse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ed_category, "field 'mEdCategory' and method 'onClick'");
        target.mEdCategory = (TextView) finder.castView(view, R.id.ed_category, "field 'mEdCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_clean, "field 'mBtnClean' and method 'onClick'");
        target.mBtnClean = (Button) finder.castView(view, R.id.btn_clean, "field 'mBtnClean'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The filter panel, whose visibility the activity toggles from the screens checkbox.
        target.mLinearScreen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_screen, "field 'mLinearScreen'"), R.id.linear_screen, "field 'mLinearScreen'");
        target.mSearchGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.search_gridView, "field 'mSearchGridView'"), R.id.search_gridView, "field 'mSearchGridView'");
        // Bound as a plain RecyclerView; the activity supplies its layout manager, spacing and
        // adapter.
        target.mFlowLayout = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'"), R.id.flowLayout, "field 'mFlowLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order.
        target.mTvCancel = null;
        target.mEdStartSearch = null;
        target.mTvScreens = null;
        target.mEdStartPrice = null;
        target.mEdEndPrice = null;
        target.mEdBrand = null;
        target.mEdWarehouse = null;
        target.mEdCategory = null;
        target.mBtnClean = null;
        target.mBtnConfirm = null;
        target.mLinearScreen = null;
        target.mSearchGridView = null;
        target.mFlowLayout = null;
    }
}
