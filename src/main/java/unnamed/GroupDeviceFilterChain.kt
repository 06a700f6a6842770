/*
 * Composes group filters into one filter whose output is each filter applied to the previous
 * filter's output.
 */
package unnamed

import com.tuya.smart.device.list.api.data.IDeviceFilter
import com.tuya.smart.sdk.bean.GroupBean

/**
 * Runs the group list through each registered filter in turn.
 */
class GroupDeviceFilterChain : IDeviceFilter<GroupBean> {

    private val filters: ArrayList<IDeviceFilter<GroupBean>> = ArrayList()

    init {
        // The default filter is the only one added, so the chain's output equals that filter's
        // output.
        filters.add(DefaultGroupFilter())
    }

    override fun a(beans: List<GroupBean>): List<GroupBean> {
        var tempBeans = beans
        filters.forEach {
            tempBeans = it.a(tempBeans)
        }
        return tempBeans
    }

}
