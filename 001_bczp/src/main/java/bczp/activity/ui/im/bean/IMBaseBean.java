/*
 * Base for outgoing IM request beans, which turns a subclass's fields into an org.json JSONObject
 * by way of GsonConvert.
 */
package bczp.activity.ui.im.bean;

import bczp.activity.ui.im.impl.ISendable;

import cn.cytaria.framework.widget.gson.GsonConvert;

import org.json.JSONException;
import org.json.JSONObject;

public class IMBaseBean implements ISendable {

    @Override
    public JSONObject getJSONObject() {
        // If the Gson text fails to parse, callers get an empty object instead of an exception.
        try {
            return new JSONObject(GsonConvert.toJson(this));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

}
