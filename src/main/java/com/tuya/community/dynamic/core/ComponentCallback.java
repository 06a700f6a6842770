package com.tuya.community.dynamic.core;

import org.json.JSONArray;

import java.util.List;

/** What a card is handed while the page is parsed: a list card parses its cells into child cards through it. */
public interface ComponentCallback<T> {
    List<T> parseChildren(JSONArray array, T parent);
}
