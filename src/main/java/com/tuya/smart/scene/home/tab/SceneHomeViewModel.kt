package com.tuya.smart.scene.home.tab

import androidx.lifecycle.ViewModel
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.scene.bean.CommunitySceneBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current house's scenes for the scene pages: loaded when the page opens and on each refresh, with whether a
 * load is running.
 */
class SceneHomeViewModel : ViewModel() {
    private val refreshing = MutableStateFlow(false)
    private val scenes = MutableStateFlow<List<CommunitySceneBean>>(emptyList())
    private val errors = MutableStateFlow<String?>(null)

    fun getRefreshFlow(): Flow<Boolean> = refreshing

    fun getScenesFlow(): StateFlow<List<CommunitySceneBean>> = scenes

    /** The cloud's message of the last failed load or switch, null after a good one. */
    fun getErrorFlow(): StateFlow<String?> = errors

    fun onHostCreate() {
        refresh()
    }

    fun onHostDestroy() {
        TuyaCommunitySDK.getCommunitySceneManager().onDestroy()
    }

    fun currentHomeId(): Long =
        (ServiceRouter.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?)?.currentHomeId ?: 0L

    fun refresh() {
        refreshing.value = true
        TuyaCommunitySDK.getCommunitySceneManager().getSceneList(currentHomeId(),
            object : ITuyaCommunityResultCallback<List<CommunitySceneBean>> {
                override fun onSuccess(result: List<CommunitySceneBean>?) {
                    scenes.value = result ?: emptyList()
                    errors.value = null
                    refreshing.value = false
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    errors.value = errorMessage
                    refreshing.value = false
                }
            })
    }

    /** Switches an automation on or off, then loads the scenes again. */
    fun setSceneEnabled(scene: CommunitySceneBean, enabled: Boolean) {
        val callback = object : ITuyaCommunityCallback {
            override fun onSuccess() {
                refresh()
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                errors.value = errorMessage
            }
        }
        val instance = TuyaCommunitySDK.newCommunitySceneInstance(scene.id)
        if (enabled) instance.enableScene(callback) else instance.disableScene(callback)
    }

    /** The cloud gives the quick, manual and automation scenes in one list: each of these loads it again. */
    fun fetchQuickSceneList() = refresh()

    fun fetchManualSceneList() = refresh()

    fun fetchAutomationSceneList() = refresh()
}
