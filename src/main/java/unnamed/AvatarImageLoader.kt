/*
 * Shows an avatar URL in a Fresco view, or the bundled default owner avatar when there is none.
 */
package unnamed

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.familyguard.view.R

fun SimpleDraweeView.loadAvatar(url: String?) {
    // Both null and empty URLs take the default drawable.
    if (!url.isNullOrEmpty()) {
        setImageURI(url)
    } else {
        setImageResource(R.drawable.family_guard_ic_owner_avatar_default)
    }
}
