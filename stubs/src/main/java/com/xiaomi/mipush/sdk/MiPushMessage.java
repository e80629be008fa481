// Stand-in for Xiaomi push's message (com.xiaomi.mipush.sdk.MiPushMessage), which no registry
// serves: the message a Xiaomi push notification carries (serialized into the click intent), with
// its extra fields.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
