/*
 * Module entry point that opens FeedbackActivity when routed with the path
 * community_service_feedback.
 */
package com.tuya.smart.community.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tuya.smart.community.feedback.view.activity.FeedbackActivity
import unnamed.ModuleApp

class FeedbackApp : ModuleApp() {

    companion object {
    }

    override fun route(context: Context?, path: String?, extras: Bundle?, requestCode: Int) {
        // Any other path is ignored, and a null context starts nothing.
        when (path) {
            "community_service_feedback" -> {
                val intent = Intent(context, FeedbackActivity::class.java)
                context?.startActivity(intent)
            }
        }
    }
}
