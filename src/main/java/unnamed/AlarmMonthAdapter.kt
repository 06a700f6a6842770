/*
 * Renders month-header rows in an alarm record list. isForViewType claims the header rows,
 * onCreateViewHolder inflates the month item layout, and onBindViewHolder passes the row's record
 * to MonthViewHolder, which fills in the year and month labels.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import com.tuya.smart.community.house.security.view.ResId
import com.tuya.smart.community.house.security.view.ResLayout
import com.tuya.smart.community.house.security.view.ResString

class AlarmMonthAdapter(context: Context) : BaseRecordAdapter(context) {

    /**
     * Month label string ids in calendar order, looked up by month number minus one, so month 1
     * uses index 0 and month 12 uses index 11.
     */
    private val monthNames = intArrayOf(
        ResString.ty_community_Jan,
        ResString.ty_community_Fab,
        ResString.ty_community_Mar,
        ResString.ty_community_Apr,
        ResString.ty_community_May,
        ResString.ty_community_Jun,
        ResString.ty_community_Jul,
        ResString.ty_community_Aug,
        ResString.ty_community_Sept,
        ResString.ty_community_Oct,
        ResString.ty_community_Nov,
        ResString.ty_community_Dec
    )

    /**
     * Only records whose type equals 1 are rendered by this adapter.
     */
    override fun isForViewType(list: ArrayList<HouseSecurityAlarmRecordBean>, pos: Int): Boolean {
        return list[pos].type == 1
    }

    /**
     * The cast relies on onCreateViewHolder always producing a MonthViewHolder, and the payload
     * list is ignored, so partial rebinds repeat the full bind.
     */
    override fun onBindViewHolder(
        list: ArrayList<HouseSecurityAlarmRecordBean>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payload: MutableList<Any>
    ) {
        (holder as MonthViewHolder).bind(list[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated against parent to get its layout params but is not attached,
        // because RecyclerView adds the view itself.
        val view = layoutInflater.inflate(
            ResLayout.community_house_security_item_alarm_month,
            parent,
            false
        )
        return MonthViewHolder(view)
    }

    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvMonth: TextView = itemView.findViewById(ResId.tv_month)
        private val tvYear: TextView = itemView.findViewById(ResId.tv_year)

        fun bind(bean: HouseSecurityAlarmRecordBean) {
            // A record from the current year shows the current-year label; any other year shows
            // the raw year text followed by the year suffix string.
            if (DelayTimeUtils.isCurrentYear(bean.year)) {
                tvYear.text =
                    context.resources.getString(ResString.ty_community_current_year)
            } else {
                tvYear.text = bean.year + context.resources.getString(ResString.ty_community_year)
            }
            // Month numbers are one-based, so a month of 3 gives index 2, the third label; a month
            // of 0 or below gives a negative index and falls back to the first label.
            val monthIndex = bean.month.toInt() - 1
            if (monthIndex < 0) {
                tvMonth.text = context.resources.getString(monthNames[0])
            } else {
                tvMonth.text = context.resources.getString(monthNames[bean.month.toInt() - 1])
            }
        }
    }
}
