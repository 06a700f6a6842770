/*
 * Keeps, in one singleton object, the beans gathered while scanning, keyed by the unique id of the
 * TyActivatorScanDeviceBean they belong to. cacheDevice sorts an incoming bean by its runtime type
 * into one of three maps, and each getter reads only its own map, so a bean can be found only
 * through the getter that matches the type it was cached as. GwActivator.start depends on
 * getSearchInfo, so the SearchDeviceInfoBean for a device must be cached before activation starts.
 */
package unnamed

import com.tuya.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyDiscoverDeviceData
import com.tuya.smart.sdk.bean.DeviceBean

object ScanDeviceCache {
    /**
     * Because the maps are separate, one unique id can hold a search info, a discover data and a
     * device bean at the same time without any of them replacing another. LinkedHashMap keeps
     * insertion order.
     */
    private val searchInfoMap: MutableMap<String, SearchDeviceInfoBean> = LinkedHashMap<String, SearchDeviceInfoBean>()

    private val discoverDataMap: MutableMap<String, TyDiscoverDeviceData> = LinkedHashMap<String, TyDiscoverDeviceData>()

    private val deviceBeanMap: MutableMap<String, DeviceBean> = LinkedHashMap<String, DeviceBean>()

    init {
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
    }

    fun cacheDevice(tyActivatorScanDeviceBean: TyActivatorScanDeviceBean, bean: Any) {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        // The id is read before the type test, so every branch keys on the same value. A second
        // bean of the same type under the same id replaces the first; for example, two
        // SearchDeviceInfoBean puts for id X leave only the later one.
        val uuid = tyActivatorScanDeviceBean.getUniqueId()
        if (bean is SearchDeviceInfoBean) {
            this.searchInfoMap.put(uuid, bean)
        } else if (bean is TyDiscoverDeviceData) {
            this.discoverDataMap.put(uuid, bean)
        } else if (bean is DeviceBean) {
            this.deviceBeanMap.put(uuid, bean)
        } else {
            // A bean of any other type is logged and dropped; nothing is stored and no exception
            // reaches the caller.
            Logger.log("dont support is type device!!!", ScanDeviceCache.javaClass.getSimpleName())
        }
    }

    /**
     * Returns null when no SearchDeviceInfoBean was cached under the device's unique id.
     * GwActivator.start turns that null into an INVALID_PARAMETER error.
     */
    fun getSearchInfo(bean: TyActivatorScanDeviceBean): SearchDeviceInfoBean? {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        val searchInfo = this.searchInfoMap[bean.getUniqueId()]
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        return searchInfo
    }

    /**
     * Performs the same lookup against the discover-data map and returns null when no entry
     * exists.
     */
    fun getDiscoverData(bean: TyActivatorScanDeviceBean): TyDiscoverDeviceData? {
        val discoverData = this.discoverDataMap[bean.getUniqueId()]
        Tracer.trace()
        return discoverData
    }

    /**
     * Reads the device-bean map, which cacheDevice fills only when it is given a DeviceBean;
     * returns null for an unknown id.
     */
    fun getDeviceBean(bean: TyActivatorScanDeviceBean): DeviceBean? {
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        return this.deviceBeanMap[bean.getUniqueId()]
    }
}
