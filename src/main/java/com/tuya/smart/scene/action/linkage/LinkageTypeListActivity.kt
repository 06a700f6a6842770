package com.tuya.smart.scene.action.linkage

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.action.launchActionPage
import com.tuya.smart.scene.model.constant.SceneType
import unnamed.BaseActivity

/**
 * The page listing the kinds of action a scene can add, with the actions already chosen (as the RN page
 * gives them) and the scene's kind. No line of the tree shows what it lists: it is the page and its
 * arguments alone.
 */
class LinkageTypeListActivity : BaseActivity() {
    companion object {
        const val EXTRA_CHECKED_ACTIONS = "rnCheckedActionArrayStr"
        const val EXTRA_SMART_TYPE = "rnSmartType"

        @JvmStatic
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, rnCheckedActionArrayStr: String?, rnSmartType: SceneType?) {
            val intent = Intent(context, LinkageTypeListActivity::class.java)
                .putExtra(EXTRA_CHECKED_ACTIONS, rnCheckedActionArrayStr)
                .putExtra(EXTRA_SMART_TYPE, rnSmartType)
            launchActionPage(context, intent, resultLauncher)
        }
    }
}
