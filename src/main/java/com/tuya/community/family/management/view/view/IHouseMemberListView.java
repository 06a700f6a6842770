package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

import unnamed.HouseMemberInfo;

/**
 * @description: 房屋成员列表
 */

public interface IHouseMemberListView extends IView {

    void showLoading();
    void showMemberList(List<HouseMemberInfo> houseMemberInfo);

    void showMessage(String message);

    void showMemberArgs(Bundle bundle);

    void showHouseMember(House house, HouseMember member);

    /**
     * success tells the screen whether the action on item went through.
     */
    void showMemberState(HouseMember item, boolean success);

    void showTitle(String title);

    void showError(String errorCode, String error);

    /**
     * position ties the action to a row in the shown list, and member to its data.
     */
    void showMemberAction(String title, String message, int position, HouseMember member);

    void showMemberCount(int count);

    /**
     * message is the text to show when the list has no members.
     */
    void showEmpty(String message);

    /** The member list has changed on the cloud. */
    void onMemberListChanged();

}
