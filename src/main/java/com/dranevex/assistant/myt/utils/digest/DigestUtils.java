/*
 * Hashes the first signing certificate that PackageManager reports for this app, using
 * MessageDigest with the named algorithm. getMd5 and getSha1 share the fingerprint method, and
 * setContext must be called before either.
 */
package com.dranevex.assistant.myt.utils.digest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

// Fingerprints of the certificate this app is signed with, as lower-case hex.
public class DigestUtils {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static String getMd5() {
        return fingerprint("MD5");
    }

    public static String getSha1() {
        return fingerprint("SHA-1");
    }

    // "" when the app carries no signature.
    private static String fingerprint(String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return "";
            StringBuilder hex = new StringBuilder();
            // Only the first signature is hashed, so an app with several signers gets the
            // fingerprint of the first one.
            for (byte b : MessageDigest.getInstance(algorithm).digest(info.signatures[0].toByteArray())) {
                // The mask b & 0xff turns the signed byte into 0–255, so -1 prints "ff"; %02x pads
                // to two digits, giving 32 characters for MD5 and 40 for SHA-1.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
