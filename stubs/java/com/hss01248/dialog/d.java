// Stands in for DialogUtil's StyledDialog (obfuscated name kept): builds an alert, a loading dialog or a list chooser.
package com.hss01248.dialog;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.c.c_2;

import java.util.List;

public class d {

    public static ConfigBean a(CharSequence title, CharSequence msg, b listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean a(CharSequence msg) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_LOADING);
        bean.msg = msg;
        return bean;
    }

    public static ConfigBean a(CharSequence title, int checkedIndex, CharSequence[] items, c_2 listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_SINGLE_CHOOSE);
        bean.title = title;
        bean.checkedIndex = checkedIndex;
        bean.items = items;
        bean.itemListener = listener;
        return bean;
    }

    public static ConfigBean a(List<String> items, CharSequence bottomTxt, c_2 listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_BOTTOM_ITEM);
        bean.items = items.toArray(new CharSequence[items.size()]);
        bean.btnTexts = new CharSequence[]{bottomTxt};
        bean.itemListener = listener;
        return bean;
    }
}
