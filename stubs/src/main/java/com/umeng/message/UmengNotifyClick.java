// Stand-in for Umeng push's notification-click helper (com.umeng.message.UmengNotifyClick), which
// no registry serves. The activity a notification opens hands it the intents it receives (onCreate,
// onNewIntent); onMessageReceived reads the message JSON from the intent's "body" extra and
// hands it to onMessage; an absent or unreadable body is ignored.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {

    protected abstract void onMessage(UMessage message);

    public void onCreate(Activity activity, Intent intent) {
        onMessageReceived(intent);
    }

    public void onNewIntent(Intent intent) {
        onMessageReceived(intent);
    }

    protected void onMessageReceived(Intent intent) {
        if (intent == null) return;
        String body = intent.getStringExtra("body");
        if (body == null || body.isEmpty()) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException ignored) {
        }
    }
}
