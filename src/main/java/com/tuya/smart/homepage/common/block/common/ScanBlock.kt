/*
 * Decides, when the block gets its arguments, whether to start a home page device discovery scan,
 * and schedules it. A scan is scheduled only if the package flag is on, the user has not turned
 * discovery off, a family service exists, the user administers the current home, and that home has
 * fewer devices than the configured limit. Scan types are parsed from the bundle into a shared
 * list, and one delayed runnable is posted on a handler; onDestroy cancels it and stops the
 * scanner.
 */
package com.tuya.smart.homepage.common.block.common

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.activator.plug.mesosphere.ActivatorEntry
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.simple.ScanLimitConfig
import com.tuya.smart.api.MicroContext
import com.tuya.smart.tuyapackconfig.PackageConfig
import unnamed.DeviceCache

/**
 * 首页设备发现扫描
 **/
@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ScanBlock protected constructor() : ObservableBaseLogicBlock<Boolean>(null, null) {

    private lateinit var resources: Resources;
    private lateinit var scanLimitConfig: Lazy<ScanLimitConfig>
    private lateinit var handler: Lazy<Handler>
    private lateinit var scanRunnable: Lazy<Runnable>
    /**
     * Refilled on every scheduleScan call with the types parsed from the bundle's type string.
     */
    private lateinit var scanTypes: Lazy<java.util.ArrayList<ScanType>>

    override fun onArgumentsReceived(args: Bundle?) {

        // The package config value decides; the resource boolean is only its default. The secure
        // preference works as a user opt-out.
        if (PackageConfig.getBoolean("is_open_home_device_discover", resources.getBoolean(R.bool.is_open_home_device_discover)) &&
            !TYSecurityPreferenceGlobalUtil.getBoolean("home_device_discover_close")) {
            // A missing service leaves the scan unscheduled.
            val familyService = MicroContext.getService(AbsFamilyService::class.java.name) as AbsFamilyService?
            familyService?.run {
                if(isHomeAdmin2(this) &&
                    isBelowDeviceLimit(this)){
                    scheduleScan(args)
                }
            }
        }
    }

    private fun isBelowDeviceLimit(familyService: AbsFamilyService): Boolean {
        val homeId = familyService.getCurrentHomeId()
        // A home id of 0 means there is no current home, so discovery is skipped.
        if (homeId == 0L) {
            return false
        }

        // A missing device list counts as zero devices. With a maxCount of 20, 19 devices pass and
        // 20 do not.
        val count = DeviceCache.instance().getHomeDeviceList(homeId)?.size ?: 0
        val hasBelowLimit = count < scanLimitConfig.value.maxCount
        return hasBelowLimit
    }

    private fun isHomeAdmin2(familyService: AbsFamilyService): Boolean {
        val currentHomeId = familyService.getCurrentHomeId()
        // Same no-home rule as the device limit check: id 0 is never treated as administered.
        if (currentHomeId == 0L) {
            return false
        }
        val isHomeAdmin = DeviceCache.instance().isHomeAdmin(currentHomeId)
        return isHomeAdmin
    }


    private fun scheduleScan(bundle: Bundle?){
        // Cleared first so that types from an earlier call do not carry over.
        scanTypes.value.clear()
        bundle?.run {
            getString("type")?.run {
                // Tokens must match exactly, with no trimming, and unknown tokens are ignored, so
                // "normal,mesh,foo" yields NORMAL and MESH. A null bundle or a missing type leaves
                // the list empty.
                this.split(",").forEach {
                    when (it) {
                        "normal" -> {
                            scanTypes.value.add(ScanType.NORMAL)
                        }
                        "single" -> {
                            scanTypes.value.add(ScanType.SINGLE)
                        }
                        "single_qr" -> {
                            scanTypes.value.add(ScanType.SINGLE_QR)
                        }
                        "mesh" -> {
                            scanTypes.value.add(ScanType.MESH)
                        }
                        "sig_mesh" -> {
                            scanTypes.value.add(ScanType.SIG_MESH)
                        }
                        "ty_beacon" -> {
                            scanTypes.value.add(ScanType.TY_BEACON)
                        }
                    }
                }
            }
        }

        // Removing before posting keeps at most one pending scan, and a repeat call restarts the
        // 2-second wait.
        handler.value.removeCallbacks(scanRunnable.value)
        //延迟2秒后开始扫描
        handler.value.postDelayed(scanRunnable.value, 2000)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner);
        // Reading these lazy values here creates them if they were never used before.
        handler.value.removeCallbacks(scanRunnable.value)
        scanLimitConfig.value.release()
        ActivatorEntry.scanner().stopScan()
    }
}
