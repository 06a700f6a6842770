package com.tuya.community.family.management.view.view;

import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

import unnamed.FamilyMemberItem;
import unnamed.MemberRole;

/**
 * The add-member form's callbacks. Load errors and submit errors come back separately.
 */
public interface IHouseHoldAddView extends IView {

    void showMemberTypes(List<FamilyMemberItem> datas);

    void showError(String code, String msg);

    /**
     * The default role decides whether the form presets a role.
     */
    void showRoleOptions(List<LinearRadioGroupView.RadioItem<Integer>> datas, MemberRole defaultRole);

    void onAddSuccess(String addMemberId);

    void showSubmitError(String code, String msg);

    /**
     * The time is epoch milliseconds. The position is the member type's row in the list.
     */
    void onMemberSelected(FamilyMemberItem person, long time, int position);
}
