package unnamed

import android.content.res.Resources

/** A length in density-independent pixels, in the screen's pixels. */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
