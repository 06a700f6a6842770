package com.tuya.smart.common;

/**
 * Java标识接口（marker interface），本身不包含任何属性或方法。
 */
public interface MarkerInterface8 {
}
