/*
 * Uploads a recorded audio file in three chained steps: it asks a business API for an upload
 * target, encrypts the file and PUTs it to the returned URL with OkHttp, then sends the file's
 * metadata back through the same business object. Each step starts from inside the success
 * callback of the step before it and receives the same params and callbacks. The outcome reaches
 * the caller as an AudioUploadData. In-flight PUT calls are kept in a list that is locked on the
 * list itself, so onDestroy can cancel them.
 */
package com.tuya.smart.camera.audiomanager.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.network.http.HttpEventListener
import com.tuya.smart.android.network.http.dns.TuyaOKHttpDNS
import com.tuya.smart.android.network.http.pin.TuyaCertificatePinner
import com.tuya.smart.android.network.request.TuyaSmartNetWorkExecutorManager
import com.tuya.smart.android.network.util.TLSSocketFactory
import com.tuya.smart.camera.audiomanager.encryption.FileEncryptionUtil
import com.tuya.smart.camera.audiomanager.network.bean.AudioUrlGetBean
import com.tuya.smart.camera.audiomanager.utils.AudioFileUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CertificatePinner
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class UploadHelper(private val context: Context) {

    companion object {
        const val TAG = "UploadHelper"
    }

    /**
     * Built lazily on the first upload, then shared by every later upload from this helper.
     */
    private val mOkHttpClient by lazy { newOkHttpClient() }
    /**
     * Moves OkHttp results and progress, which arrive on dispatcher threads, onto the main thread.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Adds and removes happen inside synchronized blocks on this list, because OkHttp callbacks
     * remove entries from worker threads while onDestroy reads it.
     */
    internal var mFileUploadCallArray = ArrayList<Call>()
    private var uploadBusiness: UploadBusiness? = UploadBusiness()

    fun onDestroy() {
        uploadBusiness?.onDestroy()
        // A copy is taken under the lock and cancelled outside it, so cancelled calls removing
        // themselves in onFailure never change the list being iterated.
        synchronized(mFileUploadCallArray) { ArrayList(mFileUploadCallArray) }.forEach { it.cancel() }
    }

    /**
     * 上传录音文件
     */
    fun upload(
        params: AudioUploadParams,
        progress: (Float) -> Unit,
        callback: (AudioUploadData) -> Unit
    ) {
        // A missing file fails at once with the no-argument AudioUploadData: isSuccess false and
        // an empty errMsg.
        if (!params.file.exists()) {

            callback(AudioUploadData())
            L.i(TAG, "upload file is null")
            return
        }

        L.i(TAG, "upload, file:${params.file.absolutePath}")

        // 1. 获取录音上传 URL
        uploadBusiness?.getAudioUploadUrl(params.devId, params.code, object : Business.ResultListener<AudioUrlGetBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: AudioUrlGetBean?, apiName: String?) {
                L.i(TAG, "getAudioUploadUrl fail, errorCode:${bizResponse?.errorCode}, errorMsg:${apiName}")
                // errorCode and errorMsg may be null, giving errMsg "errCode:null, errMsg:null".
                callback(AudioUploadData(bizResponse?.errorCode, bizResponse?.errorMsg))
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: AudioUrlGetBean?, apiName: String?) {
                L.i(TAG, "getAudioUploadUrl success")
                val audioUrlGetBean = bizResult
                if (audioUrlGetBean != null) {
                    // A non-null bean moves on to encryption and the PUT, passing the caller's
                    // callbacks unchanged.
                    fileUpload(params, audioUrlGetBean, progress, callback)
                } else {
                    callback(AudioUploadData(bizResponse?.errorCode, bizResponse?.errorMsg))
                }
            }
        })
    }

    /**
     * 文件上传
     */
    private fun fileUpload(
        params: AudioUploadParams,
        audioUrlGetBean: AudioUrlGetBean,
        progress: (Float) -> Unit,
        callback: (AudioUploadData) -> Unit
    ) {
        // Both a null and an empty URL end here with error code text "-1".
        if (TextUtils.isEmpty(audioUrlGetBean.url)) {
            L.i(TAG, "fileUpload invoke fail")
            callback(AudioUploadData("-1", "fileUpload url is empty"))
            return
        }
        L.i(TAG, "fileUpload url:${audioUrlGetBean.url}")
        // The MIME type is taken from the original file, not from the encrypted copy that is sent.
        val mediaType = AudioFileUtils.getMimeType(params.file).toMediaTypeOrNull()

        L.i(TAG, "encryptFile start")
        // Encryption runs synchronously on the calling thread with the server-supplied localKey,
        // and its result is the file uploaded and later deleted.
        val file = FileEncryptionUtil.encryptFile(context, params.file, audioUrlGetBean.localKey)
        L.i(TAG, "encryptFile end")

        // Progress is capped at 0.99, so a finished body (1.0) shows as 0.99 and 1 is only
        // reported once the metadata upload succeeds.
        val requestBody = AudioUploadBody(RequestBody.create(mediaType, file)) {
            mMainHandler.post {
                progress(min(it, 0.99f))
            }
        }

        // 2. 直传音频文件
        val request = Request.Builder()
            .url(audioUrlGetBean.url)
            .put(requestBody)
            .apply {
                // Headers returned with the upload URL are added as given, because the PUT target
                // may require them.
                audioUrlGetBean.headers.forEach {
                    addHeader(it.key, it.value)
                }
            }
            .build()

        val uploadCall = mOkHttpClient.newCall(request)

        // Registered before enqueue so onDestroy can cancel the call even before it starts
        // running.
        synchronized(mFileUploadCallArray) { mFileUploadCallArray.add(uploadCall) }

        uploadCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                L.i(TAG, "fileUpload fail: ${e.message}")
                mMainHandler.post {
                    // 文件上传失败
                    callback(AudioUploadData("-1", e.message))
                }
                // The encrypted file is only needed for the transfer, so it is removed on failure
                // as well.
                file.delete()
                synchronized(mFileUploadCallArray) { mFileUploadCallArray.remove(uploadCall) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Only the status is used; closing first frees the connection, and code and
                // message stay readable afterwards.
                response.close()
                if (!response.isSuccessful) {
                    L.i(TAG, "fileUpload fail, code:${response.code}")
                    mMainHandler.post {
                        // 文件上传失败
                        callback(AudioUploadData(response.code.toString(), response.message))
                    }
                } else {
                    L.i(TAG, "fileUpload success, url:${audioUrlGetBean.url}, key:${audioUrlGetBean.localKey}")
                    // Runs from the OkHttp callback thread, not through mMainHandler.
                    uploadAudioInfo(params, audioUrlGetBean, progress, callback)
                }
                file.delete()
                synchronized(mFileUploadCallArray) { mFileUploadCallArray.remove(uploadCall) }
            }
        })
    }

    /**
     * 上传音频文件信息
     */
    internal fun uploadAudioInfo(
        params: AudioUploadParams,
        audioUrlGetBean: AudioUrlGetBean,
        progress: (Float) -> Unit,
        callback: (AudioUploadData) -> Unit
    ) {
        // Duration and size are read from the original, unencrypted file.
        val audioFileInformation = AudioFileUtils.getAudioFileInformation(params.file.absolutePath)

        // "key" carries the encryption localKey, while "path" carries the storage key returned
        // with the upload URL.
        val audioUploadInfo = mapOf(
            "devId" to params.devId,
            "code" to params.code,
            "name" to params.name,
            "duration" to audioFileInformation.durationMillis,
            "size" to params.file.length(),
            "key" to audioUrlGetBean.localKey,
            "bucket" to audioUrlGetBean.bucket,
            "path" to audioUrlGetBean.key
        )

        uploadBusiness?.uploadAudioInfo(audioUploadInfo, object : Business.ResultListener<Int> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Int?, apiName: String?) {
                L.i(TAG, "uploadAudioInfo fail, errorCode:${bizResponse?.errorCode}, errorMsg:${bizResponse?.errorMsg}")
                callback(AudioUploadData(bizResponse?.errorCode, bizResponse?.errorMsg))
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Int?, apiName: String?) {
                val id = bizResult
                L.i(TAG, "uploadAudioInfo success, id:${id}")
                // The only place progress reaches 1, after both the transfer and the metadata
                // report succeed.
                progress(1f)
                // A null id from the server is reported as -1 while isSuccess stays true.
                callback(AudioUploadData(audioUrlGetBean.url, id ?: -1))
            }
        })
    }

    /**
     * 创建 Okhttp 客户端
     */
    private fun newOkHttpClient(): OkHttpClient {
        val builder =
            OkHttpClient.Builder()
        // Each of the read, connect and write phases may take at most 10 seconds.
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)

        builder.eventListenerFactory(HttpEventListener.FACTORY)
        val executorService = TuyaSmartNetWorkExecutorManager.getNetWorkExcuter()
        // The shared network executor is used when one exists; otherwise OkHttp keeps its default
        // dispatcher.
        executorService?.let {
            builder.dispatcher(Dispatcher(it))
        }

        val isSupportSSLPinning = TuyaSmartNetWork.isSupportSSLPinning()

        // Pinning is applied only when it is enabled and a pinner can be created; otherwise
        // connections go unpinned and this is logged.
        if (isSupportSSLPinning) {
            val certificatePinner: CertificatePinner? = TuyaCertificatePinner().createPinner()
            if (certificatePinner != null) {
                builder.certificatePinner(certificatePinner)
            } else {
                L.i("TuyaSmartNetWork", "builder do not set certificatePinner!")
            }
        }

        builder.dns(TuyaOKHttpDNS.getInstance())
        // When mSdk is false, the client is limited to HTTP/1.1.
        if (!TuyaSmartNetWork.mSdk) {
            val protocols = ArrayList<Protocol>()
            protocols.add(Protocol.HTTP_1_1)
            builder.protocols(protocols)
        }
        // If building the TLS socket factory throws, the error is logged and the builder keeps
        // OkHttp's default SSL setup.
        try {
            val systemDefaultTrustManager = TuyaSmartNetWork.systemDefaultTrustManager()
            val sslSocketFactory =
                TuyaSmartNetWork.systemDefaultSslSocketFactory(systemDefaultTrustManager)
            builder.sslSocketFactory(
                TLSSocketFactory(sslSocketFactory),
                systemDefaultTrustManager
            )
        } catch (e: Throwable) {
            L.e("TuyaSmartNetWork", "enable support protocols error" + e.message)
        }
        return builder.build()
    }

    /**
     * 上传录音时的参数
     */
    class AudioUploadParams(val file: File, val devId: String, val code: String, val name: String)

    /**
     * 上传录音后的回调数据
     */
    class AudioUploadData {
        /**
         * Defaults describe a failure: not successful, no URL, id -1, error code -1.
         */
        var isSuccess = false
        var url = ""
        var id = -1
        var errMsg = ""
        var errCode = -1

        // 这是失败时的状态
        constructor() {
            isSuccess = false
        }

        /**
         * The only constructor that marks success, setting errCode to 0.
         */
        constructor(url: String, id: Int) {
            isSuccess = true
            errCode = 0
            this.url = url
            this.id = id
        }

        /**
         * errCode stays -1 here, and the string code only appears in errMsg; ("-1", "fileUpload
         * url is empty") yields errMsg "errCode:-1, errMsg:fileUpload url is empty".
         */
        constructor(errCode: String?, errMsg: String?) {
            isSuccess = false
            this.errMsg = "errCode:$errCode, errMsg:$errMsg"
        }

        override fun toString(): String {
            return "AudioUploadData(isSuccess=$isSuccess, url='$url', id=$id, errMsg='$errMsg', errCode=$errCode)"
        }
    }
}
