/*
 * Downloads audio files over HTTP into a cache directory and reports progress, success or failure
 * through callbacks registered per download. Each download is identified by the MD5 hex of its URL
 * without the query string, and that key names both the cached .wav file and the entries in the
 * call and callback maps. download checks for a local path, a running call and a cached file
 * before it enqueues a request. The OkHttp callback writes the body to disk and hands the result
 * to success or fail, which post to the main thread, invoke the stored callback and remove the
 * call, success and fail entries.
 */
package com.tuya.smart.camera.audiomanager.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.camera.audiomanager.utils.AudioFileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.encodeUtf8

class DownloadHelper(private val context: Context) {

    /**
     * Running calls by download key. An entry here is what marks a download as in progress for the
     * repeat-request check in download.
     */
    private val mCallMap: MutableMap<String, Call> = mutableMapOf()

    private val mSuccessMap: MutableMap<String, ((String) -> Unit)> = mutableMapOf()

    private val mFailMap: MutableMap<String, ((String, Int) -> Unit)> = mutableMapOf()

    private val mProgressMap: MutableMap<String, ((Float) -> Unit)> = mutableMapOf()

    /**
     * Result callbacks, progress callbacks and map cleanup are posted through this handler so they
     * run on the main looper.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    /**
     *  判断文件是否已下载
     */
    private fun hasDownloaded(key: String): Boolean {
        // Only existence is checked, with no size or content check. This relies on fail deleting
        // any partially written file.
        val downloadPath = getDownloadPath(key)
        val file = File(downloadPath)
        return file.exists()
    }

    private fun getDownloadPath(key: String): String {
        return AudioFileUtils.getDownloadCacheDir(context).plus("/").plus(key).plus(".wav")
    }

    private fun downloadFile(url: String, downloadPath: String) {
        val downloadKey = key(url)
        val request: Request = Request.Builder()
                .url(url)
                .addHeader("Connection", "close")
                .build()
        val call: Call = TuyaSmartNetWork.getOkHttpClient().newCall(request)
        mCallMap[downloadKey] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                L.i(TAG, "download failed")
                // Network errors, including a cancellation from cancelDownload or onDestroy, are
                // reported with code -1.
                fail(downloadKey, "download failed", -1)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // A non-2xx status passes the HTTP message and status code to the fail
                    // callback.
                    fail(downloadKey, response.message, response.code)
                    response.close()
                    return
                }
                var ins: InputStream? = null
                val fileSize: Long
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                try {
                    ins = response.body!!.byteStream()
                    fileSize = response.body!!.contentLength()
                    val file = File(downloadPath)
                    fos = FileOutputStream(file)
                    var currentSize: Long = 0
                    while (ins.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        currentSize += len
                        // contentLength is -1 when the length is unknown, and then no progress is
                        // reported. For example, 1024 of 4096 bytes gives 0.25.
                        if (fileSize > 0) {
                            val progress = currentSize.toFloat() / fileSize
                            L.i(TAG, "progress: $progress")
                            mMainHandler.post{
                                mProgressMap[downloadKey]?.invoke(progress)
                            }
                        }
                    }
                    fos.flush()
                    L.i(TAG, "download success")
                    success(downloadKey, downloadPath)
                } catch (e: Exception){
                    e.printStackTrace()
                    L.i(TAG, "download failed : ${e.message}")
                    // Any exception here, including a null body hitting the non-null assertions,
                    // reports -1, and fail then deletes the partial file.
                    fail(downloadKey, e.message?:"write file throw exception", -1)
                } finally {
                    try {
                        ins?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    fun download(url: String?, progress: ((Float) -> Unit), success: ((String) -> Unit), fail: ((String, Int) -> Unit)) {
        when {
            url.isNullOrEmpty() -> {
                L.i(TAG, "download invoke fail")
                fail.invoke("url is null", -1)
                return
            }
            // A url that is already an existing local file path is returned unchanged, without any
            // download.
            File(url).exists() -> {
                success.invoke(url)
                return
            }
            else -> {
                L.i(TAG, "url:$url")
                val key = key(url)
                val downloadPath = getDownloadPath(key) //下载后缓存文件
                // On a repeat request while a call is running, the old fail callback is told it
                // was interrupted and the new callbacks replace it. The running call then reports
                // to the latest caller, and no second request is made.
                if (mCallMap[key] != null) {
                    // 如果是重复请求，更新callback
                    mFailMap[key]?.invoke("Download was interrupted by repeated requests", -1)
                    mSuccessMap[key] = success
                    mProgressMap[key] = progress
                    mFailMap[key] = fail
                    return
                } else if (hasDownloaded(key)) {
                    // 如果已下载过，直接回调下载成功
                    success.invoke(downloadPath)
                    return
                }
                // 存储callback
                mSuccessMap[key] = success
                mProgressMap[key] = progress
                mFailMap[key] = fail
                downloadFile(url, downloadPath)
            }
        }
    }


    private fun success(key: String, downloadPath: String){
        mMainHandler.post{
            mSuccessMap[key]?.invoke(downloadPath)
            mCallMap.remove(key)
            mSuccessMap.remove(key)
            mFailMap.remove(key)
        }
    }

    private fun fail(key: String, errMsg: String, errCode: Int){
        mMainHandler.post {
            // The cached file is deleted before notifying, so a partial file never passes
            // hasDownloaded later.
            val result = File(getDownloadPath(key)).delete()
            L.i(TAG, "download fail, delete download file:$result")
            mFailMap[key]?.invoke(errMsg, errCode)
            mCallMap.remove(key)
            mSuccessMap.remove(key)
            mFailMap.remove(key)
        }
    }

    private fun key(url: String): String {
        var newUrl = url
        val i = newUrl.indexOf("?")
        if (i > 0) {
            newUrl = newUrl.substring(0, i)
        }
        L.i(TAG, "key url:$newUrl")
        return newUrl.encodeUtf8().md5().hex()
    }

    fun hasCache(url: String?):Boolean{
        if (url != null){
            return hasDownloaded(key(url))
        }
        return false
    }

    fun cancelDownload(url: String?) {
        if (url != null) {
            // This only cancels the call. The map entries are removed later, when OkHttp reports
            // the failure and fail runs.
            mCallMap[key(url)]?.cancel()
        }
    }

    fun onDestroy() {
        mCallMap.values.forEach {
            it.cancel()
        }
        // Only the call map is cleared here. Callbacks already posted to the handler can still run
        // afterwards.
        mCallMap.clear()
    }
    
    companion object {
        const val TAG = "DownloadHelper"
    }
}
