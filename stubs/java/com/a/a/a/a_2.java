// Stands in for OkHttpUtils (obfuscated name kept): d() starts a multipart form post.
package com.a.a.a;

import com.a.a.a.a.b;

public class a_2 {

    public static b d() {
        return new b();
    }
}
