package com.tuya.community.smarthome.scene.ui.community.widget

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.scene.bean.CommunitySceneBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.smarthome.R
import com.tuya.smart.api.MicroContext
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.RouteRequest
import unnamed.Router
import unnamed.ToastUtils
import kotlin.coroutines.resume

/**
 * The scene shortcuts of the smart-home tab: the current house's tap-to-run scenes, then one that opens all of
 * them; running a scene, whose result comes back as an action for the page to show.
 */
class CommunitySceneWidgetViewModel : ViewModel() {
    internal val sceneRepository = SceneRepository()
    private val refreshes = MutableStateFlow(0L)
    private val widgets = MutableStateFlow<List<CommunitySceneWidgetUIModel>?>(null)
    private val actions = MutableSharedFlow<SceneAction>(extraBufferCapacity = 8)
    private val added = mutableListOf<CommunitySceneWidgetUIModel>()

    /** Something the page does for the shortcuts, with its activity. */
    fun interface SceneAction {
        fun execute(activity: Activity, fragmentManager: FragmentManager)
    }

    /** The house's scenes as the cloud gives them, once per ask. */
    internal class SceneRepository {
        fun observeScenes(homeId: Long): Flow<List<CommunitySceneBean>> = flow {
            emit(suspendCancellableCoroutine { continuation ->
                TuyaCommunitySDK.getCommunitySceneManager().getSceneList(homeId,
                    object : ITuyaCommunityResultCallback<List<CommunitySceneBean>> {
                        override fun onSuccess(result: List<CommunitySceneBean>?) {
                            continuation.resume(result ?: emptyList())
                        }

                        override fun onFailure(errorCode: String, errorMessage: String) {
                            continuation.resume(emptyList())
                        }
                    })
            })
        }
    }

    /** The shortcuts of a house's scenes: its tap-to-run scenes, and last the one that opens the list. */
    class SceneUIModelFlow(scenes: Flow<List<CommunitySceneBean>>) : Flow<List<CommunitySceneWidgetUIModel>> by scenes.map({ list ->
        list.filter { it.conditions.isNullOrEmpty() }.mapIndexed { index, scene ->
            CommunitySceneWidgetUIModel(scene.id, scene.name, scene.coverIcon, scene.displayColor, false, index, scene.isEnabled, "")
        } + CommunitySceneWidgetUIModel("", MicroContext.getApplication().getString(R.string.scene_community_all), null, null,
            false, list.count { it.conditions.isNullOrEmpty() }, true, "")
    })

    fun getWidgetsFlow(): Flow<List<CommunitySceneWidgetUIModel>?> = widgets

    /** The widgets' flow under the name the card home collects it by. */
    fun sceneFlow(): Flow<List<CommunitySceneWidgetUIModel>?> = getWidgetsFlow()

    fun getActionFlow(): Flow<SceneAction> = actions

    fun init() {
        widgets.value = null
    }

    /** Loads the shortcuts again. */
    fun refresh() {
        refreshes.value = refreshes.value + 1
    }

    /** Keeps the shortcuts of the current house, loading them again on each refresh. */
    suspend fun loadWidgets() {
        refreshes.collectLatest { trigger ->
            SceneFlowCollector(this).collectScenes(FlowCollector { widgets.value = it }, trigger)
        }
    }

    /** Runs a scene and tells the page how it went. */
    fun executeScene(sceneId: String, from: String) {
        val name = widgets.value?.firstOrNull { it.id == sceneId }?.name ?: added.firstOrNull { it.id == sceneId }?.name
        TuyaCommunitySDK.newCommunitySceneInstance(sceneId).executeScene(object : ITuyaCommunityCallback {
            override fun onSuccess() {
                actions.tryEmit(SceneAction { activity, _ ->
                    ToastUtils.showToast(activity, activity.getString(R.string.scene_community_execute_success, name))
                })
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                actions.tryEmit(SceneAction { activity, _ -> ToastUtils.showToast(activity, errorMessage) })
            }
        })
    }

    /** Scenes are made and changed on the house's scene list. */
    fun openSceneEditor(activity: Activity, model: CommunitySceneWidgetUIModel) {
        Router.open(RouteRequest(activity, "community_scene_list"))
    }

    /** Adds a shortcut, once for each scene. */
    fun addSceneWidget(activity: Activity, model: CommunitySceneWidgetUIModel) {
        if (added.none { it.id == model.id }) {
            added.add(model)
        }
    }

    /** Runs the scene of a shortcut added; one not added runs nothing. */
    fun openSceneWidget(widgetId: String, from: String) {
        if (added.any { it.id == widgetId }) {
            executeScene(widgetId, from)
        }
    }
}
