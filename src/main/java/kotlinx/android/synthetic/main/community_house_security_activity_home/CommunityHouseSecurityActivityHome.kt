/*
 * The views of layout community_house_security_activity_home by their ids, as the Kotlin Android Extensions
 * plugin made them for the screens that import this package (the plugin is gone from Kotlin 2).
 */
package kotlinx.android.synthetic.main.community_house_security_activity_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.house.security.view.R
import com.tuya.smart.community.house.security.view.widget.CircularProgressView

/**
 * Each property calls findViewById on every read and caches nothing. The declared types are
 * non-null, so reading one before setContentView, or on an activity whose layout lacks the id,
 * throws.
 */
val Activity.tv_current_state: TextView get() = findViewById<TextView>(R.id.tv_current_state)
val Activity.iv_defense_undo: ImageView get() = findViewById<ImageView>(R.id.iv_defense_undo)
val Activity.iv_defense_inside: ImageView get() = findViewById<ImageView>(R.id.iv_defense_inside)
val Activity.iv_defense_outside: ImageView get() = findViewById<ImageView>(R.id.iv_defense_outside)
/**
 * A custom view from the house security widget package. Reading it through the wrong layout fails
 * in the same way as the others.
 */
val Activity.cp_inside: CircularProgressView get() = findViewById<CircularProgressView>(R.id.cp_inside)
val Activity.cp_outside: CircularProgressView get() = findViewById<CircularProgressView>(R.id.cp_outside)
val Activity.tv_inside_delay_time: TextView get() = findViewById<TextView>(R.id.tv_inside_delay_time)
val Activity.tv_outside_delay_time: TextView get() = findViewById<TextView>(R.id.tv_outside_delay_time)
val Activity.csl_record_tip: View get() = findViewById<View>(R.id.csl_record_tip)
val Activity.tv_alarm_record_num: TextView get() = findViewById<TextView>(R.id.tv_alarm_record_num)
val Activity.tv_check_all_alarm_record: TextView get() = findViewById<TextView>(R.id.tv_check_all_alarm_record)
val Activity.rv_home_alarm_record: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_home_alarm_record)
/**
 * The alarm record layout's package declares the same name. A file that imports both packages'
 * ll_alarm_empty cannot tell them apart.
 */
val Activity.ll_alarm_empty: View get() = findViewById<View>(R.id.ll_alarm_empty)
