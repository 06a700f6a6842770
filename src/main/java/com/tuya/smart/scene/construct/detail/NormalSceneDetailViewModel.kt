package com.tuya.smart.scene.construct.detail

import androidx.lifecycle.ViewModel

/**
 * The scene detail page's view model for scenes of the normal scheme; createViewModel keeps one in the
 * page's store.
 */
internal open class NormalSceneDetailViewModel : ViewModel()
