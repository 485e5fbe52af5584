// Stands in for the JPush SDK's TagAliasCallback (the app only passes null).
package cn.jpush.android.api;

public interface TagAliasCallback {
}
