/*
 * The member detail screen's callbacks. These cover member info, which carries the member being
 * managed, the acting member and whether the acting member owns the house, plus role choices,
 * removal, loading, approval and closing the screen.
 */
package com.tuya.community.family.management.view.view;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

import unnamed.HouseMemberInfo;
import unnamed.MemberRole;

/**
 * @description: 房屋成员信息详情
 */

public interface IHouseMemberDetailView extends IView {

    void showMemberInfo(HouseMemberInfo memberInfo, HouseMember toManagemember, HouseMember operateMember, boolean isHouseOwner);

    void showHouseMember(House house, HouseMember member);

    void showMember(HouseMember member);

    void showRoleOptions(List<MemberRole> memberRole, HouseMember member);

    void removeMember(HouseMember member);

    void showLoading();

    /** The member's move-in has been approved. */
    void showAuditPassed();

    void finishActivity();

}
