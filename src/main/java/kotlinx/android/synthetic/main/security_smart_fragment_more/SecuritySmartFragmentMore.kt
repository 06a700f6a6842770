/*
 * The views of layout security_smart_fragment_more by their ids, as the Kotlin Android Extensions plugin made them
 * for the screens that import this package (the plugin is gone from Kotlin 2).
 */
package kotlinx.android.synthetic.main.security_smart_fragment_more

import androidx.fragment.app.Fragment
import com.tuya.security.armed.R
import com.tuya.security.armed.ui.widget.SecurityMoreItemView

val Fragment.item_arm: SecurityMoreItemView get() = requireView().findViewById(R.id.item_arm)
val Fragment.item_contact: SecurityMoreItemView get() = requireView().findViewById(R.id.item_contact)
val Fragment.item_cloud_service: SecurityMoreItemView get() = requireView().findViewById(R.id.item_cloud_service)
val Fragment.item_cloud_storage: SecurityMoreItemView get() = requireView().findViewById(R.id.item_cloud_storage)
val Fragment.item_service_message: SecurityMoreItemView get() = requireView().findViewById(R.id.item_service_message)
