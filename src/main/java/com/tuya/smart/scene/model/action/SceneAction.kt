package com.tuya.smart.scene.model.action

import com.tuya.smart.home.sdk.bean.scene.SceneTask

/** One action of a scene, as the scene editor's pages name it: the SDK's scene task. */
typealias SceneAction = SceneTask
