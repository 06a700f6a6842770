/*
 * Opens the camera app to save a photo to the given Uri and reports whether it finished with
 * RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class ImageCaptureContract : ActivityResultContract<Uri?, Boolean>() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        // A null input still adds the extra, with a null value.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Messages are built but not written anywhere.
        "resultCode: " + resultCode
        "intent: " + intent?.data
        // A cancel or any other code gives false.
        return resultCode == Activity.RESULT_OK
    }
}
