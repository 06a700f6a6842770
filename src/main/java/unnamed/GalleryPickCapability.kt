package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

/** Picks an image from the gallery. */
class GalleryPickCapability : ResultCapability<String, Uri?>(ActivityResultContracts.GetContent(), null) {
    /** The picked image, or null when the user backed out. */
    suspend fun pick(): Uri? = launch("image/*")
}
