package com.tuya.smart.scene.model.constant

/**
 * The kind of scene a page edits. Only the automation is named by the pages (the scene list tells it from
 * the rest); no line names another kind.
 */
enum class SceneType {
    SCENE_TYPE_AUTOMATION
}
