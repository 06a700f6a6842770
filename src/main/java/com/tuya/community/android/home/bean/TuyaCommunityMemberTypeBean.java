/*
 * Holds one member type entry. fastjson JSONField names map the JSON keys dictTypeCode, dictId,
 * dictType and dictName onto memberTypeCode, memberTypeId, memberType and memberTypeName. The
 * createTime, select and order fields keep their own names as keys. Plain getters and setters
 * only, with no logic.
 */
package com.tuya.community.android.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TuyaCommunityMemberTypeBean {


    /**
     * Kept as a String, so no date parsing happens here.
     */
    private String createTime;
    /**
     * dictTypeCode
     */
    @JSONField(name = "dictTypeCode")
    private String memberTypeCode;
    /**
     * dictId
     */
    @JSONField(name = "dictId")
    private String memberTypeId;
    /**
     * dictType
     */
    @JSONField(name = "dictType")
    private int memberType;
    /**
     * dictName
     */
    @JSONField(name = "dictName")
    private String memberTypeName;
    /**
     * selected
     */
    private boolean select;
    /**
     * order
     */
    private int order;

    /**
     * This value is read from the JSON key dictTypeCode.
     */
    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    /**
     * The getter is isSelect, so bean-based mapping sees the property as select. It defaults to
     * false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeId() {
        return memberTypeId;
    }

    /**
     * An int from the JSON key dictType; it stays 0 when that key is absent.
     */
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
