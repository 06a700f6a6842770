package com.tuya.smart.deviceconfig.base.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView

/** Plays a reset guide's video full screen. */
class ConfigPlayVideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = VideoView(this)
        setContentView(video)
        video.setVideoURI(Uri.parse(intent.getStringExtra(EXTRA_URL) ?: ""))
        video.setOnCompletionListener { finish() }
        video.start()
    }

    companion object {
        private const val EXTRA_URL = "url"

        /** Plays the video of the url; the guide's animation view stays as it is. */
        fun start(activity: Activity?, url: String?, gifView: View?) {
            activity?.startActivity(Intent(activity, ConfigPlayVideoActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
