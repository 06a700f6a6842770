/*
 * Supplies the seven weekday name string resources, Sunday first, and the current repeat option to
 * a RepeatModelAdapter. setRepeatOption must run before setAdapter, since setAdapter reads the
 * lateinit mOption and an unset value throws. A click on an item replaces the option and forwards
 * it to the view.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.community.smartexperience.R.string as StringRes
import com.tuya.smart.community.smartexperience.adapter.RepeatModelAdapter
import com.tuya.smart.community.smartexperience.view.ITimeRepeatModelView

/**
 * Lists the days of the week as repeat options and keeps the chosen option.
 */
internal class TimeRepeatModelPresenter(context: Context, private val view: ITimeRepeatModelView) : BasePresenter(context) {

    private lateinit var mOption: String

    
    /**
     * Holds string resource ids for the day names, not day numbers.
     */
    private val dayIndexes: ArrayList<Int>

    private lateinit var  adapter: RepeatModelAdapter

    init {
        this.dayIndexes = ArrayList()
        initDays()
    }

    private fun initDays() {
        // Copies all seven ids in array order, so index 0 is Sunday and index 6 Saturday.
        for (i in 0..6) {
            dayIndexes.add(dayResIds[i])
        }
    }

    fun setAdapter(mAdapter : RepeatModelAdapter) {
        this.adapter = mAdapter
        this.adapter.setData(dayIndexes, mOption)
        // The clicked value becomes the stored option before the view is told, so later reads of
        // mOption match what the view received.
        this.adapter.setOnItemClickListener {
            mOption = it
            view.onOptionSelected(mOption)
        }
        this.adapter.notifyDataSetChanged()
    }


    fun setRepeatOption(option: String) {
        this.mOption = option
    }


    companion object {
        private val dayResIds = intArrayOf(StringRes.sunday, StringRes.monday, StringRes.tuesday, StringRes.wednesday, StringRes.thursday, StringRes.friday, StringRes.saturday)
    }
}
