/*
 * Shows a list of CommunitySceneSubjectsBean entries as selectable car rows in a RecyclerView,
 * each with a plate number and an animated checkbox. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder hands the position to the inner holder, which reads from the
 * adapter's cars list. Tapping a row or its checkbox flips both the checkbox and the bean's
 * isSelected flag, so the list itself carries the selection state. updateCars swaps in a new list
 * and redraws every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class CarAdapter(private val context: Context, cars: ArrayList<CommunitySceneSubjectsBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Readable from outside but replaced only through updateCars, so every replacement is followed
     * by a full refresh.
     */
    var cars: ArrayList<CommunitySceneSubjectsBean>? = cars
        private set

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder(viewHolder as CarViewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewGroup, viewType)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return cars ?.size?:0
    }


    fun createHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        val itemView = LayoutInflater.from(context).inflate(R.layout.community_experience_item_select_car, parent, false)
        return CarViewHolder(itemView)
    }


    fun bindHolder(holder: CarViewHolder, position: Int) {
        holder.bind(position)
    }

    fun updateCars(carList: ArrayList<CommunitySceneSubjectsBean>) {
        cars = carList
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind reads the adapter's current cars list, including one swapped in by
     * updateCars.
     */
    inner class CarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val plateNumber: TextView = itemView.findViewById(R.id.license_plate_number)
        private val certifiedFlag: TextView = itemView.findViewById(R.id.flag_certified)
        private val parkingInfo: TextView = itemView.findViewById(R.id.flag_car_parking_info)
        private val checkBox: CheckBoxWithAnim = itemView.findViewById(R.id.checkbox_select_car)

        fun bind(position: Int) {
            val car = cars?.get(position)
            plateNumber.text = car?.carNum
            // Restores the checkbox from the bean on each bind, because a recycled holder still
            // shows the previous row's state.
            car?.let { checkBox.setChecked(it.isSelected) }
            val listener = object : View.OnClickListener{
                override fun onClick(v: View?) {
                    ViewTrackerAgent.onClick(v)
                    // Example: a checked row becomes unchecked without animation and its bean's
                    // isSelected turns false; an unchecked row animates to checked and its bean
                    // turns selected.
                    if (checkBox.isChecked) {
                        checkBox.setChecked(false)
                        car ?. isSelected = false
                    } else {
                        checkBox.animateChecked(true, true)
                        car ?. isSelected = true
                    }
                }
            }

            checkBox.setOnClickListener(listener)
            itemView.setOnClickListener(listener)
            ViewClickUtils.setThrottledClickListener(checkBox, 500, listener)
            ViewClickUtils.setThrottledClickListener(itemView, 500, listener)
        }
    }
}
