package com.tuya.smart.scene.construct.detail

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

/**
 * Picks the detail view model for the given scheme: scenes without a gateway get their own view model,
 * every other scheme uses the normal one.
 */
internal fun createViewModel(
    operateSchema: OperateSceneSchemeEnum,
    viewModelStore: ViewModelStore,
    factory: ViewModelProvider.Factory
): NormalSceneDetailViewModel {
    return when(operateSchema){
        OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY -> {
            // The store holds one instance per class, so each scheme keeps its own view model; the
            // declared return type requires WithoutGatewaySceneDetailViewModel to extend the
            // normal one.
            ViewModelLazy(WithoutGatewaySceneDetailViewModel::class, { viewModelStore }, { factory }).value
        }else -> {
            ViewModelLazy(NormalSceneDetailViewModel::class, { viewModelStore }, { factory }).value
        }
    }
}
