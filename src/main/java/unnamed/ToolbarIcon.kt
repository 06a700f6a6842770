/*
 * Ties each title bar icon to its drawable resource id, read through resId when an icon is set.
 * Adding an icon means adding a constant with its drawable.
 */
package unnamed

import com.tuyasmart.stencil.R

/** The title bar's icons, by what they do. */
enum class ToolbarIcon(val resId: Int) {
    BACK_WHITE(R.drawable.toolbar_icon_back_white),
    CLOSE(R.drawable.ty_toolbar_close),
    HELP(R.drawable.ic_home_menu_help),
    GATEWAY(R.drawable.ic_home_menu_gateway),
    SECURITY(R.drawable.ic_home_menu_security),
    IPC(R.drawable.ic_home_menu_ipc),
    DEVICE(R.drawable.ic_home_menu_device),
    SETTINGS(R.drawable.ic_home_menu_settings)
}
