package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem
import com.tuya.smart.device.list.api.ui.IDeviceListController

/**
 * The device list's row delegates: each shows the items of its class ([getItemClass]) with the list's
 * controller, which the list sets before the first row is made.
 */
abstract class BaseDeviceCardAdapter(context: Context) : AdapterDelegate<List<IHomeUIItem>>() {
    var controller: IDeviceListController? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun layoutInflater(): LayoutInflater = inflater

    abstract fun getItemClass(): Class<out IHomeUIItem>

    override fun isForViewType(items: List<IHomeUIItem>, position: Int): Boolean =
        getItemClass().isInstance(items[position])
}
