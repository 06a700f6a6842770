/*
 * Defines the two sides of an MJPEG video screen: the Model takes play, download, delete and
 * lifecycle calls, and the View receives list, empty-state, loading, toast and download-progress
 * updates.
 */
package com.tuya.smart.ipc.messagecenter.contract

import com.tuya.smart.ipc.messagecenter.bean.MJPEGInfoItemBean

interface CameraMJEPGContract {
    interface Model {
        fun playVideo(bean: MJPEGInfoItemBean)
        fun startPlayback(videoUrl: String, encrypt: String)
        fun setPlayUrl(playUrl: String?, encryptK: String?)
        fun saveVideo(bean: MJPEGInfoItemBean)
        fun cancelDownload()
        fun startDownload(videoUrl: String, encrypt: String)
        fun deleteMessages(id: List<String>)
        fun onPause()
        fun onResume()
        fun onDestroy()

        /**
         * The empty companion object lets extension members be declared on Model itself.
         */
        companion object
    }

    interface View {
        fun showEmptyView()
        fun hideEmptyView()
        fun showVideoList(items: List<MJPEGInfoItemBean>)
        fun finishActivity()
        fun showLoading()
        fun hideLoading()
        fun showToast(fail: Int)
        fun showDownloadProgress(pos: Int)
        fun dismissProgress()
    }
}
