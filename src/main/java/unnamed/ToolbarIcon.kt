package unnamed

import com.tuyasmart.stencil.R

/** The title bar's icons, by what they do. */
enum class ToolbarIcon(val resId: Int) {
    BACK_WHITE(R.drawable.toolbar_icon_back_white),
    CLOSE(R.drawable.ty_toolbar_close)
}
