/*
 * RecyclerView holder that copies a HomeDeviceFunctionDataBean's fields onto the uiBean of its
 * item view. The item view must be a TYHomeDeviceFunction, or each cast throws ClassCastException.
 */
package unnamed

import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.uibizcomponents.homedevicefunction.TYHomeDeviceFunction
import com.tuya.smart.uibizcomponents.homedevicefunction.bean.HomeDeviceFunctionDataBean

class DeviceFunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * bind never assigns functionTypeface, so this value is not overwritten when the holder is
     * rebound.
     */
    fun setTypeface(typeface: Typeface) {
        (itemView as TYHomeDeviceFunction).uiBean.functionTypeface = typeface
    }

    /**
     * Each call overwrites icon, name, status, their colors and description, so no field from a
     * previously bound item remains.
     */
    fun bind(data: HomeDeviceFunctionDataBean) {
        (itemView as TYHomeDeviceFunction).uiBean.functionIcon = data.icon
        (itemView as TYHomeDeviceFunction).uiBean.functionIconColor = data.iconColor
        (itemView as TYHomeDeviceFunction).uiBean.functionName = data.title
        (itemView as TYHomeDeviceFunction).uiBean.functionNameColor = data.titleColor
        (itemView as TYHomeDeviceFunction).uiBean.functionStatus = data.status
        (itemView as TYHomeDeviceFunction).uiBean.functionStatusColor = data.statusColor
        (itemView as TYHomeDeviceFunction).uiBean.description = data.description
    }
}
