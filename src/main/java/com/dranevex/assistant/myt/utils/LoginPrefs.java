/*
 * Keeps the logged-in user's data under fixed string keys: mode, session, name, password, store
 * id, permissions, user info and device info. Most entries go to MyApplication.helper and some
 * through SharedPreferenceUtils. It also builds order numbers from the store id. The clear methods
 * each drop a different subset of helper keys, so which data survives depends on which of them a
 * caller runs.
 */
package com.dranevex.assistant.myt.utils;

import com.dranevex.assistant.myt.common.MyApplication;

public class LoginPrefs extends UtilsBase {
    // Store id left-padded with zeros to five digits, followed by eight digits of the current time.
    public static String generateOrderNo() {
        String seed = "";
        String storeNoStr = getLoginStoreId();
        try {
            // A missing store id gives "".
            if (storeNoStr == null) {
                seed = "";
            } else {
                // An id of five or more characters gives a zero or negative count, so it is kept
                // whole rather than cut; "42" becomes "00042".
                int padCount = 5 - storeNoStr.length();
                for (int i = 0; i < padCount; i++) {
                    storeNoStr = "0" + storeNoStr;
                }
                // Takes characters 3 to 10 of the 13-digit current millis: 1712345678901 gives
                // 23456789, so store "42" yields 0004223456789.
                seed = storeNoStr + String.valueOf(System.currentTimeMillis()).substring(3, 11);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seed;
    }

    public static void setLoginMode(String mode) {
        MyApplication.helper.put("loginMode", mode);
    }

    public static String getLoginMode() {
        return MyApplication.helper.get("loginMode");
    }

    public static void setLoginSession(String session) {
        MyApplication.helper.put("loginSession", session);
    }

    public static String getUserPermission() {
        // Permission lives in SharedPreferenceUtils, not the helper, so none of the clear methods
        // below remove it.
        return SharedPreferenceUtils.getDefault("user_primission", "");
    }

    public static void setUserPermission(String s) {
        SharedPreferenceUtils.putDefault("user_primission", s);
    }

    public static String getLoginSession() {
        return MyApplication.helper.get("loginSession");
    }

    public static void setLoginName(String name) {
        MyApplication.helper.put("Login_Name", name);
    }

    public static String getLoginStoreId() {
        return MyApplication.helper.get("loginStoreId");
    }

    public static void setLoginStoreId(String storeId) {
        MyApplication.helper.put("loginStoreId", storeId);
    }

    public static String getLoginName() {
        return MyApplication.helper.get("Login_Name");
    }

    // The current store's id, "" when none is chosen.
    public static String getShopKey() {
        return getLoginStoreId() != null ? getLoginStoreId() : "";
    }

    // The login name, "" when no one is logged in.
    public static String getUserKey() {
        return getLoginName() != null ? getLoginName() : "";
    }

    public static void setLoginPassword(String password) {
        MyApplication.helper.put("Login_Password", password);
    }

    public static String getLoginPassword() {
        return MyApplication.helper.get("Login_Password");
    }

    public static void setAccountName(String name) {
        // The account name goes to a separate "currentLoginName" store under "accountName", so the
        // clear methods leave it in place.
        SharedPreferenceUtils.putSharedValue("currentLoginName", "accountName", name);
    }

    public static String getVerifyAdmin() {
        return MyApplication.helper.get("verify_admin");
    }

    public static void setLoginUserInfo(String info) {
        MyApplication.helper.put("loginUserInfo", info);
    }

    public static String getLoginUserInfo() {
        return MyApplication.helper.get("loginUserInfo");
    }

    // Device info is stored under the login name when one is set.
    public static void setLoginDeviceInfo(String info) {
        // The key is the login name itself, so calling setLoginName before or after this changes
        // which entry later reads find.
        if (getLoginName() != null) {
            MyApplication.helper.put(getLoginName(), info);
        } else {
            MyApplication.helper.put("loginDeviceInfo", info);
        }
    }

    public static String getLoginDeviceInfo() {
        // After clearLoginSession removes Login_Name, this falls back to the "loginDeviceInfo"
        // key, not the entry stored under the old name.
        if (getLoginName() != null) {
            return MyApplication.helper.get(getLoginName());
        }
        return MyApplication.helper.get("loginDeviceInfo");
    }

    public static void setVerifyAdmin(String verify) {
        MyApplication.helper.put("verify_admin", verify);
    }

    public static String getInvoicingVersionTime() {
        return MyApplication.helper.get("invoicingVersiontime");
    }

    public static void setInvoicingVersionTime(String verstionTime) {
        MyApplication.helper.put("invoicingVersiontime", verstionTime);
    }

    /**
     * Leaves loginStoreId and loginUserInfo in place; clearLoginPasswordAndStore and
     * clearLoginUserInfo remove those.
     */
    public static void clearLoginSession() {
        MyApplication.helper.remove("loginSession");
        MyApplication.helper.remove("Login_Name");
        MyApplication.helper.remove("Login_Password");
        MyApplication.helper.remove("loginMode");
        MyApplication.helper.remove("verify_admin");
        MyApplication.helper.remove("invoicingVersiontime");
    }

    public static void clearLoginUserInfo() {
        MyApplication.helper.remove("loginUserInfo");
    }

    public static void clearLoginPasswordAndStore() {
        MyApplication.helper.remove("Login_Password");
        MyApplication.helper.remove("loginStoreId");
    }
}
