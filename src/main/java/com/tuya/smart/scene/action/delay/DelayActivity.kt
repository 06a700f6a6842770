package com.tuya.smart.scene.action.delay

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.action.launchActionPage
import com.tuya.smart.scene.model.action.SceneAction
import unnamed.BaseActivity

/**
 * The page setting a delay among a scene's actions: the place it goes in the list and the delay action it
 * edits, if any (as JSON). No line of the tree shows what it lays out: it is the page and its arguments alone.
 */
class DelayActivity : BaseActivity() {
    companion object {
        const val EXTRA_INDEX = "index"
        const val EXTRA_DELAY_ACTION = "delayAction"

        @JvmStatic
        fun start(context: Context, index: Int?, resultLauncher: ActivityResultLauncher<Intent>?, delayAction: SceneAction?) {
            val intent = Intent(context, DelayActivity::class.java)
            index?.let { intent.putExtra(EXTRA_INDEX, it) }
            delayAction?.let { intent.putExtra(EXTRA_DELAY_ACTION, JSON.toJSONString(it)) }
            launchActionPage(context, intent, resultLauncher)
        }
    }
}
