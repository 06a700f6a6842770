/*
 * Type token that lets fastjson parse JSON into a map from string keys to SceneBean values.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.Map;

public class SceneMapTypeReference extends TypeReference<Map<String, SceneBean>> {
    public SceneMapTypeReference(BusinessRequest2 request) {
    }
}
