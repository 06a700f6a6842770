package com.tuya.smart.index.select.api;

/**
 * 选择控制类
 */
public interface ITYIndexSelectModel {

    /**
     * 选择当前项
     */
    void selectOption(int position, ITYOptionEntity optionEntity);

    /**
     * 清空所有选择的选项
     */
    void clearSelection();
}
