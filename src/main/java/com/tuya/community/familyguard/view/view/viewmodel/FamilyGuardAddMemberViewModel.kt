/*
 * Runs a screen that either adds a house member to family guard or edits an existing guard entry,
 * and publishes everything the screen shows through LiveData. initFromIntent must run first: it
 * reads the community and house ids and picks the mode from the "guard_member" extra. In add mode,
 * loadHouseMembers fetches members, opens the management service's single-choice picker, then
 * loads that member's share configuration and re-evaluates the submit button. submit and
 * startGuard send their requests through familyGuardService and report progress and outcome in
 * uiStateLiveData, whose success value tells which call finished.
 */
package com.tuya.community.familyguard.view.view.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.family.api.AbsCommunityFamilyService
import com.tuya.community.familyguard.data.FamilyGuardDataSource
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.GuardSettings
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardCallback
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.familyguard.view.R
import com.tuya.community.familymanagement.api.AbsCommunityFamilyManagementService
import com.tuya.community.familymanagement.api.chooseMember.ChooseFamilyMemberParams
import com.tuya.community.management.domain.HouseMember
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import unnamed.AddMemberRequest
import unnamed.BundleKeys
import unnamed.FamilyGuardService
import unnamed.GuardConfigRequest
import unnamed.GuardInfo
import unnamed.GuardMemberConverter
import unnamed.GuardQuery
import unnamed.GuardUpdateRequest
import unnamed.MemberListQuery

class FamilyGuardAddMemberViewModel(application: Application) :
    CommunityBaseViewModel(application) {

    /**
     * Every network request on this screen goes through this one service instance, backed by its
     * own new data source.
     */
    private val familyGuardService = FamilyGuardService(FamilyGuardDataSource())
    private val guardMemberConverter = GuardMemberConverter()
    /**
     * Resolved on first use of managementService, not at construction; callers treat the result as
     * nullable and skip the picker when it is absent.
     */
    private val managementServiceLazy = lazy {
        return@lazy MicroServiceManager.getInstance().findServiceByInterface<AbsCommunityFamilyManagementService>(AbsCommunityFamilyManagementService::class.java.name)
    }
    private val familyServiceLazy = lazy {
        return@lazy MicroServiceManager.getInstance().findServiceByInterface<AbsCommunityFamilyService>(AbsCommunityFamilyService::class.java.name)
    }

    /**
     * Non-null means edit mode; it is assigned only in initFromIntent and decides which branch
     * submit takes.
     */
    private var guardMember: GuardMember? = null
    private var communityId: String? = null
    private var houseId: String? = null

    /**
     * True hides or blocks sharing; loadShareConfig sets it and tipTextLiveData carries the
     * matching explanation.
     */
    private val shareBlockedLiveData = MutableLiveData<Boolean>(false)
    private val tipTextLiveData = MutableLiveData<String>()
    private val submitEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * The Success payload tells the observer which call finished: 0 for adding a member, 1 for
     * updating a guard, 2 for startGuard.
     */
    private val uiStateLiveData = MutableLiveData<UiState<Int>>()
    private val isGuardOpenLiveData = MutableLiveData<Boolean>(false)
    private val isShareOpenLiveData = MutableLiveData<Boolean>(false)
    private val titleLiveData = MutableLiveData<String>()
    private val saveTextLiveData = MutableLiveData<String>()
    private val isAddModeLiveData = MutableLiveData<Boolean>()
    private val guardInfoLiveData = MutableLiveData<GuardInfo>()
    private val hasSelectedMemberLiveData = MutableLiveData<Boolean>()
    /**
     * In add mode this holds the member chosen in the picker; submit reads its roomUserId.
     */
    private val selectedHouseMemberLiveData = MutableLiveData<HouseMember>()

    private val familyService: AbsCommunityFamilyService?
        get() = familyServiceLazy.value

    private val managementService: AbsCommunityFamilyManagementService?
        get() = managementServiceLazy.value

    fun getSelectedHouseMember(): MutableLiveData<HouseMember> = selectedHouseMemberLiveData

    /**
     * Both ids read here are required by submit, startGuard and loadShareConfig, which return
     * early while they are null or empty.
     */
    fun initFromIntent(intent: Intent) {
        guardMember = intent.getParcelableExtra("guard_member")
        communityId = intent.getStringExtra(BundleKeys.communityId())
        houseId = intent.getStringExtra(BundleKeys.houseId())
        val member = guardMember
        if (member != null) {
            // In edit mode the switches start from the converted entry's current guard and share
            // flags, not from the false defaults.
            val info = guardMemberConverter.convert(member)
            guardInfoLiveData.value = info
            isGuardOpenLiveData.value = info.isGuardOpen
            isShareOpenLiveData.value = info.isShareOpen
            isAddModeLiveData.value = false
            titleLiveData.value = MicroContext.getApplication().getString(R.string.ty_community_family_guard_settings)
            saveTextLiveData.value = MicroContext.getApplication().getString(R.string.ty_community_family_guard_save)
            hasSelectedMemberLiveData.value = true
            // The guarded user's share configuration is fetched right away so the share block and
            // tip are correct when the screen opens.
            loadShareConfig(member.guardedUserId)
        } else {
            // Add mode leaves both switches false and submitEnabled unset until a switch changes
            // or a member is picked.
            isAddModeLiveData.value = true
            titleLiveData.value = MicroContext.getApplication().getString(R.string.ty_community_family_guard_add_member)
            saveTextLiveData.value = MicroContext.getApplication().getString(R.string.ty_community_family_guard_start)
        }
    }

    fun getShareBlocked(): MutableLiveData<Boolean> = shareBlockedLiveData
    fun getTipText(): MutableLiveData<String> = tipTextLiveData
    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabledLiveData
    fun getUiState(): MutableLiveData<UiState<Int>> = uiStateLiveData
    fun isGuardOpen(): MutableLiveData<Boolean> = isGuardOpenLiveData
    fun isShareOpen(): MutableLiveData<Boolean> = isShareOpenLiveData
    fun getTitle(): MutableLiveData<String> = titleLiveData
    fun getSaveText(): MutableLiveData<String> = saveTextLiveData
    fun isAddMode(): MutableLiveData<Boolean> = isAddModeLiveData
    fun getGuardInfo(): MutableLiveData<GuardInfo> = guardInfoLiveData
    fun getHasSelectedMember(): MutableLiveData<Boolean> = hasSelectedMemberLiveData

    /**
     * Each switch change re-evaluates the submit button, so the button follows the latest pair of
     * values.
     */
    fun setGuardOpen(open: Boolean) {
        isGuardOpenLiveData.value = open
        updateSubmitEnabled()
    }

    fun setShareOpen(open: Boolean) {
        isShareOpenLiveData.value = open
        updateSubmitEnabled()
    }

    // Submitting needs a member and at least one of the two options switched on.
    fun updateSubmitEnabled() {
        // For example, in add mode with a picked member, guard off and share on, this gives true;
        // with no member picked it gives false whatever the switches say.
        val selected = guardMember != null || selectedHouseMemberLiveData.value != null
        submitEnabledLiveData.value = selected &&
            (isGuardOpenLiveData.value == true || isShareOpenLiveData.value == true)
    }

    /**
     * Members are only loaded when the app's current house belongs to the community this screen
     * was opened for; otherwise the tap does nothing.
     */
    fun loadHouseMembers(view: View) {
        val service = familyService
        val info: TuyaCommunityHouseBean? = service?.getCurrentHouseInfoBean()
        if (info == null || communityId != info.getCommunityId()) {
            return
        }
        // The query is built from the current house's community and room ids, not from houseId.
        val query = MemberListQuery(info.getCommunityId(), info.getRoomId())
        familyGuardService.loadHouseMembers(query, object :
            ICommunityFamilyGuardResultCallback<List<HouseMember>> {
            override fun onSuccess(data: List<HouseMember>) {
                // An empty list shows a toast and no picker opens.
                if (data.isEmpty()) {
                    showNormalToast(MicroContext.getApplication().getString(R.string.ty_community_family_guard_choose_member_empty))
                } else {
                    showMembers(view, data)
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String?) {
                // A failure without a message shows nothing.
                errorMsg?.let { showNormalToast(it) }
            }
        })
    }

    private fun showMembers(view: View, data: List<HouseMember>) {
        val config = ChooseFamilyMemberParams.Builder.create()
            .title(MicroContext.getApplication().getString(R.string.ty_community_family_guard_choose_member))
            .singleChoice(true)
        // The earlier choice is passed in so the picker opens with it already selected.
        if (selectedHouseMemberLiveData.value != null) {
            config.selectedIds(mutableListOf(selectedHouseMemberLiveData.value?.roomUserId))
        }
        // If the management service cannot be found, no picker appears and nothing changes.
        managementService?.let {
            it.chooseFamilyMember(view.context, config.build(), data) { members ->
                if (members.size > 0) {
                    selectedHouseMemberLiveData.value = members[0]
                    hasSelectedMemberLiveData.value = true
                }
                // Runs even when nothing new was picked, so the share configuration is fetched
                // again for whichever member is still selected.
                selectedHouseMemberLiveData.value?.roomUserId?.let { userId ->
                    loadShareConfig(userId)
                }
                updateSubmitEnabled()
            }
        }
    }

    /**
     * The device-support check is made first. If the device is unsupported and sharing is also
     * off, the user sees only the device tip.
     */
    fun loadShareConfig(roomUserId: String) {
        if (communityId.isNullOrEmpty()) {
            return
        }
        val request = GuardConfigRequest(communityId!!, roomUserId)
        familyGuardService.loadGuardSummary(request, object :
            ICommunityFamilyGuardResultCallback<GuardSettings> {
            override fun onSuccess(settings: GuardSettings) {
                if (!settings.isDeviceSupported) {
                    shareBlockedLiveData.value = true
                    tipTextLiveData.value = MicroContext.getApplication().resources
                        .getString(R.string.ty_community_family_guard_device_not_support)
                } else if (!settings.isShareOpened) {
                    shareBlockedLiveData.value = true
                    tipTextLiveData.value = MicroContext.getApplication().resources
                        .getString(R.string.ty_community_family_guard_need_open_share)
                } else {
                    // The tip text is not cleared here, so the observer should rely on the blocked
                    // flag to hide it.
                    shareBlockedLiveData.value = false
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String?) {
                // A failure is only logged, so the blocked flag and tip keep their earlier values.
                L.e("FamilyGuardAddMemberViewModel", "[getFamilyGuardConfig] $errorMsg")
            }
        })
    }

    fun confirmCancelGuard(view: View) {
        // The guarded user's name fills the placeholder in the cancel-tip string.
        val tip = String.format(
            MicroContext.getApplication().getString(R.string.ty_community_family_guard_cancel_tip),
            guardMember?.guardedUserName
        )
        FamilyDialogUtils.showConfirmAndCancelDialog(
            view.context,
            tip,
            "",
            MicroContext.getApplication().getString(R.string.ty_community_family_guard_cancel),
            MicroContext.getApplication().getString(R.string.ty_cancel),
            object : BooleanConfirmAndCancelListener {
                // Confirming starts the startGuard request. Both handlers return true.
                override fun onConfirm(obj: Any?): Boolean {
                    startGuard()
                    return true
                }

                override fun onCancel(obj: Any?): Boolean {
                    return true
                }
            }
        )
    }

    /**
     * Needs both ids from the intent. Guard fields missing in add mode are sent as empty strings,
     * and a successful call reports Success(2).
     */
    fun startGuard() {
        val id = communityId
        val houseId = houseId
        if (id.isNullOrEmpty() || houseId.isNullOrEmpty()) {
            return
        }
        val query = GuardQuery(
            id,
            houseId,
            guardMember?.guardConfigId ?: "",
            guardMember?.guardedUserId ?: "",
            guardMember?.guardedHouseholderId ?: ""
        )
        // Loading is set before the call so the observer can show progress until a callback
        // replaces it.
        uiStateLiveData.value = UiState.Loading()
        familyGuardService.fetchGuardDetail(query, object : ICommunityFamilyGuardCallback {
            override fun onSuccess() {
                uiStateLiveData.value = UiState.Success(2)
            }

            override fun onFailure(errorCode: String, errorMsg: String?) {
                uiStateLiveData.value = UiState.Error(errorMsg)
            }
        })
    }

    /**
     * Chooses the update path when an existing guard entry was opened, and the add path otherwise;
     * when either id is missing it returns without changing the UI state.
     */
    fun submit(view: View) {
        if (communityId.isNullOrEmpty() || houseId.isNullOrEmpty()) {
            return
        }
        val state = guardMember
        if (state != null) {
            uiStateLiveData.value = UiState.Loading()
            // Sends the current switch values; a switch that was never set counts as false.
            val request = GuardUpdateRequest(
                communityId!!,
                houseId!!,
                state.guardedUserId,
                state.guardedHouseholderId,
                state.guardConfigId,
                isGuardOpenLiveData.value ?: false,
                isShareOpenLiveData.value ?: false
            )
            familyGuardService.updateGuard(request, object : ICommunityFamilyGuardCallback {
                override fun onSuccess() {
                    uiStateLiveData.value = UiState.Success(1)
                }

                override fun onFailure(errorCode: String, errorMsg: String?) {
                    uiStateLiveData.value = UiState.Error(errorMsg)
                }
            })
            // Returning here keeps the add request from being sent for an existing entry.
            return
        }
        uiStateLiveData.value = UiState.Loading()
        // The add request identifies the picked member by roomUserId and reports Success(0) when
        // it succeeds.
        selectedHouseMemberLiveData.value?.let { member ->
            val request = AddMemberRequest(
                communityId!!,
                houseId!!,
                member.roomUserId,
                isGuardOpenLiveData.value ?: false,
                isShareOpenLiveData.value ?: false
            )
            familyGuardService.submitGuardRequest(request, object : ICommunityFamilyGuardCallback {
                override fun onSuccess() {
                    uiStateLiveData.value = UiState.Success(0)
                }

                override fun onFailure(errorCode: String, errorMsg: String?) {
                    uiStateLiveData.value = UiState.Error(errorMsg)
                }
            })
        }
    }

    companion object
}
