package com.tuya.smart.scene.model.constant.createSceneType

/**
 * How a scene is made and run: the scene detail page's view model follows it. Only the scheme the
 * detail page tells apart is named; every other scheme takes the normal detail view model.
 */
enum class OperateSceneSchemeEnum {
    // 无网关场景
    SCHEME_WITHOUT_GATEWAY
}
