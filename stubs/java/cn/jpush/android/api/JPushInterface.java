// Stands in for the JPush SDK's JPushInterface: no push service, it remembers the alias set.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        sAlias = alias;
    }

    public static String getAlias() {
        return sAlias;
    }
}
