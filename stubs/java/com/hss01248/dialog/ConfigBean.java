// Stands in for DialogUtil's ConfigBean: the chained settings, and a() shows the dialog.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.c.b;
import com.hss01248.dialog.c.c_2;

public class ConfigBean {

    static final int TYPE_ALERT = 0;
    static final int TYPE_LOADING = 1;
    static final int TYPE_SINGLE_CHOOSE = 2;
    static final int TYPE_BOTTOM_ITEM = 3;

    // The given button texts fill AlertDialog's buttons from the right, so they show in the given order.
    private static final int[] BUTTONS = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};

    private final int type;
    CharSequence title;
    CharSequence msg;
    CharSequence[] items;
    int checkedIndex;
    CharSequence[] btnTexts = {};
    b listener;
    c_2 itemListener;
    private Activity activity;
    private boolean cancelable = true;

    ConfigBean(int type) {
        this.type = type;
    }

    public ConfigBean a(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ConfigBean a(CharSequence text1, CharSequence text2) {
        btnTexts = new CharSequence[]{text1, text2};
        return this;
    }

    public ConfigBean a(CharSequence text1, CharSequence text2, CharSequence text3) {
        btnTexts = new CharSequence[]{text1, text2, text3};
        return this;
    }

    public ConfigBean a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Every type is built on a stock AlertDialog here, whereas the library draws its dialogs from
     * its own styled layouts, so only the texts and callbacks carry over, not the look.
     */
    public Dialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        switch (type) {
            case TYPE_ALERT:
                builder.setMessage(msg);
                int slot = BUTTONS.length;
                for (int i = btnTexts.length - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(btnTexts[i])) {
                        setButton(builder, BUTTONS[--slot], btnTexts[i], i);
                    }
                }
                break;
            case TYPE_LOADING:
                LinearLayout layout = new LinearLayout(activity);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
                layout.setPadding(padding, padding, padding, padding);
                layout.addView(new ProgressBar(activity));
                TextView message = new TextView(activity);
                message.setText(msg);
                message.setPadding(padding, 0, 0, 0);
                layout.addView(message);
                builder.setView(layout);
                break;
            case TYPE_SINGLE_CHOOSE:
                builder.setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        itemListener.a(items[which], which);
                    }
                });
                break;
            // The items show here as a stock centred AlertDialog list, with the bottom text as its
            // negative button. The library instead draws its own list anchored to the bottom of
            // the screen.
            case TYPE_BOTTOM_ITEM:
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemListener.a(items[which], which);
                    }
                });
                builder.setNegativeButton(btnTexts[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemListener.a();
                    }
                });
                break;
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private void setButton(AlertDialog.Builder builder, int whichButton, CharSequence text, final int index) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (index == 0) {
                    listener.a();
                } else if (index == 1) {
                    listener.b();
                } else {
                    listener.c();
                }
            }
        };
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            builder.setPositiveButton(text, onClick);
        } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            builder.setNegativeButton(text, onClick);
        } else {
            builder.setNeutralButton(text, onClick);
        }
    }
}
