/*
 * Serializable payload that exposes its content as a JSONObject.
 */
package bczp.activity.ui.im.impl;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 发送出去的类必须继承此基类
 *
 */

public interface ISendable extends Serializable {
    JSONObject getJSONObject();
}
