/*
 * The member list screen's callbacks. The abstract methods are what an implementation writes. Two
 * groups of default methods forward other names onto them: one group for the member list page and
 * one for the presenter. Several names reach the same method; for example, showErrorMessage and
 * showNoPermissionAlert both end in showMessage(String).
 */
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

    void showMemberState(HouseMember item, boolean success);

    void showTitle(String title);

    void showError(String errorCode, String error);

    void showMemberAction(String title, String message, int position, HouseMember member);

    void showMemberCount(int count);

    void showEmpty(String message);

    /** The member list has changed on the cloud. */
    void onMemberListChanged();

    // The names the member list page (a tab of the member screen) answers by; the member screen takes them under the names above.

    default void showMembers(List<HouseMemberInfo> members) {
        showMemberList(members);
    }

    default void showErrorMessage(String message) {
        showMessage(message);
    }

    default void showInfoMessage(String message) {
        showTitle(message);
    }

    /**
     * This overload of showMessage takes two strings and forwards to showError, so it never
     * reaches the one-argument showMessage.
     */
    default void showMessage(String title, String message) {
        showError(title, message);
    }

    default void showWarning(String message) {
        showEmpty(message);
    }

    default void showRemoveMemberDialog(String title, String content, int status, HouseMember member) {
        showMemberAction(title, content, status, member);
    }

    default void showRejectDialog(House house, HouseMember member) {
        showHouseMember(house, member);
    }

    /**
     * IHouseMemberDetailView declares showAuditPassed as abstract. A class implementing both
     * interfaces must therefore override it, because Java does not let a default settle that
     * conflict.
     */
    default void showAuditPassed() {
        onMemberListChanged();
    }

    /**
     * The item position is passed as the argument to showMemberCount.
     */
    default void scheduleRefresh(int itemPosition) {
        showMemberCount(itemPosition);
    }

    default void openDetail(Bundle data) {
        showMemberArgs(data);
    }

    default void onMemberUpdated(HouseMember member, boolean success) {
        showMemberState(member, success);
    }

    // The names the member list presenter calls.

    default void updateMemberList(List<HouseMemberInfo> members) {
        showMemberList(members);
    }

    default void showNoPermissionAlert(String message) {
        showMessage(message);
    }

    default void showPendingAlert(String title) {
        showTitle(title);
    }

    default void showSelfDeleteAlert(String title, String message) {
        showError(title, message);
    }

    default void showOwnerAlert(String message) {
        showEmpty(message);
    }

    default void showConfirmDialog(String title, String content, int status, HouseMember member) {
        showMemberAction(title, content, status, member);
    }

    default void showMemberEditor(House house, HouseMember member) {
        showHouseMember(house, member);
    }

    /** The member's audit passed (the pass button moves the member in). */
    default void onMemberMovedOut() {
        // Like showAuditPassed, this ends in onMemberListChanged.
        onMemberListChanged();
    }

    default void closeItemMenu(int itemPosition) {
        showMemberCount(itemPosition);
    }

    default void openMemberDetail(Bundle data) {
        showMemberArgs(data);
    }

    /**
     * This overload differs from the abstract showMemberInfo in IHouseMemberDetailView by its
     * parameters, and it forwards to showMemberState.
     */
    default void showMemberInfo(HouseMember member, boolean success) {
        showMemberState(member, success);
    }

}
