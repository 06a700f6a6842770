/*
 * Tracks bluetooth and lightning device scans for activation, keyed by TyActivatorScanKey. Each
 * start call builds a ScanRequestBuilder, wraps it with the callback in a new key, and hands the
 * key to the ActivatorScanner cached for it in a shared concurrent map. The returned key is the
 * handle for later calls: stopScan halts one activator type but keeps the scanner cached, while
 * removeScan releases the scanner and drops it from the map.
 */
package unnamed

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.android.ble.api.ScanType
import java.util.concurrent.ConcurrentHashMap

object ActivatorScanManager {

    /**
     * Shared by all callers; an entry lives from realStartScan until removeScan for the same key.
     */
    private val scanCacheMap = ConcurrentHashMap<TyActivatorScanKey, ActivatorScanner>()

    /**
     * A missing key gets a new scanner stored and then read back from the map; a key equal to one
     * already cached reuses that scanner.
     */
    private fun getOrCreateScanner(key: TyActivatorScanKey): ActivatorScanner {
        val scanner = scanCacheMap.get(key)
        when {
            scanner == null -> {
                scanCacheMap.put(key, ActivatorScanner())
                return scanCacheMap.get(key)!!
            }
            else -> return scanner
        }
    }

    fun startLightningScan(
        devIdList: List<String>?,
        timeout: Long,
        scanCallback: TyActivatorScanCallback
    ): TyActivatorScanKey? {
        // A null or empty device list starts nothing and returns null, so callers must null-check
        // the key.
        if (devIdList.isNullOrEmpty()) {
            DeviceDataManager.d("startLightningDeviceSearch need devIdList !!!")
            return null
        }
        return realStartScan(
            ScanRequestBuilder()
                .activatorTypes(arrayListOf(ActivatorType.LIGHTNING))
                .timeout(timeout).devIdList(devIdList), scanCallback
        )
    }

    fun startBluetoothScan(
        timeout: Long,
        scanTypes: List<ScanType>,
        scanCallback: TyActivatorScanCallback
    ): TyActivatorScanKey? {
        return realStartScan(
            ScanRequestBuilder()
                .scanTypes(scanTypes)
                .activatorTypes(arrayListOf(ActivatorType.BLUETOOTH))
                .timeout(timeout), scanCallback
        )
    }

    /**
     * Returns null without creating a scanner when the builder holds no scan types; otherwise the
     * new key is registered with its scanner before being returned.
     */
    fun realStartScan(
        scanBuilder: ScanRequestBuilder,
        scanCallback: TyActivatorScanCallback
    ): TyActivatorScanKey? {
        if (scanBuilder.scanTypeList.isNullOrEmpty()) {
            DeviceDataManager.c(
                "tyActivatorScanBuilder.scanTypeList",
                ActivatorScanManager::class.java.simpleName
            )
            return null
        }
        DeviceDataManager.a(
            "------------- realStartScan ------------ : " + scanBuilder.scanTypeList,
            ActivatorScanManager::class.java.simpleName
        )
        return TyActivatorScanKey(scanBuilder, scanCallback).apply {
            getOrCreateScanner(this).addScanKey(this)
        }
    }

    /**
     * Unknown keys are ignored silently; the scanner stays cached, so removeScan is still needed
     * to release it.
     */
    fun stopScan(scanKey: TyActivatorScanKey?, activatorType: ActivatorType) {
        when {
            scanKey == null -> {
                DeviceDataManager.a(
                    "stopScan failure , scanKey is null !!! ",
                    ActivatorScanManager::class.java.simpleName
                )
            }
            else -> {
                scanCacheMap.get(scanKey)?.stopType(activatorType)
            }
        }
    }

    fun removeScan(scanKey: TyActivatorScanKey?) {
        when {
            scanKey == null -> {
                DeviceDataManager.a(
                    "stopScan failure , scanKey is null !!! ",
                    ActivatorScanManager::class.java.simpleName
                )
            }
            else -> {
                // Release happens before removal, so the scanner is cleaned up while still
                // reachable through the map.
                scanCacheMap.get(scanKey)?.let {
                    it.release()
                    scanCacheMap.remove(scanKey)
                    DeviceDataManager.b("remove success !!!,${scanCacheMap}")
                } ?: apply {
                    DeviceDataManager.b("remove failure,dont has this scankey!")
                }
            }
        }
    }

}
