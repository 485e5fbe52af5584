// Stands in for DialogUtil's MyItemDialogListener (obfuscated name kept): a(text, position) on an item, a() on the bottom button.
package com.hss01248.dialog.c;

public abstract class c_2 {

    public abstract void a(CharSequence text, int position);

    public void a() {
    }
}
