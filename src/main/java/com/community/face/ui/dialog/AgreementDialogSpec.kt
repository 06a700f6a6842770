package com.community.face.ui.dialog

import com.community.face.ui.R
import mvvm.capability.dialog.message.MessageDialogAction
import mvvm.capability.dialog.message.MessageDialogSpec
import mvvm.capability.util.fromResource

/**
 * The face registration agreement, shown as a message dialog: to accept or decline in agreed mode, else only
 * to read and close.
 */
class AgreementDialogSpec(agreedMode: Boolean) : MessageDialogSpec(
    "face_agreement",
    R.string.ry_face_agreement_title.fromResource(),
    R.string.ry_face_agreement_content.fromResource(),
    if (agreedMode) listOf(Action.DECLINE, Action.ACCEPT) else listOf(Action.CLOSE)
) {
    /** The dialog's buttons. */
    object Action {
        val ACCEPT = MessageDialogAction(R.string.ry_face_agreement_accept.fromResource())
        val DECLINE = MessageDialogAction(R.string.ry_face_agreement_decline.fromResource())
        val CLOSE = MessageDialogAction(R.string.ry_face_agreement_close.fromResource())
    }
}
