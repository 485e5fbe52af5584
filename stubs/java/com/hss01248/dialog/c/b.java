// Stands in for DialogUtil's MyDialogListener (obfuscated name kept): a() first button, b() second, c() third.
package com.hss01248.dialog.c;

public abstract class b {

    public abstract void a();

    public abstract void b();

    public abstract void c();
}
