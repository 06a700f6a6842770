/*
 * Opens an update's url with an ACTION_VIEW intent, then runs the optional callback.
 */
package com.tuya.smart.upgrade

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tuya.smart.upgrade.bean.UpdateBean

object UpdateUtil {
    /** Opens the update's download address; then runs onHandled, if given. */
    @JvmStatic
    fun handleUpdate(context: Context, bean: UpdateBean, onHandled: Runnable?) {
        val url = bean.url
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // Runs even when the url was null or empty.
        onHandled?.run()
    }
}
