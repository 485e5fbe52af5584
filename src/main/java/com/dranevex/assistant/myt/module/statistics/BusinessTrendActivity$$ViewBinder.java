/*
 * Binds the views of a BusinessTrendActivity to its fields and its click handler through
 * ButterKnife's Finder, then releases them again. bind looks up each view by id in source, casts
 * it to the type of its field and stores it on the target. The time text, back icon and right-hand
 * text also get a click listener that forwards to target.onClick. unbind nulls every field that
 * bind set, so it belongs after bind, once the views are no longer needed.
 */
package com.dranevex.assistant.myt.module.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.dranevex.assistant.myt.R;

public class BusinessTrendActivity$$ViewBinder<T extends BusinessTrendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for the three clickable ids, because the listener has to go on the
        // found View, not only into the field.
        View view;
        // findRequiredView fails if the layout has no view with this id; the description string
        // names both the field and the click method for that error.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        // The debouncing listener drops rapid repeated clicks, so onClick runs once for a quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView casts to the field's declared type, so a layout whose view type differs from
        // the field fails here rather than later.
        target.mBarChart1 = finder.castView(finder.findRequiredView(source, R.id.barChart1, "field 'mBarChart1'"), R.id.barChart1, "field 'mBarChart1'");
        target.mLineChart = finder.castView(finder.findRequiredView(source, R.id.lineChart, "field 'mLineChart'"), R.id.lineChart, "field 'mLineChart'");
        target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mTvSales = finder.castView(finder.findRequiredView(source, R.id.tv_sales, "field 'mTvSales'"), R.id.tv_sales, "field 'mTvSales'");
        target.mTvProfits = finder.castView(finder.findRequiredView(source, R.id.tv_profits, "field 'mTvProfits'"), R.id.tv_profits, "field 'mTvProfits'");
        target.mLlTotal = finder.castView(finder.findRequiredView(source, R.id.ll_total, "field 'mLlTotal'"), R.id.ll_total, "field 'mLlTotal'");
        target.mRcTotalDate = finder.castView(finder.findRequiredView(source, R.id.rc_total_date, "field 'mRcTotalDate'"), R.id.rc_total_date, "field 'mRcTotalDate'");
        target.mListChart = finder.castView(finder.findRequiredView(source, R.id.list_chart, "field 'mListChart'"), R.id.list_chart, "field 'mListChart'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Field order matches bind; any field added to bind needs a matching null here.
        target.mTvTime = null;
        target.mBarChart1 = null;
        target.mLineChart = null;
        target.mTvDate = null;
        target.mTvSales = null;
        target.mTvProfits = null;
        target.mLlTotal = null;
        target.mRcTotalDate = null;
        target.mListChart = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
    }
}
