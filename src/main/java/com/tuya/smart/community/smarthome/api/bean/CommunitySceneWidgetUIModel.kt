package com.tuya.smart.community.smarthome.api.bean

/**
 * One scene shortcut of the smart-home tab: the scene it runs (id), its name, cover icon and colour (six hex
 * digits); an internal scene is one the community recommends.
 */
data class CommunitySceneWidgetUIModel(
    val id: String,
    val name: String,
    val coverIcon: String?,
    val displayColor: String?,
    val internalScene: Boolean,
    val sort: Int,
    val enabled: Boolean,
    val internalSceneId: String
) {
    fun isInternalScene(): Boolean = internalScene
}
