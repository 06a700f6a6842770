/*
 * Inflates small device cards, themes them and wraps each in a DeviceCardViewHolder that receives
 * the device list config and the controller, then binds HomeItemUIBean items to those holders. The
 * theme and device list services are each looked up through ServiceLocator only on first use and
 * reused after that. As a ScrollSpeedListener, the adapter pauses and resumes Fresco's image
 * pipeline.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.tuya.smart.device.list.R
import com.tuya.smart.device.list.api.ScrollSpeedListener
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.IDeviceListController
import com.tuya.smart.home.theme.api.AbsHomeThemeService

/**
 * 首页设备卡片适配器，负责创建、绑定设备卡片并应用主题样式。
 *
 * 该类继承 BaseDeviceCardAdapter，使用主题服务和设备列表服务，
 * 并实现 ScrollSpeedListener 接口，用于暂停或恢复 Fresco 图片管道。
 */
public open class HomeDeviceCardAdapter(context: Context) :
    BaseDeviceCardAdapter(context), ScrollSpeedListener {

    /**
     * 延迟获取首页主题服务的实例。
     */
    private val homeThemeServiceLazy: Lazy<AbsHomeThemeService?> =
        lazy { ServiceLocator.get(AbsHomeThemeService::class) }

    /**
     * 延迟获取设备列表服务的实例。
     */
    private val deviceListServiceLazy: Lazy<AbsDeviceListService> =
        lazy { ServiceLocator.get(AbsDeviceListService::class)!! }

    /**
     * 绑定首页设备数据到对应的 ViewHolder。
     */
    override fun onBindViewHolder(
        items: List<IHomeUIItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DeviceCardViewHolder).bind(items[position] as HomeItemUIBean, payloads)
    }

    /**
     * 返回首页条目的数据类型 HomeItemUIBean。
     */
    override fun getItemClass(): Class<out IHomeUIItem> = HomeItemUIBean::class.java

    /**
     * 恢复图片加载，使用 Fresco 管道。
     */
    override fun resumeImageLoading() {
        Fresco.getImagePipeline().resume()
    }

    /**
     * 暂停图片加载，使用 Fresco 管道。
     */
    override fun pauseImageLoading() {
        Fresco.getImagePipeline().pause()
    }

    /**
     * 获取首页设备卡片的布局资源 ID。
     */
    open fun getLayoutId(): Int = R.layout.device_list_device_card_small

    /**
     * 获取设备列表服务实例。
     */
    fun getDeviceListService(): AbsDeviceListService {
        // The first call triggers the lookup, and the !! throws there, not at construction, if no
        // device list service is registered.
        return deviceListServiceLazy.value
    }

    /**
     * 获取当前使用的首页主题服务实例。
     */
    fun getHomeThemeService(): AbsHomeThemeService? {
        // Null when no theme service is registered, so callers must handle null as applyCardTheme
        // does.
        return homeThemeServiceLazy.value
    }

    /**
     * 应用设备卡片的主题样式。
     */
    open fun applyCardTheme(view: View) {
        // When no theme service exists the card keeps its layout's default styling.
        getHomeThemeService()?.applyTheme(view, "device_card_s")
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = layoutInflater()
        // Passing parent resolves layout params, while false leaves attaching to RecyclerView.
        val cardView = inflater.inflate(getLayoutId(), parent, false)
        // The theme is applied before the holder is built, so the holder wraps the already styled
        // view.
        applyCardTheme(cardView)
        val config: DeviceListConfig = getDeviceListService().getDeviceListConfig()
        // The inherited controller must be set before any view holder is created, or the !!
        // throws.
        val controller: IDeviceListController = controller!!
        return DeviceCardViewHolder(cardView, config, controller)
    }
}
