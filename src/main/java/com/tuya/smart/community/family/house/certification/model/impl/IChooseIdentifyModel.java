package com.tuya.smart.community.family.house.certification.model.impl;

/**
 * Loads member types for a house and submits the chosen identity for that same house.
 */
public interface IChooseIdentifyModel {

    /**
     * 加载所有成员类型
     * @param houseId 成员所属的房子
     */
    void queryMemberTypes(String houseId);

    /**
     * 提交房子信息和身份信息
     * @param houseId 成员所属的房子 id
     * @param realName 成员名字
     * @param mobile 成员的手机 id
     * @param memberType 成员的类型
     */
    void submitIdentify(String houseId, String realName, String mobile, String memberType);
}
