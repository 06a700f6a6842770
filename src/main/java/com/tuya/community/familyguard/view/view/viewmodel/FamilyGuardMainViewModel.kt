/*
 * Loads the family guard members of the current house and shows them on a screen, which also opens
 * the add and detail screens. loadMembers asks the guard service for the members and keeps the raw
 * list in members. It then posts a state to result: first Loading, then Success with the converted
 * GuardInfo items, or Error. openAddMember and openMemberDetail pass the current house's
 * community and room ids to the screens they start, using request codes 100 and 200.
 */
package com.tuya.community.familyguard.view.view.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.family.api.AbsCommunityFamilyService
import com.tuya.community.familyguard.data.FamilyGuardRepository
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.familyguard.view.view.activity.FamilyGuardAddMemberActivity
import com.tuya.community.familyguard.view.view.activity.FamilyGuardDetailActivity
import com.tuya.smart.api.service.ServiceRouter
import unnamed.BundleKeys
import unnamed.FamilyGuardService
import unnamed.GuardInfo
import unnamed.GuardMemberConverter
import unnamed.GuardMembersQuery

class FamilyGuardMainViewModel(application: Application) : CommunityBaseViewModel(application) {
    private val guardRepository = FamilyGuardService(FamilyGuardRepository())
    private val memberConverter = GuardMemberConverter()
    /**
     * This service can be null, and every use checks for it, so without it no load happens and no
     * detail screen opens.
     */
    private val familyService = ServiceRouter.getInstance().findService(AbsCommunityFamilyService::class.java.name) as AbsCommunityFamilyService?

    private val result = MutableLiveData<UiState<ArrayList<GuardInfo>>>()
    fun getResult(): MutableLiveData<UiState<ArrayList<GuardInfo>>> {
        return result
    }

    /**
     * openMemberDetail reads this list by the position it is given, so the list must hold the
     * members of the last successful load.
     */
    private val members: MutableList<GuardMember> = mutableListOf()

    fun openAddMember(v: View) {
        val intent = Intent(v.context, FamilyGuardAddMemberActivity::class.java)
        // With no current house, the add screen still opens, only without the community and room
        // extras.
        familyService?.getCurrentHouse()?.let { tuyaCommunityHouseBean ->
            intent.putExtra(BundleKeys.communityIdKey(), tuyaCommunityHouseBean.communityId)
            intent.putExtra(BundleKeys.roomIdKey(), tuyaCommunityHouseBean.roomId)
        }
        // startActivityForResult needs an Activity, so from any other context nothing is started.
        if (v.context is Activity) {
            (v.context as Activity).startActivityForResult(intent, 100)
        }
    }

    fun openMemberDetail(v: View, pos: Int) {
        // With 3 members loaded, positions 0 to 2 open a detail screen, while position 3 or an
        // empty list does nothing.
        if (members.isNotEmpty() && members.size > pos) {
            // Unlike openAddMember, having no current house here means no screen opens at all.
            familyService?.getCurrentHouse()?.let { tuyaCommunityHouseBean ->
                val intent = Intent(v.context, FamilyGuardDetailActivity::class.java)
                intent.putExtra("data_guard_member", members[pos])
                intent.putExtra(BundleKeys.communityIdKey(), tuyaCommunityHouseBean.communityId)
                intent.putExtra(BundleKeys.roomIdKey(), tuyaCommunityHouseBean.roomId)
                if (v.context is Activity) {
                    (v.context as Activity).startActivityForResult(intent, 200)
                }
            }
        }
    }

    fun reload() {
        loadMembers()
    }

    fun loadMembers() {
        familyService?.getCurrentHouse()?.let {
            // Loading is posted only when a house exists, so with no house result keeps its last
            // state.
            result.value = UiState.Loading()
            guardRepository.loadGuardMembers(
                GuardMembersQuery(it.communityId, "${it.roomId}"),
                object : ICommunityFamilyGuardResultCallback<List<GuardMember>> {
                    override fun onSuccess(data: List<GuardMember>) {
                        // The list is cleared first so that a reload replaces the cached members
                        // instead of adding to them.
                        members.clear()
                        members.addAll(data)
                        result.value = UiState.Success(memberConverter.convertList(members))
                    }

                    override fun onFailure(errorCode: String, errorMsg: String?) {
                        // On failure, members keeps the previous load's data and only the message
                        // is posted.
                        result.value = UiState.Error(errorMsg)
                    }
                }
            )
        }
    }

    companion object
}
