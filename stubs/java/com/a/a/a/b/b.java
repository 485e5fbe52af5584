// Stands in for OkHttpUtils' StringCallback (obfuscated name kept): a(body, id) on success, a(call, error, id) on failure.
package com.a.a.a.b;

import okhttp3.Call;

public abstract class b {

    public abstract void a(String response, int id);

    public abstract void a(Call call, Exception e, int id);
}
