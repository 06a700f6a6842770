package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;

/** The data points of a mesh device's report, its values read in their order. */
public class ParserOptions extends DefaultDpsParser {

    @Override
    public Object getKeyValue(String data) {
        return JSONObject.parseObject(data, new MapTypeReference5(this));
    }
}
