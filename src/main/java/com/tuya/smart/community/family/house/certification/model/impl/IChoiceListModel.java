package com.tuya.smart.community.family.house.certification.model.impl;

/**
 * Loads the next level of choices under a parent id.
 */
public interface IChoiceListModel {

    /**
     * 通过上级 id 获取下级列表。
     * @param id 上级 id
     */
    void loadChoices(String id);
}
