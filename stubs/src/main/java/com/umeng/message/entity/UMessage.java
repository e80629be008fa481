// Stand-in for Umeng push's message (com.umeng.message.entity.UMessage), which no registry serves
// (push 6.0.1 lacks UmengNotifyClick, so both are stood in): the message's JSON as sent.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }
}
