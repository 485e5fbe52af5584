/*
 * ButterKnife binder for GoodsTakeAwayFragment: bind finds the three radio buttons and their
 * RadioGroup in the source by id and casts each into the matching target field, and unbind nulls
 * all four fields. findRequiredView throws, naming the field, if any id is absent from the layout,
 * so binding fails early instead of leaving a field null.
 */
package com.dranevex.assistant.myt.module.goods.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class GoodsTakeAwayFragment$$ViewBinder<T extends GoodsTakeAwayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_send, "field 'mNoSend'");
    target.mNoSend = finder.castView(view, R.id.no_send, "field 'mNoSend'");
    view = finder.findRequiredView(source, R.id.yes_send, "field 'mYesSend'");
    target.mYesSend = finder.castView(view, R.id.yes_send, "field 'mYesSend'");
    view = finder.findRequiredView(source, R.id.no_do, "field 'mNoDo'");
    target.mNoDo = finder.castView(view, R.id.no_do, "field 'mNoDo'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
  }

  @Override public void unbind(T target) {
    target.mNoSend = null;
    target.mYesSend = null;
    target.mNoDo = null;
    target.mRg = null;
  }
}
