/*
 * Connects a weather view model to the card container. During initialize it gets a view model from
 * WeatherViewModelService and registers itself as that view model's callback. Weather results
 * arrive through onWeatherUpdate and are cached, so loadData can replay them later. Each update
 * can rewrite the bean's UI config, replaces the contents of a one-element list, shows or hides
 * the provider according to the home flag, and asks the container to refresh. setAdapter hands
 * that list to the adapter only while the provider is shown.
 */
package com.tuya.smart.weather

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.IViewModel
import com.tuya.smart.common_card_api.weather.WeatherViewModelService
import com.tuya.smart.common_card_api.weather.bean.WeatherDataBean
import com.tuya.smart.common_card_api.weather.bean.WeatherUIConfigBean
import com.tuya.smart.common_card_api.weather.callback.IWeatherCallback
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider

class WeatherCardProvider : BaseProvider(), IWeatherCallback {
    private var viewModel: IViewModel? = null
    private var weatherData: WeatherDataBean? = null
    private var isHome = false
    private var dataList: ArrayList<WeatherDataBean> = ArrayList()

    override fun initialize(context: Context?, container: IContainer?, extParam: ExtParam) {
        super.initialize(context, container, extParam)
        val service = MicroContext.findServiceByInterface<WeatherViewModelService>(
            WeatherViewModelService::class.java.name
        )
        // Falls back to the home variant when no config is present
        val isHomeFromConfig = getExtParam()?.config?.getBooleanValue("isHome") ?: true
        // If no service is registered, viewModel stays null and onCreate does nothing.
        viewModel = service?.createViewModel(isHomeFromConfig, this)
    }

    override fun onCreate() {
        super.onCreate()
        viewModel?.onCreate()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return WeatherCardAdapter(context!!)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        if (container?.isProviderShown(this) == true) {
            (adapter as WeatherCardAdapter).apply {
                setData(dataList)
                notifyItemChanged(0)
            }
        }
    }

    override fun loadData() {
        weatherData?.let {
            updateCard(it, isHome)
        }
        container?.notifyProviderChanged(this)
    }

    override fun onWeatherUpdate(data: WeatherDataBean, home: Boolean) {
        weatherData = data
        isHome = home
        updateCard(data, isHome)
        container?.notifyProviderChanged(this)
    }

    private fun updateCard(bean: WeatherDataBean, isHome: Boolean) {
        // If configUI is absent, the bean keeps whatever configBean it already carried.
        val config = extParam?.config?.getJSONObject("configUI")
        if (config != null) {
            bean.configBean = WeatherUIConfigBean(
                config.getIntValue("top"),
                config.getIntValue("bottom"),
                config.getIntValue("left"),
                config.getIntValue("right"),
                config.getBooleanValue("useNewTag"),
                config.getBooleanValue("useSkinAlpha")
            )
        }

        // Clearing first keeps dataList at exactly one element, which matches the adapter's fixed
        // item count of one.
        dataList.clear()
        dataList.add(bean)
        if (isHome) {
            container?.showProvider(this)
        } else {
            container?.hideProvider(this)
        }
    }
}
