/*
 * Shows a two-button confirm dialog, but only for an Activity or Service context. The caller's
 * ConfirmAndCancelListener is wrapped twice, once for the confirm button and once for the cancel
 * button, so each button reaches its own listener callback.
 */
package unnamed

import android.app.Activity
import android.app.Service
import android.content.Context

import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

object ConfirmDialogHelper {

    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        confirmText: String?,
        listener: FamilyDialogUtils.ConfirmAndCancelListener,
    ) {
        // The dialog is only shown from an Activity or Service context
        if (context !is Activity && context !is Service) {
            // Any other context, such as an application context, returns here without showing
            // anything, and the listener is never called.
            return
        }
        // A null confirmText falls back to the ty_confirm resource string.
        val targetConfirmText: String = confirmText ?: context.resources.getString(
            com.tuya.security.vas.base.R.string.ty_confirm,
        )
        // The cancel label always comes from resources because no parameter overrides it.
        val cancel = context.resources.getString(com.tuya.security.vas.base.R.string.ty_cancel)
        // ConfirmListenerAdapter goes with the confirm text, and CancelListenerAdapter goes with
        // the cancel label.
        val builder = FamilyDialogFactory.Builder.create()
            .setHeader(DialogTitleMessageTip(context, title, message, false))
            .setContent(
                ChoiceItemsDelegate(
                    context,
                    arrayOf(targetConfirmText),
                    com.tuya.security.vas.base.R.color.ty_theme_color_b4_n2,
                    ConfirmListenerAdapter(listener),
                ),
            )
            .setFooter(DialogButtonDelegate(context, cancel, CancelListenerAdapter(listener)))
        val enabled = true
        builder.setBottomSheet(enabled).setCanceledOnTouchOutside(enabled).setCancelable(enabled).setWithPadding(false).build()
            .createDialog(context)
    }
}
