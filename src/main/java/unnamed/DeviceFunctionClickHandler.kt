/*
 * Forwards a view click to an optional device-function listener: it first reports the click to
 * ViewTrackerAgent, then passes the bound data bean to the listener's a method; with a null
 * listener only the tracking call runs.
 */
package unnamed

import android.view.View
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.uibizcomponents.homedevicefunction.bean.HomeDeviceFunctionDataBean
import com.tuya.smart.uibizcomponents.homedevicefunction.listener.OnDeviceFunctionClickListener

internal class DeviceFunctionClickHandler(private val data: HomeDeviceFunctionDataBean,
                                          private val listener: OnDeviceFunctionClickListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewTrackerAgent.onClick(v)
        listener?.a(data)
    }
}
