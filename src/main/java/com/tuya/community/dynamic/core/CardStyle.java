package com.tuya.community.dynamic.core;

import org.json.JSONException;
import org.json.JSONObject;

/** A card's style as the page's JSON gives it. */
public class CardStyle {
    private JSONObject style = new JSONObject();

    public void parseJson(String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        readFromJson(json);
    }

    /** Reads the style's values: a card's own style reads its keys after these. */
    public void readFromJson(JSONObject jsonObject) {
        style = jsonObject;
    }

    public JSONObject getStyle() {
        return style;
    }
}
