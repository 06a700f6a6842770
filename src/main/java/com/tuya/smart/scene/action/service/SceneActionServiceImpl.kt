/*
 * Implements SceneActionService by opening this module's pages. Each override passes its arguments
 * unchanged to the start function of the matching Activity, for choosing a linkage, setting a
 * delay, listing linkage types and choosing message push methods. Results come back through the
 * resultLauncher argument, which callers may pass as null.
 */
package com.tuya.smart.scene.action.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.action.delay.DelayActivity
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity
import com.tuya.smart.scene.action.push.MessagePushActivity
import com.tuya.smart.scene.business.service.SceneActionService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType

/**
 * 场景联动模块对外暴露
 */
class SceneActionServiceImpl : SceneActionService() {
    /**
     * Open Choose Linkage Page
     * @param resultLauncher 接收页面返回结果的launcher
     */
    override fun openChooseLinkage(
        context: Context,
        sceneType: SceneType,
        resultLauncher: ActivityResultLauncher<Intent>?,
        checkedString: String?
    ) {
        // The checked string is handed over as is; this method neither parses nor checks it.
        return ChooseLinkageActivity.start(
            context, sceneType, resultLauncher , checkedString
        )
    }

    /**
     * Open Delay Page
     * @param resultLauncher 接收页面返回结果的launcher
     */
    override fun openDelay(
        context: Context,
        index: Int?,
        resultLauncher: ActivityResultLauncher<Intent>?,
        delayAction: SceneAction?
    ) {
        // index and delayAction are forwarded unchanged, including when either is null.
        DelayActivity.start(
            context, index, resultLauncher, delayAction
        )
    }

    /**
     * Open LinkageTypeList Page
     */
    override fun openLinkageTypeList(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        rnCheckedActionArrayStr: String?,
        rnSmartType: SceneType?
    ) {
        // Unlike the other openers, this one takes a nullable scene type and receives the checked
        // actions as a single string.
        LinkageTypeListActivity.start(
            context, resultLauncher, rnCheckedActionArrayStr, rnSmartType
        )
    }

    /**
     * Open MessagePush Page
     * @param resultLauncher 接收页面返回结果的launcher
     * @param checkedList 已经选中的推送方式
     */
    override fun openMessagePush(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        checkedList: Array<String?>?
    ) {
        // checkedList may be null and may contain null entries; it reaches MessagePushActivity
        // unchanged.
        MessagePushActivity.start(
            context,
            resultLauncher,
            checkedList
        )
    }
}
