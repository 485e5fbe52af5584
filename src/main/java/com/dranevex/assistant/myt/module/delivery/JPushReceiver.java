/*
 * Opens the matching detail screen when the user taps a push notification. onReceive ignores every
 * other broadcast action, parses the notification's extras as JSON and starts JPushDetailActivity
 * with the integer "id" it finds there.
 */
package com.dranevex.assistant.myt.module.delivery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push service's receiver: a tapped notification opens its order's detail, by the "id" in the
 * notification's extras.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other push broadcasts, such as plain messages arriving, end here with nothing done.
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) return;
        try {
            String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // A tap on a notification without extras has nothing to open.
            if (extra == null) return;
            JSONObject extras = new JSONObject(extra);
            // optInt gives 0 when "id" is missing or not a number, so the detail screen then
            // starts with id 0. NEW_TASK is needed because a receiver's Context is not an
            // Activity.
            context.startActivity(new Intent(context, JPushDetailActivity.class).putExtra("id", extras.optInt("id"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (JSONException e) {
            // Malformed extras are only logged, and no screen opens.
            e.printStackTrace();
        }
    }
}
