/*
 * Pairs a list of family members with an integer security type so both can be passed around as one
 * value. Both fields are set in the constructor and can be replaced later through the setters.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.List;

/**
 * <p>
 * 打包家庭成员数据
 * </p>
 */

public class CommunitySecurityMemberWrapBean {
    private List<FamilyMemberBean> mMembers;
    private int securityType;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getmMembers.
     */
    public CommunitySecurityMemberWrapBean(List<FamilyMemberBean> mMembers, int securityType) {
        this.mMembers = mMembers;
        this.securityType = securityType;
    }

    public List<FamilyMemberBean> getmMembers() {
        return mMembers;
    }

    public void setmMembers(List<FamilyMemberBean> mMembers) {
        this.mMembers = mMembers;
    }

    public int getSecurityType() {
        return securityType;
    }

    public void setSecurityType(int securityType) {
        this.securityType = securityType;
    }
}
