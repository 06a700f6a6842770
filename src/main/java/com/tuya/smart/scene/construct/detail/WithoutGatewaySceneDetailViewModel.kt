package com.tuya.smart.scene.construct.detail

/**
 * The scene detail page's view model for scenes with no gateway (OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY):
 * a normal detail view model kept in the store under its own class.
 */
internal class WithoutGatewaySceneDetailViewModel : NormalSceneDetailViewModel()
