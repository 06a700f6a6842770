package com.tuya.community.familymanagement.api;

import android.content.Context;

import com.tuya.community.familymanagement.api.chooseMember.ChooseFamilyMemberParams;
import com.tuya.community.management.domain.HouseMember;

import java.util.List;

import unnamed.BaseService;

/** What the houses and members part offers other parts: choosing members of a house. */
public abstract class AbsCommunityFamilyManagementService extends BaseService {

    /** Told which members were chosen. */
    public interface ChooseFamilyMemberCallback {
        void onChosen(List<HouseMember> members);
    }

    /** Lets the resident choose among the members given, as the params say (title, one or several, chosen already). */
    public abstract void chooseFamilyMember(Context context, ChooseFamilyMemberParams params, List<HouseMember> members,
                                            ChooseFamilyMemberCallback callback);
}
