/*
 * Builds and shows the playback screen's dialogs and toasts for one activity, passing the user's
 * choices to the presenter (stop recording, delete today's data, start or stop a download, format
 * the SD card) and to an optional listener. Three progress dialogs (download, delete and SD card
 * format) are kept in nullable fields. Each is created lazily when first shown and set back to
 * null when dismissed, so the next show builds a fresh one. Outside code pushes progress in
 * through showDownloadProgress and showSdcardFormatProgress. The finishing calls,
 * showDownloadFinish and showDeleteResultDialog, dismiss the matching progress dialog before
 * showing a result, and onPause dismisses all three.
 */
package com.tuya.smart.camera.newpanel.playback.assist

import android.Manifest
import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.tuya.smart.camera.base.callback.RecordCallback
import com.tuya.smart.camera.base.utils.CameraUIThemeUtils
import com.tuya.smart.camera.base.utils.UrlRouterUtils
import com.tuya.smart.camera.newpanel.playback.action.DialogActionListener
import com.tuya.smart.camera.panelimpl.dialog.utils.CameraDialogUtil
import com.tuya.smart.camera.panelimpl.dialog.utils.CameraToastUtil
import com.tuya.smart.camera.utils.PermissionUtils
import com.tuya.smart.ipc.camera.ui.R
import com.tuya.smart.ipc.panel.api.dialog.DialogBuilder
import com.tuya.smart.ipc.panel.api.dialog.IDialog
import com.tuya.smart.ipc.panel.api.dialog.IProgressDialog
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter

/**
 * The activity is both the dialog host and the source of every string. The presenter receives all
 * actions the user confirms.
 */
class PlayBackDialogAssist(private var activity: Activity, private var presenter: IPlayBackPresenter) {
    /**
     * Created only by showDownloadProgress when progress is 0 and no dialog exists. Cleared by
     * dismissDownLoadProgress, which showDownloadFinish and onPause both call.
     */
    private var downLoadProgressDialog: IProgressDialog? = null
    /**
     * Created by showDeleteProgress after a delete is confirmed. Cleared when the delete result
     * arrives or on pause.
     */
    private var deleteProgressDialog: IProgressDialog? = null
    /**
     * Created on the first showSdcardFormatProgress call. Cleared once percent leaves the 0..99
     * range or on pause.
     */
    private var sdcardProgressDialog: IProgressDialog? = null


    //检测是否在录制视频
    fun checkRecordingAction(callback: RecordCallback) {
        // When nothing is recording, no dialog appears and the callback gets onStop straight away.
        if (presenter.isRecording()) {
            val confirmAndCancelDialog: IDialog? =
                CameraDialogUtil.getInstance().getConfirmAndCancelDialog(activity, activity.getString(R.string.point_out),
                    activity.getString(R.string.pps_video_shift_tip), activity.getString(R.string.Confirm),
                    activity.getString(R.string.cancel), false, true,
                    object : DialogBuilder.DialogClick {
                        override fun onClick(
                            builder: DialogBuilder<Any>?,
                            click: DialogBuilder.CLICK?
                        ): Boolean {
                            // Dismiss continues. Cancel checks the recording state again, so it
                            // continues only if recording is still running and otherwise reports
                            // onStop. Confirm stops the recording through the presenter before
                            // reporting onStop.
                            when (click) {
                                DialogBuilder.CLICK.TYPE_DISMISS -> callback.onContinue()
                                DialogBuilder.CLICK.TYPE_CANCEL -> {
                                    if (presenter.isRecording()) {
                                        callback.onContinue()
                                    }else{
                                        callback.onStop()
                                    }
                                }
                                DialogBuilder.CLICK.TYPE_CONFIRM -> {
                                    presenter.stopRecordVideo(true)
                                    callback.onStop()
                                }
                                else -> {
                                }
                            }
                            return true
                        }
                    })
            // The factory result is nullable. If it is null, nothing is shown and the callback is
            // never called.
            confirmAndCancelDialog?.show()
        } else {
            callback.onStop()
        }

    }


    fun deleteCurrentDayData(listener: DialogActionListener?) {
        val confirmAndCancelDialog: IDialog? =
            CameraDialogUtil.getInstance().getConfirmAndCancelDialog(activity, activity.getString(R.string.ipc_cloud_delete_comfirm),
                activity.getString(R.string.ipc_cloud_delete_comfirm_today), activity.getString(R.string.ipc_cloud_delete),
                activity.getString(R.string.cancel), false, true, object : DialogBuilder.DialogClick {
                    override fun onClick(builder: DialogBuilder<Any>?, click: DialogBuilder.CLICK?): Boolean {
                        when (click) {
                            // Confirm starts the delete, then shows the delete progress with the
                            // delete label. That progress stays up until showDeleteResultDialog
                            // dismisses it.
                            DialogBuilder.CLICK.TYPE_CONFIRM -> {
                                presenter.deleteCurrentDayData()
                                showDeleteProgress(activity.getString(R.string.ipc_cloud_delete))
                                listener?.onConfirm(builder)
                            }
                            // Only dismiss is forwarded to the listener; a cancel click does not
                            // reach it.
                            DialogBuilder.CLICK.TYPE_DISMISS -> listener?.onDismiss(builder)
                            else -> {
                            }
                        }
                        return true
                    }
                })
        confirmAndCancelDialog?.show()

    }

    /**
     * dialog
     */
    fun showDownloadProgress(progress: Int) {
        // Only a progress of exactly 0 builds the dialog. If the first update seen is 5 while the
        // field is null, the let block below skips it and nothing appears.
        if (progress == 0 && downLoadProgressDialog == null) {
            downLoadProgressDialog = CameraDialogUtil.getInstance().getProgressDialog(activity,
                activity.getString(R.string.ty_cancel), true, false, true,
                object : DialogBuilder.DialogClick {
                    override fun onClick(
                        builder: DialogBuilder<Any>?,
                        click: DialogBuilder.CLICK?
                    ): Boolean {
                        when (click) {
                            // The cancel button stops the download through the presenter. The
                            // field is not cleared here; that waits for dismissDownLoadProgress.
                            DialogBuilder.CLICK.TYPE_CANCEL -> {
                                presenter.stopDownLoad()
                            }
                            else -> {
                            }
                        }
                        return true
                    }
                })
        }

        downLoadProgressDialog?.let {
            it.show()
            var value: String? = null
            try {
                // For example, 42 formats the percent string with 42, while 100 or more shows the
                // completion text. If the format call throws, the text falls back to "42%".
                if (progress < 100) {
                    value = String.format(
                        activity.resources.getString(R.string.ipc_cloud_download_precent),
                        progress
                    )
                } else {
                    value = activity.resources.getString(R.string.ipc_cloud_download_complete)
                }
            } catch (e: Exception) {
                value = progress.toString() + "%"
            }
            it.setProgress(progress, value, 0)
        }
    }

    fun dismissDownLoadProgress() {
        downLoadProgressDialog?.dismiss()
        // Clearing the field lets a later progress of 0 build a new dialog.
        downLoadProgressDialog = null
    }

    private fun dismissDeleteProgress() {
        deleteProgressDialog?.dismiss()
        deleteProgressDialog = null
    }

    private fun showDeleteProgress(value: String) {
        // An existing delete dialog is reused, so repeated deletes do not stack dialogs.
        if (deleteProgressDialog == null) {
            deleteProgressDialog =
                CameraDialogUtil.getInstance().getProgressDialog(activity, null, true, false, true,
                    null)
        }
        deleteProgressDialog?.show()
        // A delete reports no real progress, so the bar is set to a fixed 100 and carries the
        // given label.
        deleteProgressDialog?.setProgress(100, value, 0)
    }


    /**
     * 删除结果
     */
    fun showDeleteResultDialog(success: Boolean) {
        // The delete progress is closed first so that the result dialog is not shown on top of it.
        dismissDeleteProgress()
        val title: String
        val value: String?
        if (success) {
            title = activity.getString(R.string.ipc_cloud_delete_success)
            value = activity.getString(R.string.ipc_cloud_delete_complete_message)
        } else {
            title = activity.getString(R.string.ipc_cloud_delete_failure)
            // A failed delete shows only a title, with no message body.
            value = null
        }
        CameraDialogUtil.getInstance().getConfirmDialog(activity, title, value,
            activity.getString(R.string.ipc_confirm_sure), false, true, null)?.show()
    }


    fun showDownloadFinish(
        success: Boolean,
        mDevId: String?,
        errorCode: Int,
        listener: DialogActionListener?
    ) {
        dismissDownLoadProgress()
        var titleStr = activity.getString(R.string.ipc_cloud_download_complete)
        var contentStr = activity.getString(R.string.ipc_cloud_download_complete_body)
        var sureStr = activity.getString(R.string.ipc_cloud_download_check_now)
        var cancelStr = activity.getString(R.string.cancel)

        if (!success) {
            titleStr = activity.getString(R.string.ipc_cloud_download_failed)
            // Error code -20002 picks the video-not-found message. Every other failure code picks
            // the network message.
            if (-20002 == errorCode) {
                contentStr = activity.getString(R.string.ipc_errmsg_cdf_cant_found_video)
            } else {
                contentStr = activity.getString(R.string.ipc_errmsg_cdf_network)
            }

            sureStr = activity.getString(R.string.ipc_confirm_sure)
            cancelStr = ""
        }

        // Success shows two buttons, whose confirm opens the local video and photo screen for
        // mDevId using the current theme id. Failure shows a single confirm button.
        if (success) {
            val confirmAndCancelDialog: IDialog? =
                CameraDialogUtil.getInstance().getConfirmAndCancelDialog(activity, titleStr, contentStr,
                    sureStr, cancelStr, false, true,
                    object : DialogBuilder.DialogClick {
                        override fun onClick(builder: DialogBuilder<out Any?>?, clickType: DialogBuilder.CLICK?): Boolean {
                            when (clickType) {
                                DialogBuilder.CLICK.TYPE_CONFIRM -> if (success) {
                                    UrlRouterUtils.gotoLocalVideoPhoto(activity, mDevId,
                                        CameraUIThemeUtils.getCurrentThemeId())
                                }
                                DialogBuilder.CLICK.TYPE_DISMISS -> {
                                    // The listener receives this click handler object, not the
                                    // builder.
                                    listener?.onDismiss(this)
                                }
                                else -> {

                                }
                            }
                            return true
                        }

                    })
            confirmAndCancelDialog?.show()
        } else {
            val confirmDialog: IDialog? =
                CameraDialogUtil.getInstance()
                    .getConfirmDialog(activity, titleStr, contentStr, sureStr, false, true,
                        object : DialogBuilder.DialogClick {
                            override fun onClick(builder: DialogBuilder<out Any?>?, clickType: DialogBuilder.CLICK?): Boolean {
                                when (clickType) {
                                    // In this branch success is false, so confirm opens nothing.
                                    // Only dismiss reaches the listener.
                                    DialogBuilder.CLICK.TYPE_CONFIRM -> if (success) {
                                        UrlRouterUtils.gotoLocalVideoPhoto(activity, mDevId,
                                            CameraUIThemeUtils.getCurrentThemeId())
                                    }
                                    DialogBuilder.CLICK.TYPE_DISMISS -> {
                                        listener?.onDismiss(this)
                                    }
                                    else -> {

                                    }
                                }
                                return true
                            }

                        })
            confirmDialog?.show()
        }
    }


    /**
     * sdcard 正在格式化
     */
    fun showSdcardFormatProgress(percent: Int, title: String?, animationTime: Long) {
        if (sdcardProgressDialog == null) {
            sdcardProgressDialog =
                CameraDialogUtil.getInstance().getProgressDialog(activity, null, true, false, false, null)//初始化
        }
        sdcardProgressDialog?.apply {
            // The dialog is shown before the range check. A value outside 0..99 therefore shows it
            // and then closes it in the same call.
            this.show()
            // Values 0..99 update the bar. Exactly 100 sets the bar and then closes the dialog.
            // Anything else, such as -1 or 101, closes it without an update.
            if (percent < 0 || 99 < percent) {
                when (percent) {
                    100 -> {
                        this.setProgress(percent, title, animationTime)
                        // Dismissing also clears the field, so the next call builds a new dialog.
                        dismissSdcardFormatProgress()
                    }
                    else -> {
                        dismissSdcardFormatProgress()
                    }
                }
            } else {
                this.setProgress(percent, title, animationTime)
            }
        }
    }

    private fun dismissSdcardFormatProgress() {
        sdcardProgressDialog?.dismiss()
        sdcardProgressDialog = null
    }

    fun showFormatSDCardDialog(listener: DialogActionListener?) {
        // Only confirm acts: it asks the presenter to format the SD card, then notifies the
        // listener. Cancel and dismiss are ignored.
        CameraDialogUtil.getInstance().getConfirmAndCancelDialog(activity, "",
            activity.getString(R.string.ipc_sdcard_state_abnormal_tip), activity.getString(R.string.ipc_confirm_sure),
            activity.getString(R.string.cancel), false, false,
            object : DialogBuilder.DialogClick {
                override fun onClick(builder: DialogBuilder<Any>?, click: DialogBuilder.CLICK?): Boolean {
                    when (click) {
                        DialogBuilder.CLICK.TYPE_CONFIRM -> {
                            presenter.formatSdCard()
                            listener?.onConfirm(builder)
                        }
                        else -> {

                        }
                    }
                    return true
                }

            })?.show()
    }


    /**
     * toast
     */
    fun showTipToast(context: Context, tips: String, center: Boolean) {
        // center picks the overload that takes an explicit Toast.LENGTH_SHORT. Otherwise the
        // two-argument overload is used.
        if (center) {
            CameraToastUtil.showToast(context, tips, Toast.LENGTH_SHORT)
        } else {
            CameraToastUtil.showToast(context, tips)
        }
    }


    fun startDownLoad(startTime: Long, stopTime: Long, listener: DialogActionListener?) {
        val confirmAndCancelDialog: IDialog? =
            CameraDialogUtil.getInstance().getConfirmAndCancelDialog(activity, activity.getString(R.string.ipc_cloud_download_start),
                activity.getString(R.string.ipc_cloud_download_start_body), activity.getString(R.string.Confirm),
                activity.getString(R.string.cancel), false, true,
                object : DialogBuilder.DialogClick {
                    override fun onClick(builder: DialogBuilder<Any>?, click: DialogBuilder.CLICK?): Boolean {
                        when (click) {
                            DialogBuilder.CLICK.TYPE_CONFIRM -> {
                                // WRITE_EXTERNAL_STORAGE is requested with request code 10. The
                                // download starts only when the call returns true; a false result
                                // leaves it unstarted in this handler.
                                if (PermissionUtils.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
                                    presenter.startDownload(startTime, stopTime)
                                }
                            }
                            // Cancel is forwarded to the listener, but dismiss is not.
                            DialogBuilder.CLICK.TYPE_CANCEL -> listener?.onCancel(builder)
                            else -> {

                            }
                        }
                        return true
                    }
                })
        confirmAndCancelDialog?.show()
    }


    /**
     * All three progress dialogs are closed and their fields cleared. After this, a download
     * progress update above 0 will not bring the download dialog back, because only 0 creates it.
     */
    fun onPause() {
        // dismiss dialog
        dismissSdcardFormatProgress()
        dismissDeleteProgress()
        dismissDownLoadProgress()
    }

}
