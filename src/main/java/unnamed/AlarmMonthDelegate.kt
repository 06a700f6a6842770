/*
 * Renders the month header rows of the alarm record list. It claims rows whose bean type is 1 and
 * inflates the month item layout. Each row shows a localized month name and either a current-year
 * label or the year followed by a year suffix. The month name comes from the monthNames table of
 * string resource ids, indexed by the bean's month minus one.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import com.tuya.smart.community.house.security.view.R

class AlarmMonthDelegate(context: Context) : BaseAlarmDelegate<ArrayList<HouseSecurityAlarmRecordBean>>(context) {
    /**
     * String resource ids in calendar order, so index 0 is January's label and index 11 is
     * December's; bindMonthItem reads it with the month minus one.
     */
    private var monthNames: IntArray

    init {
        monthNames = intArrayOf(
            R.string.ty_community_Jan,
            R.string.ty_community_Fab,
            R.string.ty_community_Mar,
            R.string.ty_community_Apr,
            R.string.ty_community_May,
            R.string.ty_community_Jun,
            R.string.ty_community_Jul,
            R.string.ty_community_Aug,
            R.string.ty_community_Sept,
            R.string.ty_community_Oct,
            R.string.ty_community_Nov,
            R.string.ty_community_Dec
        )
    }

    protected override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val view =
            layoutInflater.inflate(R.layout.community_house_security_item_alarm_month, viewGroup, false)
        return AlarmMonthViewHolder(view)
    }

    protected override fun isForViewType(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int): Boolean {
        val bean = items[position]
        // Type 1 marks a month header while AlarmRecordDelegate claims type 0, so each row is
        // taken by at most one of the two delegates.
        return bean.getType() == 1
    }

    protected override fun onBindViewHolder(
        list: ArrayList<HouseSecurityAlarmRecordBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as AlarmMonthViewHolder
        val bean = list[position]
        viewHolder.bindMonthItem(bean)
    }

    inner class AlarmMonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var monthView: TextView
        private lateinit var yearView: TextView

        init {
            monthView = itemView.findViewById<TextView>(R.id.tv_month)
            yearView = itemView.findViewById<TextView>(R.id.tv_year)
        }

        fun bindMonthItem(bean: HouseSecurityAlarmRecordBean) {
            yearView.setText(
                if (DateTimeUtils.isCurrentYear(bean.getYear()))
                    context.resources.getString(R.string.ty_community_current_year)
                else bean.getYear() + context.resources.getString(R.string.ty_community_year)
            )
            // 月份小于 1 时退回第一个月
            if (bean.getMonth().toInt() - 1 < 0) {
                monthView.setText(context.resources.getString(monthNames[0]))
            } else {
                // A month of "3" gives index 2, the March string; a month of 0 or less falls to
                // the branch above and shows January.
                monthView.setText(context.resources.getString(monthNames[bean.getMonth().toInt() - 1]))
            }
        }
    }
}
