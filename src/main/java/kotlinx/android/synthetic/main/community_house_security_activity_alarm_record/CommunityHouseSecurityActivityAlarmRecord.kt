/*
 * The views of layout community_house_security_activity_alarm_record by their ids, as the Kotlin Android
 * Extensions plugin made them for the screens that import this package (the plugin is gone from Kotlin 2).
 */
package kotlinx.android.synthetic.main.community_house_security_activity_alarm_record

import android.app.Activity
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tuya.smart.community.house.security.view.R
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView

val Activity.swipe_layout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
val Activity.alarm_record_list: SwipeMenuRecyclerView get() = findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list)
val Activity.ll_alarm_empty: View get() = findViewById<View>(R.id.ll_alarm_empty)
