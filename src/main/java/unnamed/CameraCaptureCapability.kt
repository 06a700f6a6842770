package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

/** Takes a picture with the camera app into a given URI. */
class CameraCaptureCapability : ResultCapability<Uri, Boolean>(ActivityResultContracts.TakePicture(), false) {
    /** True when the camera saved a picture into the URI. */
    suspend fun capture(uri: Uri): Boolean = launch(uri)
}
