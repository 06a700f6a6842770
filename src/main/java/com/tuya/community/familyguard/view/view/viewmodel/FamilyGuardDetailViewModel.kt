package com.tuya.community.familyguard.view.view.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.DataResult
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.familyguard.data.FamilyGuardRepository
import com.tuya.community.familyguard.domain.GuardDetail
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.callback.ICommunityFamilyGuardResultCallback
import com.tuya.community.familyguard.view.view.activity.FamilyGuardAddMemberActivity
import unnamed.BundleKeys
import unnamed.FamilyGuardService
import unnamed.GuardInfo
import unnamed.GuardMemberConverter
import unnamed.GuardMemberQuery
import unnamed.GuardStatusQuery
import unnamed.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A guarded member's page: who they are (from the list's intent, or asked of the cloud when a push
 * opens the page with the guard's id) and the guard's notices, newest first, a page at a time.
 */
class FamilyGuardDetailViewModel(application: Application) : CommunityBaseViewModel(application) {
    private val guardService = FamilyGuardService(FamilyGuardRepository())
    private val converter = GuardMemberConverter()
    private val viewState = MutableLiveData<UiState<DataResult<ArrayList<ListItem>>>>()
    private val familyRoute = MutableLiveData<GuardInfo>()
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private var guardMember: GuardMember? = null
    private var communityId: String? = null
    private var roomId: String? = null
    private var guardConfigId: String? = null

    /** Whether a page of notices is on its way; the screen sets it from the load's state. */
    var isLoading = false
        @JvmName("setPageLoading") set(value) {
            field = value
            setLoading(value)
        }

    fun getViewState(): MutableLiveData<UiState<DataResult<ArrayList<ListItem>>>> = viewState

    fun getFamilyRoute(): MutableLiveData<GuardInfo> = familyRoute

    fun initIntentData(intent: Intent) {
        communityId = intent.getStringExtra(BundleKeys.communityIdKey())
        roomId = intent.getStringExtra(BundleKeys.roomIdKey())
        guardMember = intent.getParcelableExtra("data_guard_member")
        guardConfigId = guardMember?.guardConfigId ?: intent.getStringExtra("data_guard_config_id")
        guardMember?.let { familyRoute.value = converter.convert(it) }
        getFamilyGuard()
    }

    /** Loads the member and the first page of notices again (after the guard was changed, say). */
    fun getFamilyGuard() {
        val id = communityId ?: return
        val configId = guardConfigId ?: return
        guardService.loadGuardMember(GuardMemberQuery(id, configId), object : ICommunityFamilyGuardResultCallback<GuardMember> {
            override fun onSuccess(data: GuardMember) {
                guardMember = data
                familyRoute.value = converter.convert(data)
            }

            override fun onFailure(errorCode: String, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
        getHistoryData(null)
    }

    /** Loads the page of notices after the one keyed lastKey; null loads the first. */
    fun getHistoryData(lastKey: String?) {
        val id = communityId ?: return
        val configId = guardConfigId ?: return
        if (isLoading) {
            return
        }
        viewState.value = UiState.Loading()
        guardService.loadGuardStatus(GuardStatusQuery(id, configId, lastKey, PAGE_SIZE), object : ICommunityFamilyGuardResultCallback<GuardDetail> {
            override fun onSuccess(data: GuardDetail) {
                val items = ArrayList(data.records.map { ListItem(it.guardRecordId, timeFormat.format(Date(it.createTime)), it.message) })
                // the screen reads the third value as whether more pages follow
                viewState.value = UiState.Success(DataResult(items, lastKey != null, data.hasMore, 0, PAGE_SIZE, data.total))
            }

            override fun onFailure(errorCode: String, errorMsg: String?) {
                viewState.value = UiState.Error(errorMsg)
            }
        })
    }

    /** Opens the guard's settings, where it is changed or cancelled. */
    fun openSettings(view: View) {
        val member = guardMember ?: return
        val intent = Intent(view.context, FamilyGuardAddMemberActivity::class.java)
        intent.putExtra("guard_member", member)
        intent.putExtra(BundleKeys.communityIdKey(), communityId)
        intent.putExtra(BundleKeys.roomIdKey(), roomId ?: member.roomId)
        (view.context as? Activity)?.startActivityForResult(intent, 101)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
