/*
 * Writes an encrypted copy of a video or thumbnail file, PUTs it to a signed storage URL, and
 * registers the video and thumbnail through the business uploader once the shared VideoBean holds
 * both storage URLs. Subclasses supply the request body and two hooks: one runs when the encrypted
 * file exists and one after a successful PUT. Each finished path goes through reportResult or
 * reportSuccess. Both delete the temporary files, send a status through ResultReporter and call
 * manager.notifyFinished(). The cancel flag is mirrored into the VideoBean so that later steps can
 * read it there.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

abstract class AbstractVideoUploader(
    private val context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    private val manager: UploadManager
) {

    protected val uploader = BusinessUploader()
    /**
     * Local copy of the cancel state; setCancel also writes it to videoBean.isCancel, which
     * startUpload and reportResult check.
     */
    private var cancel = false
    /**
     * The in-flight storage request, kept so release can cancel it.
     */
    private var call: Call? = null

    fun setCancel(cancel: Boolean) {
        this.cancel = cancel
        videoBean.isCancel = cancel
    }

    val isCancel: Boolean
        get() = cancel

    abstract fun onFileReady(file: File)

    /**
     * Called right before startUpload, which only proceeds once videoBean.videoUrl and
     * videoThumb.imageUrl are both non-empty.
     */
    abstract fun onUploadSuccess(localKey: String, cloudKey: String, url: String)

    abstract fun createRequestBody(mediaType: MediaType?, file: File): RequestBody

    /**
     * Encrypts [originFile] into the directory [file] and PUTs the result to the signed storage URL.
     */
    fun uploadToOss(file: File?, originFile: File, sign: StorageSign) {
        // A null directory ends the call with nothing sent and no result reported.
        if (file == null) return

        val urlStr = sign.url ?: ""
        val headers = sign.headers
        // Missing header entries become empty strings; localKey also serves as the key passed to
        // EncryptedFileWriter.
        val cloudKey = headers["cloudKey"] ?: ""
        val localKey = headers["localKey"] ?: ""
        val contentType = headers["Content-Type"] ?: ""
        val xMsDate = headers["x-ms-date"] ?: ""
        val blobType = headers["x-ms-blob-type"] ?: ""
        val date = headers["Date"] ?: ""
        val authorization = headers["Authorization"] ?: ""

        // The encrypted copy goes to the directory plus the original name, e.g. directory
        // /cache/enc and video.mp4 give /cache/enc/video.mp4.
        val enc = EncryptedFileWriter.write(
            localKey,
            originFile,
            file.toString() + File.separator + originFile.name
        )

        // If the writer returns null, no request is made and no result is reported.
        enc?.let { encryptFile ->
            onFileReady(encryptFile)

            // MediaType.parse yields null for an unparseable value such as an empty Content-Type,
            // so createRequestBody must accept null.
            val mediaType = MediaType.parse(contentType)

            val request = Request.Builder()
                .url(urlStr)
                .put(createRequestBody(mediaType, encryptFile))
                .addHeader("Content-Type", contentType)
                .addHeader("x-ms-date", xMsDate)
                .addHeader("x-ms-blob-type", blobType)
                .addHeader("Date", date)

            // The authorization header is only sent when the signature provides one
            if (authorization.isNotEmpty()) {
                request.addHeader("Authorization", authorization)
            }

            // Stored before enqueueing so release can cancel it while it is pending.
            call = TuyaSmartNetWork.newOkHttpClient()
                .newCall(request.build())

            call?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // OkHttp runs these callbacks on its own thread, not the caller's.
                    videoBean.error.errorMsg = "OSS-onFailure-" + e.message
                    reportResult(videoBean)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        onUploadSuccess(localKey, cloudKey, urlStr)
                        // Every successful PUT calls startUpload, but registration happens only on
                        // the call where both URLs are already set.
                        startUpload()
                    } else {
                        videoBean.error.errorCode = response.code().toString()
                        videoBean.error.errorMsg = "OSS-onResponse-" + response.message()
                        reportResult(videoBean)
                    }
                }
            })
        }
    }

    /**
     * Registers the uploaded video and its thumbnail once both storage URLs are known.
     */
    private fun startUpload() {
        // If either URL is still empty or the upload was cancelled, this returns without reporting
        // anything.
        if (videoBean.videoUrl.isNotEmpty() && videoBean.videoThumb.imageUrl.isNotEmpty() && !videoBean.isCancel) {
            val imageItemMap = hashMapOf<String, Any?>(
                "cloudKey" to videoBean.videoThumb.cloudKey,
                "localKey" to videoBean.videoThumb.localKey,
                "size" to (videoBean.videoThumb.videoThumbFile?.length() ?: 0L)
            )
            val imageMap = JSON.toJSONString(imageItemMap)

            val videoItemMap = hashMapOf<String, Any?>(
                "cloudKey" to videoBean.cloudKey,
                "localKey" to videoBean.localKey,
                "size" to videoBean.size,
                "duration" to videoBean.duration,
                "videoRange" to hashMapOf(
                    "width" to videoBean.videoWidth,
                    "height" to videoBean.videoHeight
                )
            )
            val videoMap = JSON.toJSONString(videoItemMap)

            uploader.addFileInfo(deviceId, videoBean.name, imageMap, videoMap,
                object : Business.ResultListener<String> {
                    override fun onSuccess(response: BusinessResponse?, result: String?, msg: String?) {
                        response?.let {
                            val fileIdStr: String = it.result
                            // The response result is parsed as a Long; a non-numeric value throws
                            // NumberFormatException here.
                            videoBean.fileId = java.lang.Long.parseLong(fileIdStr)
                        }
                        reportSuccess(videoBean)
                    }

                    override fun onFailure(response: BusinessResponse?, statusCode: String?, msg: String?) {
                        if (response != null) {
                            // A failure response replaces the whole error object instead of
                            // filling its fields.
                            videoBean.error = response
                        } else {
                            videoBean.error.errorCode = ""
                            videoBean.error.errorMsg = "interface (tuya.m.photo.file.add)-onFailure"
                        }
                        reportResult(videoBean)
                    }
                })
        }
    }

    fun reportResult(videoBean: VideoBean) {
        MediaFileHelper.deleteFile(videoBean.videoThumb.destFile)
        MediaFileHelper.deleteFile(videoBean.destFile)
        // Status codes used here: 0 for success (reportSuccess), 2 for failure, 3 when the bean is
        // marked cancelled.
        val status = if (videoBean.isCancel) 3 else 2
        ResultReporter().report(context, videoBean, status)
        manager.notifyFinished()
    }

    fun reportSuccess(videoBean: VideoBean) {
        MediaFileHelper.deleteFile(videoBean.videoThumb.destFile)
        MediaFileHelper.deleteFile(videoBean.destFile)
        ResultReporter().report(context, videoBean, 0)
        manager.notifyFinished()
    }

    /**
     * Cancels the pending request and deletes the thumbnail image by URI; it reports no result and
     * does not notify the manager.
     */
    fun release() {
        uploader.onDestroy()
        call?.let {
            if (!it.isCanceled) it.cancel()
        }
        MediaFileHelper.deleteImage(context, videoBean.videoThumb.imageUri)
    }

}
