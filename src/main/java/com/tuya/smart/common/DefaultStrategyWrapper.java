/*
 * Subclass whose convertParams passes every argument straight to DefaultStrategy, so its results
 * are identical; it adds its own static instance2 field.
 */
package com.tuya.smart.common;

import java.util.Map;

public class DefaultStrategyWrapper extends DefaultStrategy {

    public static volatile DefaultStrategyWrapper instance2;

    @Override
    public Map<String, Object> convertParams(String dpId, Object originValue, String strategyValue) {
        return super.convertParams(dpId, originValue, strategyValue);
    }

}
