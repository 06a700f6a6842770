/*
 * Lists repeat options as rows, each with a label and a checkbox. The checked state of all rows is
 * held in one string mask, option, whose character at index i is '1' or '0' for row i. setData
 * supplies the labels and the mask. Each tap flips that row's character and passes the whole new
 * string to the OnItemClickListener. The last checked row can't be cleared: tapping it shows a
 * toast and leaves the mask as it was.
 */
package com.tuya.smart.community.smartexperience.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

import java.util.ArrayList

import unnamed.ViewClickUtils
import unnamed.ToastUtils

class RepeatModelAdapter(private val context: Context?, private var option: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry goes to TextView.setText(Int), so it is read as a string resource id, not shown
     * as a number.
     */
    private var repeatList: ArrayList<Int>? = null
    private var itemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as RepeatViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    fun createHolder(viewGroup: ViewGroup, viewType: Int): RepeatViewHolder {
        val itemView = LayoutInflater.from(this.context).inflate(R.layout.community_experience_item_repeat_model, viewGroup, false)
        return RepeatViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return repeatList?.size ?: 0
    }

    fun bindViewHolder(repeatViewholder: RepeatViewHolder, position: Int) {
        repeatViewholder.bind(position)
    }

    /**
     * Replaces the labels and the mask without notifying the RecyclerView, so the new values
     * appear only once rows are bound again.
     */
    fun setData(repeatList: ArrayList<Int>?, option: String) {
        this.repeatList = repeatList
        this.option = option
    }

    inner class RepeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvRepeatModel: TextView = itemView.findViewById(R.id.tv_repeat_model_name)
        val cbRepeatModel: CheckBoxWithAnim = itemView.findViewById(R.id.checkbox_repeat_model_selected)


        fun bind(position: Int) {
            // A row is checked when the mask character at its index is '1'; for example, position
            // 2 of "0010000" is checked.
            cbRepeatModel.isChecked = option[position].toString() == "1"
            repeatList?.apply {
                this.get(position)?.let { tvRepeatModel.setText(it) }
            }
            val clk = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ViewTrackerAgent.onClick(view)
                    if (cbRepeatModel.isChecked) {
                        // Refuses to clear the only set bit, so at least one option stays
                        // selected; the toast shows and nothing is reported.
                        if (isOnlyOneSelected()) {
                            ToastUtils.showToast(context, R.string.scene_no_repeat_selected)
                            return
                        }
                        cbRepeatModel.isChecked = false
                        setOptionBit(0, position)
                        // The listener receives the full mask after the change, not just the index
                        // that was toggled.
                        itemClickListener?.onOptionSelected(option)
                    } else {
                        cbRepeatModel.animateChecked(true, true)
                        setOptionBit(1, position)
                        itemClickListener?.onOptionSelected(option)
                    }
                }
            }
            cbRepeatModel.setOnClickListener(clk)
            itemView.setOnClickListener(clk)
            // The same handler is also registered through ViewClickUtils with a 500 ms throttle on
            // both the checkbox and the row.
            ViewClickUtils.setThrottledClickListener(cbRepeatModel, 500, clk)
            ViewClickUtils.setThrottledClickListener(itemView, 500, clk)
        }

        /**
         * 判断是否只有一个选中项
         */
        private fun isOnlyOneSelected(): Boolean {
            // Counts '1' characters across the whole mask: "0100000" gives 1, so the result is
            // true, while "0100001" gives 2.
            return option.let {
                var count = 0
                for (c in it) {
                    if (c == '1') count++
                }
                return@let count == 1
            }
        }


        /**
         * 设置相应位置的二进制位
         */
        private fun setOptionBit(flag: Int, position: Int) {
            // Strings are immutable, so the mask is rebuilt around the changed index. For
            // "1000001" with flag 1 at position 3, left is "100", right is "001" and the result is
            // "1001001".
            val left = option.substring(0, position)
            var right = ""
            // The mask is treated as seven characters long: at index 7 no tail is kept, and any
            // character past index 6 is left out of the rebuilt string.
            if (position < 7)
                right = option.substring(position + 1, 7)
            option = left + (if (flag == 1) '1' else '0') + right

        }
    }

    /**
     * Declared as a fun interface so that a Kotlin lambda can be passed to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        public fun onOptionSelected(option: String)
    }

}
