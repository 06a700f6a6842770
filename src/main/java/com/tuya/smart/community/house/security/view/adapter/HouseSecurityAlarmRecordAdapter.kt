/*
 * Shows house security alarm records in a RecyclerView through two adapter delegates, a header one
 * and a month one, both built from the same Context. The list of HouseSecurityAlarmRecordBean
 * items comes in through updateRecords, which also chooses between a full refresh and a single-row
 * removal. getItemViewType leaves the view-type decision to the delegation base class. getDelegate
 * maps such a type back to its delegate object, so callers can find out which delegate draws a
 * given row.
 */
package com.tuya.smart.community.house.security.view.adapter

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import unnamed.AlarmHeaderAdapter
import unnamed.AlarmMonthAdapter
import unnamed.AlarmRecordListener
import unnamed.Tracer

class HouseSecurityAlarmRecordAdapter(context: Context, callback: AlarmRecordListener?) : ListDelegationAdapter<ArrayList<HouseSecurityAlarmRecordBean>>() {

    /**
     * Runs once per adapter, so both delegates are handed to delegatesManager before the first
     * updateRecords call supplies any items.
     */
    init {
        val headerAdapterDelegate = AlarmHeaderAdapter(context)
        val monthAdapterDelegate = AlarmMonthAdapter(context)
        delegatesManager.b(headerAdapterDelegate)
        delegatesManager.b(monthAdapterDelegate)
    }

    /**
     * The view type comes unchanged from ListDelegationAdapter, which asks the registered
     * delegates about the item at position; the Tracer calls around it read neither position nor
     * the result.
     */
    override fun getItemViewType(position: Int): Int {
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        val retValue = super.getItemViewType(position)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        return retValue
    }

    /**
     * Returns the delegate registered for viewType, or null when the manager has none for that
     * type; calling it with the result of getItemViewType(position) tells which delegate renders
     * that row.
     */
    fun getDelegate(viewType: Int): AdapterDelegate<*>? {
        val retValue = delegatesManager.getDelegateForViewType(viewType)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        return retValue
    }

    /**
     * Replaces the whole item list, then tells RecyclerView what changed. A negative position,
     * such as -1, rebinds every row. A position of 0 or more is reported as one removed row, so
     * dataList must already lack that item: an old list of 5 with index 2 taken out must arrive as
     * 4 items with position 2.
     */
    fun updateRecords(dataList: ArrayList<HouseSecurityAlarmRecordBean>, position: Int) {
        setItems(dataList)
        if (position < 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
        }
    }

}
