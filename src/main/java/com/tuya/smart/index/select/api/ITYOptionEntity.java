package com.tuya.smart.index.select.api;

/**
 * 可选择的选项
 */
public interface ITYOptionEntity {
}
