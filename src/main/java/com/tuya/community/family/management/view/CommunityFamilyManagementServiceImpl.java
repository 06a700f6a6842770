/*
 * Builds an AlertDialog from a house's members and reports the chosen ones to the callback. Each
 * row shows the member's nick name, and a row starts checked when that member's room user id is
 * among params' selected ids. In single-choice mode a tap closes the dialog and reports that one
 * member. In multi-choice mode every check change is recorded, and OK reports the members still
 * checked. The callback runs only from these two handlers, so closing the dialog in any other way
 * reports nothing.
 */
package com.tuya.community.family.management.view;

import android.app.AlertDialog;
import android.content.Context;

import com.tuya.community.familymanagement.api.AbsCommunityFamilyManagementService;
import com.tuya.community.familymanagement.api.chooseMember.ChooseFamilyMemberParams;
import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Chooses members of a house in a dialog listing them by name: one with a tap, or several and OK. */
public class CommunityFamilyManagementServiceImpl extends AbsCommunityFamilyManagementService {

    @Override
    public void chooseFamilyMember(Context context, ChooseFamilyMemberParams params, List<HouseMember> members,
                                   ChooseFamilyMemberCallback callback) {
        // names and chosen run parallel to members by index, so the row index "which" that the
        // listeners get picks the member straight from members.
        String[] names = new String[members.size()];
        boolean[] chosen = new boolean[members.size()];
        // -1 tells the single-choice list to preselect no row. The loop sets it to the first
        // selected member only: if members 2 and 4 are selected, it becomes 2 at i=2 and then
        // stays 2, because checked < 0 no longer holds.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = members.get(i).getNickName();
            chosen[i] = params.getSelectedIds().contains(members.get(i).getRoomUserId());
            checked = chosen[i] && checked < 0 ? i : checked;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(params.getTitle());
        if (params.isSingleChoice()) {
            builder.setSingleChoiceItems(names, checked, (dialog, which) -> {
                dialog.dismiss();
                callback.onChosen(Collections.singletonList(members.get(which)));
            });
        } else {
            // The listener writes into chosen, the same array the dialog got as its starting
            // states, so at OK it holds the latest state of every row.
            builder.setMultiChoiceItems(names, chosen, (dialog, which, isChecked) -> chosen[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // The result follows the members' list order, not the order of taps; with
                        // nothing checked the callback gets an empty list.
                        List<HouseMember> result = new ArrayList<>();
                        for (int i = 0; i < chosen.length; i++) {
                            if (chosen[i]) {
                                result.add(members.get(i));
                            }
                        }
                        callback.onChosen(result);
                    });
        }
        builder.show();
    }
}
