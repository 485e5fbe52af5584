/*
 * Spinner adapter over a string array. Its open dropdown rows show each item in white on the app's
 * main colour, while the closed spinner view shows an empty white 18 sp label. Both views reuse
 * convertView when one is given and otherwise inflate the platform's simple spinner layouts.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.DeviceUtils;

public class ColorSpinnerAdapter extends ArrayAdapter<String> {

    private String[] items;
    private Context context;

    public ColorSpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        }

        // Text and colours are set again on every call because a recycled row may arrive still
        // holding another position's content.
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextColor(DeviceUtils.getColor2(R.color.white));
        textView.setBackgroundColor(DeviceUtils.getColor2(R.color.app_main));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);

        }

        TextView textView = convertView.findViewById(android.R.id.text1);
        // The text is cleared on every call, so the collapsed spinner shows no label whatever
        // position is selected. Only the size and colour set here apply to it.
        textView.setText("");
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        return convertView;
    }

}
