package unnamed

import android.content.Context
import java.io.IOException

object AssetReader {
    /** The text of an asset of the app, or null when there is no such asset. */
    @JvmStatic
    fun readAsset(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
