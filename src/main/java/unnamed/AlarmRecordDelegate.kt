/*
 * Renders individual alarm records: rows whose bean type is 0 get the record layout showing
 * defence area, device name, alarm type, happen time and device icon. The time is prefixed with a
 * today label when the alarm happened today. The icon is loaded through Fresco from the bean's
 * display icon string, with a bundled default drawable when that string is empty.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import com.tuya.smart.community.house.security.view.R

class AlarmRecordDelegate(context: Context) : BaseAlarmDelegate<ArrayList<HouseSecurityAlarmRecordBean>>(context) {
    protected override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val view =
            layoutInflater.inflate(R.layout.community_house_security_item_alarm_record, viewGroup, false)
        return AlarmRecordViewHolder(view)
    }

    protected override fun isForViewType(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int): Boolean {
        val bean = items[position]
        // Type 0 is a plain record; type 1 rows go to AlarmMonthDelegate.
        return bean.getType() == 0
    }

    protected override fun onBindViewHolder(
        list: ArrayList<HouseSecurityAlarmRecordBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as AlarmRecordViewHolder
        val bean = list[position]
        viewHolder.bindRecord(bean)
    }

    inner class AlarmRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var areaName: TextView = itemView.findViewById(R.id.tv_record_area_name)
        private var alarmTime: TextView = itemView.findViewById(R.id.tv_alarm_time)
        private var deviceIcon: SimpleDraweeView = itemView.findViewById(R.id.iv_device_icon)
        private var deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private var alarmType: TextView = itemView.findViewById(R.id.tv_alarm_type)

        fun bindRecord(bean: HouseSecurityAlarmRecordBean) {
            areaName.setText(bean.getDefenceAreaName())
            deviceName.setText(bean.getDeviceName())
            alarmType.setText(bean.getAlarmType())
            // Stays empty unless the alarm happened today, so for older alarms the concatenation
            // below shows only the formatted time.
            var todayTime = ""
            if (DateTimeUtils.isToday(bean.getAlarmHappenTime())) {
                todayTime = context.resources.getString(R.string.ty_community_security_today)
            }
            alarmTime.setText(todayTime + DateTimeUtils.formatTime(bean.getAlarmHappenTime()))
            // A null or empty icon string skips parsing and uses the default drawable, so every
            // bind sets an image for the row.
            if (!TextUtils.isEmpty(bean.getDisplayIcon())) {
                val uri = Uri.parse(bean.getDisplayIcon())
                // Auto-play is enabled on the controller, so animated icons start playing as soon
                // as they load.
                val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri).setAutoPlayAnimations(true).build()
                deviceIcon.setController(controller)
            } else {
                deviceIcon.setImageResource(R.drawable.community_house_security_device_default_icon)
            }
        }
    }
}
