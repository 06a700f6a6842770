/*
 * Lets the theme PropertyHolder read and write the drawable of a TYSimpleDraweeView. For any other
 * view, reads return null and writes do nothing.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View

import com.tuya.smart.home.theme.api.PropertyHolder
import com.tuya.smart.widget.TYSimpleDraweeView

class DraweeViewPropertyHolder : PropertyHolder {
    override fun getFromView(view: View): Any? {
        return getViewDrawable(view)
    }

    override fun setToView(view: View, drawable: Any?) {
        // The cast throws if the value is non-null and not a Drawable, even when the view is not a
        // TYSimpleDraweeView.
        setViewDrawable(view, drawable as Drawable?)
    }

    fun getViewDrawable(view: View): Drawable? {
        return if (view is TYSimpleDraweeView) {
            view.drawable
        } else null
    }

    fun setViewDrawable(view: View, drawable: Drawable?) {
        if (view is TYSimpleDraweeView) {
            view.setImageDrawable(drawable)
        }
    }
}
