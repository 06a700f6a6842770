package com.tuya.smart.scene.action.linkage

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.action.launchActionPage
import com.tuya.smart.scene.model.constant.SceneType
import unnamed.BaseActivity

/**
 * The page choosing the scenes an action runs, for a scene of the given kind, with those already chosen.
 * No line of the tree shows what it lists: it is the page and its arguments alone.
 */
class ChooseLinkageActivity : BaseActivity() {
    companion object {
        const val EXTRA_SCENE_TYPE = "sceneType"
        const val EXTRA_CHECKED = "checkedString"

        @JvmStatic
        fun start(context: Context, sceneType: SceneType, resultLauncher: ActivityResultLauncher<Intent>?, checkedString: String?) {
            val intent = Intent(context, ChooseLinkageActivity::class.java)
                .putExtra(EXTRA_SCENE_TYPE, sceneType)
                .putExtra(EXTRA_CHECKED, checkedString)
            launchActionPage(context, intent, resultLauncher)
        }
    }
}
