package com.tuya.community.smarthome.scene.ui.community.widget

import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import com.tuya.smart.scene.business.util.SceneIntervalUnit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SceneFlowCollector(
    private val model: CommunitySceneWidgetViewModel,
) {
    // The incoming value only triggers a reload; scenes are always loaded for the current home.
    @Suppress("UNUSED_PARAMETER")
    suspend fun collectScenes(collector: FlowCollector<List<CommunitySceneWidgetUIModel>>, trigger: Long) {
        // Home id is read per call, so each trigger follows the home current at that moment.
        val sceneFlow = model.sceneRepository.observeScenes(SceneIntervalUnit.currentHomeId())
        // emitAll suspends until the scene flow completes.
        collector.emitAll(CommunitySceneWidgetViewModel.SceneUIModelFlow(sceneFlow))
    }
}
