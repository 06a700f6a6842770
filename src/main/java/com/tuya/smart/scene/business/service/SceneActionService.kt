package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType
import unnamed.BaseService

/** Opens the scene editor's action pages; each page hands its choice back through the launcher, when one is given. */
abstract class SceneActionService : BaseService() {
    abstract fun openChooseLinkage(context: Context, sceneType: SceneType, resultLauncher: ActivityResultLauncher<Intent>?, checkedString: String?)

    abstract fun openDelay(context: Context, index: Int?, resultLauncher: ActivityResultLauncher<Intent>?, delayAction: SceneAction?)

    abstract fun openLinkageTypeList(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, rnCheckedActionArrayStr: String?, rnSmartType: SceneType?)

    abstract fun openMessagePush(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, checkedList: Array<String?>?)
}
