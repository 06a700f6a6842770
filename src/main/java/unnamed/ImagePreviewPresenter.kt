/*
 * Downloads an image from a URL through ImageDownloader and reports the outcome with a toast, and
 * checks or requests storage write permission before saving. Both methods cast the stored context
 * to ImagePreviewActivity, so the presenter must be built with that activity. Toasts are posted
 * through runOnUiThread, so they run on the UI thread whatever thread the listener is called on.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.gallery.preview.activity.ImagePreviewActivity
import com.tuya.smart.gallery.preview.contract.ImagePreviewContract
import com.tuya.smart.gallery.preview.tool.download.DownloadListener
import com.tuya.smart.gallery.preview.tool.download.ImageDownloader

class ImagePreviewPresenter(context: Context) : BasePresenter(), ImagePreviewContract.Presenter {
    private var context: Context? = context

    fun downloadImage(imageUrl: String) {
        // An empty URL returns before any download starts, so no listener fires and no toast
        // appears.
        if (TextUtils.isEmpty(imageUrl)) return
        ImageDownloader.download(
            context as ImagePreviewActivity, imageUrl,
            object : DownloadListener {
                override fun onDownloadFailed() {
                    L.e("ImagePreviewPresenter", "onDownloadFailed")
                    (context as ImagePreviewActivity).runOnUiThread {
                        ToastUtil.showToast(
                            context as ImagePreviewActivity,
                            "download failed"
                        )
                    }
                }

                // Progress is only logged and nothing on screen changes.
                override fun onDownloadProgress(progress: Int) {
                    L.e("ImagePreviewPresenter", "onDownloadProgress $progress")
                }

                override fun onDownloadSuccess(filePath: String) {
                    L.e("ImagePreviewPresenter", "onDownloadSuccess $filePath")
                    (context as ImagePreviewActivity).runOnUiThread {
                        ToastUtil.showToast(
                            context as ImagePreviewActivity,
                            "download success"
                        )
                    }
                }

            })
    }

    /**
     * Returns true only when the permission is already granted; otherwise it returns false at
     * once, whether or not a request was shown, and does not wait for the user's answer.
     */
    fun requestWritePermission(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            //如果用户选择了"拒绝"时弹出该方法，返回true
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    (this.context as ImagePreviewActivity),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // A request is made only when no rationale is called for; otherwise the method
                // returns false without prompting. The answer reaches the activity with request
                // code 0x1.
                ActivityCompat.requestPermissions(
                    (this.context as ImagePreviewActivity),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0x1
                )
            }
            return false
        } else {
            return true
        }
    }

    companion object
}
