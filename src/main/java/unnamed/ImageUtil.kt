/*
 * Helpers that turn image sources into Bitmaps or Uris for the rest of the app. Base64 strings may
 * start with a data-URL header, which is stripped before decoding. Uris are first looked up in
 * Fresco's small image disk cache and are fetched through the Fresco pipeline only on a miss.
 * Non-network strings are resolved through the mini app resource service to a local file Uri.
 * Every method returns null instead of throwing when the input is empty or decoding fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.URLUtil
import com.facebook.binaryresource.BinaryResource
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.gzlminiapp.core.api.miniapp.AbsMiniAppResourceService
import java.io.File

object ImageUtil {
    /**
     * Anchored at the start of the string; the empty branch in the group also matches a header
     * with no type, such as "data:image/;base64,".
     */
    private val base64Pattern = "^(data:image/(jpg|jpeg|png|gif|);base64,)".toPattern()

    @JvmStatic
    fun decodeBase64ToBitmap(base64Str: String): Bitmap? {
        var bitmap: Bitmap? = null
        // Remove Base64 header prefix if present
        val realBase64Str = if (base64Pattern.matcher(base64Str).find()) {
            base64Str.replace(base64Pattern.toRegex(), "")
        } else {
            base64Str
        }
        // Bad Base64 is caught and logged, so the method returns null. BitmapFactory may also
        // return null for bytes that are not an image.
        try {
            val decodedString = Base64.decode(realBase64Str, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            L.w("ImageUtil", "base64ToBitmap fail form base64Str ($base64Str)")
        }
        return bitmap
    }

    @JvmStatic
    fun isBase64(base64: String?): Boolean {
        // Null, empty or whitespace-only input is never Base64.
        if (base64 == null || base64.trim().isEmpty()) return false

        // Check if it has Base64 header (e.g., data:image/png;base64,)
        if (base64Pattern.matcher(base64).find()) return true

        // Length check (Base64 length should be multiple of 4)
        if (base64.length % 4 != 0) return false

        // Character check
        for (char in base64) {
            // Only the standard alphabet plus padding is accepted, so URL-safe '-' and '_' are
            // rejected.
            if (!((char in 'A'..'Z') || (char in 'a'..'z') || (char in '0'..'9') ||
                        char == '+' || char == '/' || char == '=')) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun loadBitmapFromUri(uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (uri != null) {
                // The cache key is the uri's string form; on a hit, the stored bytes are decoded
                // directly and no network fetch happens.
                val cache = Fresco.getImagePipelineFactory().smallImageFileCache
                val originBinaryResource: BinaryResource? =
                    cache?.getResource(SimpleCacheKey(uri.toString()))
                if (originBinaryResource != null) {
                    val originalIo = originBinaryResource.openStream()
                    bitmap = originalIo.use { BitmapFactory.decodeStream(it) }
                } else {
                    val imageRequest = ImageRequest.fromUri(uri)
                    val fetchDecodedSource =
                        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
                    try {
                        // Blocks the calling thread until the pipeline delivers its final result.
                        val result =
                            DataSources.waitForFinalResult<CloseableReference<CloseableImage>>(
                                fetchDecodedSource
                            )
                        var closeableReference =
                            result as? CloseableReference<CloseableImage>
                        if (closeableReference != null) {
                            // Only bitmap images yield a result; any other decoded image type leaves
                            // the bitmap null.
                            val closeableImage = closeableReference.get() as? CloseableBitmap
                            if (closeableImage != null) {
                                val underlying = closeableImage.underlyingBitmap
                                bitmap = underlying.copy(
                                    underlying.config ?: Bitmap.Config.ARGB_8888, false
                                )
                            }
                        }
                        // Both the image reference and the data source are closed before returning.
                        CloseableReference.closeSafely(closeableReference)
                    } finally {
                        fetchDecodedSource.close()
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            L.w("ImageUtil", "loadBitmapFormSource form source ($uri) failed")
        }

        return bitmap
    }

    // Network URLs are parsed directly; other sources are resolved to a local mini app resource file
    @JvmStatic
    fun resolveUri(source: String?, miniAppId: String, extraId: String): Uri? {
        // A null or empty source returns null without touching the resource service.
        if (!TextUtils.isEmpty(source)) {
            if (URLUtil.isNetworkUrl(source)) {
                return Uri.parse(source)
            } else {
                val resourceService =
                    com.tuya.smart.api.MicroContext.getServiceManager()
                        .getService(AbsMiniAppResourceService::class.java.name) as AbsMiniAppResourceService?
                val path = resourceService?.V1(miniAppId, extraId, source)
                val file = File(path)
                // Parent directories are created before the path is turned into a file
                // Uri.
                file.parentFile?.mkdirs()
                try {
                    return Uri.fromFile(file)
                } catch (e: Exception) {
                    L.e("DiffLayerMapView", "path to uri fail")
                    e.printStackTrace()
                }
            }
        }
        return null
    }

}
