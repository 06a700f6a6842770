package com.tuya.community.dynamic.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card's style as the page's JSON gives it: the frame's background colour ("backColor", "#RRGGBB") and its
 * alpha ("backAlpha", 0 to 1), its corner radius ("radius", dp), its shadow ("showShadow"), its inner padding
 * ("inset": dp as top, left, bottom, right) and whether a list card lays its cells out staggered ("staggered").
 */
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
        backColor = jsonObject.optString("backColor", null);
        backAlpha = jsonObject.optString("backAlpha", null);
        radius = jsonObject.optInt("radius");
        showShadow = jsonObject.optBoolean("showShadow");
        staggered = jsonObject.optBoolean("staggered");
        JSONArray array = jsonObject.optJSONArray("inset");
        inset = null;
        if (array != null && array.length() >= 4) {
            inset = new int[4];
            for (int i = 0; i < 4; i++) {
                inset[i] = array.optInt(i);
            }
        }
    }

    private String backColor;
    private String backAlpha;
    private int radius;
    private boolean showShadow;
    private boolean staggered;
    private int[] inset;

    public void backColor(String backColor) {
        this.backColor = backColor;
    }

    public void backAlpha(String backAlpha) {
        this.backAlpha = backAlpha;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getBackAlpha() {
        return backAlpha;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    public boolean getStaggered() {
        return staggered;
    }

    public int[] getInset() {
        return inset;
    }

    public JSONObject getStyle() {
        return style;
    }
}
