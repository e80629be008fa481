package bczp.activity.ui.home.map.view;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of an iFlytek dictation (iat) result in JSON form: the result's words are in
 * "ws", each with its candidates in "cw"; the first candidate's "w" of every word, in order, is
 * the text.
 */
public class XunFeiJsonParser {

    private XunFeiJsonParser() {
    }

    /**
     * Returns the recognised text, or "" for an empty or unreadable result.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null || json.trim().isEmpty()) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            return "";
        }
        return text.toString();
    }
}
