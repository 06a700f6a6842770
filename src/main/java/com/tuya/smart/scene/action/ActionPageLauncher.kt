package com.tuya.smart.scene.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Opens an action page: through the caller's launcher when it waits for the page's result, else as a plain start. */
internal fun launchActionPage(context: Context, intent: Intent, resultLauncher: ActivityResultLauncher<Intent>?) {
    if (resultLauncher != null) {
        resultLauncher.launch(intent)
    } else {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
