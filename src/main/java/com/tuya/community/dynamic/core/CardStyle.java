package com.tuya.community.dynamic.core;

import org.json.JSONException;
import org.json.JSONObject;

/** A card's style as the page's JSON gives it. */
public class CardStyle {
    private JSONObject style = new JSONObject();

    public void parseJson(String data) {
        try {
            style = new JSONObject(data);
        } catch (JSONException e) {
            style = new JSONObject();
        }
    }

    public JSONObject getStyle() {
        return style;
    }
}
