/*
 * Inflates a layout with this group as parent, leaving the view unattached by default.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateView(layoutResId: Int, attachToRoot: Boolean = false): View {
    val view: View = LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
    return view
}
