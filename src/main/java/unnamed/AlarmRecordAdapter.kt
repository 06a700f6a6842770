/*
 * Alarm list adapter that registers the record delegate and the month header delegate, so each row
 * is drawn by the delegate matching its bean type. It refreshes either every row or one removed
 * row.
 */
package unnamed

import android.content.Context
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean

class AlarmRecordAdapter(context: Context, presenter: HouseSecurityDeleteAlarmRecordPresenter?) :
    DelegateAdapter<ArrayList<HouseSecurityAlarmRecordBean>>() {

    init {
        val alarmDelegate = AlarmRecordDelegate(context)
        val monthlyDelegate = AlarmMonthDelegate(context)
        delegatesManager.addDelegate(alarmDelegate)
        delegatesManager.addDelegate(monthlyDelegate)
    }

    fun getDelegate(position: Int): AdapterDelegate<*> {
        return delegatesManager.getDelegateForViewType(position) as AdapterDelegate<*>
    }

    fun setData(data: ArrayList<HouseSecurityAlarmRecordBean>, position: Int) {
        setItems(data)
        // A negative position asks for a full refresh; otherwise the new list is set and only that
        // row is animated out.
        if (position < 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
        }
    }

   override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
