/*
 * Uploads one video described by a VideoBean. uploadVideo asks the uploader for a storage
 * signature for the file's name, extension and size; with a signature, it hands the file and the
 * Video directory to the inherited uploadToOss. The base class is expected to call back into
 * onFileReady, onUploadSuccess and createRequestBody, which write the destination file, keys and
 * URL onto the same bean. If getting the signature fails, the bean's error fields are filled and
 * the bean is passed to reportResult, so the bean carries both success and error state.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.progress.ProgressRequestBody
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.progress.UploadProgressListener
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoUploadTask(
    private val reactContext: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    uploadManager: UploadManager
) : AbstractVideoUploader(reactContext, deviceId, videoBean, uploadManager) {
    /**
     * getExternalFilesDir can return null when external storage is unavailable, and this value is
     * passed on unchanged to uploadToOss and clearDirectory.
     */
    private val videoDir = reactContext.getExternalFilesDir("Video")

    // Wraps the file body so that upload progress is reported for this video
    override fun createRequestBody(mediaType: MediaType?, file: File): RequestBody {
        val requestBody: RequestBody = RequestBody.create(mediaType, file)
        return ProgressRequestBody(requestBody, UploadProgressListener(reactContext, videoBean))
    }

    override fun onFileReady(destFile: File) {
        videoBean.destFile = destFile
    }

    override fun onUploadSuccess(localKey: String, cloudKey: String, url: String) {
        videoBean.localKey = localKey
        videoBean.cloudKey = cloudKey
        videoBean.videoUrl = url
    }

    fun clearVideoDir() {
        // Clears the same Video directory that uploadVideo hands to uploadToOss.
        MediaFileHelper.clearDirectory(videoDir)
    }

    fun uploadVideo() {
        val videoFile = videoBean.videoFile
        // With no videoFile set, the method returns without fetching a signature or calling
        // reportResult.
        if (videoFile != null) {
            uploader.fetchStorageSign(
                deviceId,
                videoFile.name,
                videoFile.extension,
                videoFile.length(),
                object : Business.ResultListener<StorageSign> {
                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        result: StorageSign?,
                        apiName: String?
                    ) {
                        // A successful call with a null signature is treated as an error:
                        // errorCode is left empty and the message names the interface.
                        if (null != result) {
                            uploadToOss(
                                videoDir,
                                videoFile,
                                result
                            )
                        } else {
                            videoBean.error.errorCode = ""
                            videoBean.error.errorMsg =
                                "Interface(tuya.m.photo.file.path)-onSuccess-bizResult is null"
                            reportResult(videoBean)
                        }
                    }

                    override fun onFailure(
                        businessResponse: BusinessResponse?,
                        storageSign: StorageSign?,
                        errorMsg: String?
                    ) {
                        // The server response supplies the error details when present; otherwise a
                        // generic message is used. Either way, the result is reported once.
                        if (null != businessResponse) {
                            videoBean.setError(businessResponse)
                        } else {
                            videoBean.error.errorCode = ""
                            videoBean.error.errorMsg =
                                "Interface - Obtaining the video storage path - failed"
                        }
                        reportResult(videoBean)
                    }
                }
            )
        }
    }
}
