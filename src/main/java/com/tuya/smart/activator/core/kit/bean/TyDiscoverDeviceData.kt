/*
 * Wraps one BLE scan result together with a display name and icon, and sorts that result into a
 * DeviceType once, during construction. The init block reads the provider name and config type
 * from the ScanDeviceBean, picks a device type through a nested branch, and then takes either the
 * MAC or the UUID as uniqueId depending on whether the chosen type is one of the mesh kinds. Apart
 * from deviceType and the uniqueId setter, each accessor wraps its field access in a fixed run of
 * Tracer calls, and toString does the same. Nothing is recomputed later, so deviceType and
 * uniqueId reflect the bean as it was at construction.
 */
package com.tuya.smart.activator.core.kit.bean

import com.tuya.smart.android.ble.api.BleConfigType
import com.tuya.smart.android.ble.api.ScanDeviceBean
import unnamed.DeviceType
import unnamed.Tracer
import java.io.Serializable

/**
 * Any argument may be null. A null bean leaves scanDeviceBean and uniqueId null and deviceType at
 * its SINGLE_BLE default. The name and icon parameters only seed the backing fields. Because the
 * class is Serializable, Java serialization fails with NotSerializableException if a non-null
 * scanDeviceBean holds a value whose class is not serializable.
 */
class TyDiscoverDeviceData(bean: ScanDeviceBean?, deviceName: String?, deviceIcon: String?): Serializable {


    //deviceName
    var deviceName : String? = deviceName
        get() {
            // The field is copied into a local before the Tracer calls, so the getter returns the
            // value present on entry even if the field changes while those calls run.
            val deviceName = field
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            return deviceName
        }
        set(value) {
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            // The store happens between two runs of Tracer calls, so the new value is only visible
            // after the first run completes.
            field = value
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
        }

    //deviceIcon
    var deviceIcon : String? = deviceIcon
        get() {
            // The value is captured before the Tracer calls and that captured copy is returned.
            val deviceIcon = field
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            return deviceIcon
        }
        set(value) {
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            field = value
        }


    /**
     * scan bean
     */
    var scanDeviceBean : ScanDeviceBean? = null
        get() {
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            // Unlike the deviceName and uniqueId getters, this one reads the field at return time,
            // after the Tracer calls.
            return field
        }
        set(value) {
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            // Stores the same reference the caller passed. Later changes made through that
            // reference, such as the configType rewrite in init, are seen by whoever else holds
            // the bean.
            field = value
            Tracer.step()
            Tracer.mark(0)
        }

    /**
     * sub type
     */
    var deviceType : DeviceType = DeviceType.SINGLE_BLE
        /**
         * Only this class can assign the type, and only the init block does, so it never changes
         * after construction.
         */
        private set

    /**
     * The setter is the default one, so callers can overwrite the value chosen in init, while
     * reads go through the custom getter below.
     */
    var uniqueId : String? = null
        get() {
            // Captured before the Tracer calls, so the returned id is the one present when the
            // getter was entered.
            val uniqueId = field
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.step()
            Tracer.step()
            Tracer.mark(0)
            Tracer.step()
            return uniqueId
        }

    init {
        // Classification runs only for a non-null bean. Without one, every derived property keeps
        // its declared default.
        bean?.let {

            // Assigned before the branches below because the beacon case and the uniqueId choice
            // both read scanDeviceBean rather than the local bean.
            this.scanDeviceBean = it

            // get configType
            val configType = bean.getConfigType()
            val providerName = bean.getProviderName()
            // The provider name decides between the two families. The PROVIDER_SINGLE_BLE family
            // is further split by config type, and any other provider name falls into the mesh
            // branch below.
            if (BleConfigType.PROVIDER_SINGLE_BLE.type == providerName) {
                // A config type that matches none of the checks in this family assigns nothing, so
                // deviceType keeps the SINGLE_BLE default.
                if (BleConfigType.CONFIG_TYPE_SINGLE.type == configType) {
                    deviceType = DeviceType.SINGLE_BLE
                } else if (BleConfigType.CONFIG_TYPE_WIFI.type == configType) {
                    // The infix shr binds tighter than ==, so this tests (flag shr 3) == 1: every
                    // bit from bit 3 upward must equal exactly 1. For example, flag 8 or 9 gives 1
                    // and MULT_MODE, while flag 24 gives 3 and flag 0 gives 0, both BLE_WIFI.
                    if (it.flag shr 3 == 1) {
                        deviceType = DeviceType.MULT_MODE
                    } else {
                        deviceType = DeviceType.BLE_WIFI
                    }
                } else if (configType == BleConfigType.CONFIG_TYPE_ZIG_BEE.type) {
                    deviceType = DeviceType.ZIGBEE_SUB
                } else if (configType == BleConfigType.CONFIG_TYPE_BEACON.type) {
                    // A beacon result is treated as a single BLE device, and its config type is
                    // rewritten to CONFIG_TYPE_SINGLE in the shared bean. Code that reads
                    // configType afterwards sees the single type, not the beacon type.
                    deviceType = DeviceType.SINGLE_BLE
                    scanDeviceBean?.configType = BleConfigType.CONFIG_TYPE_SINGLE.type
                } else if (configType == BleConfigType.CONFIG_TYPE_CAT1.type) {
                    deviceType = DeviceType.BLE_CAT1
                } else if (configType == BleConfigType.CONFIG_TYPE_WIFI_P3_PLUS_BLE_FIRST.type) {
                    deviceType = DeviceType.BLE_WIFI_BLE_FIRST
                } else if (configType == BleConfigType.CONFIG_TYPE_WIFI_P4_PLUS_BLE_FIRST.type) {
                    // The P3 and P4 BLE-first Wi-Fi config types both map to the same device type.
                    deviceType = DeviceType.BLE_WIFI_BLE_FIRST
                }
            } else {
                // In the non-PROVIDER_SINGLE_BLE family, the single config type means MESH_GW and
                // the together type means MESH_SUB. Every other value, including unmatched ones,
                // ends as SIGMESH_SUB, so this branch always assigns a type.
                if (configType == BleConfigType.CONFIG_TYPE_SINGLE.type) {
                    deviceType = DeviceType.MESH_GW
                } else if (configType == BleConfigType.CONFIG_TYPE_TOGETHER.type) {
                    deviceType = DeviceType.MESH_SUB
                } else {
                    deviceType = DeviceType.SIGMESH_SUB
                }
            }
            // The three mesh types take the MAC as their id, and every other type takes the UUID.
            // For example, a bean from another provider with the together config type becomes
            // MESH_SUB and gets its mac. Both reads use safe calls on scanDeviceBean, which was
            // set above.
            uniqueId = if (deviceType == DeviceType.SIGMESH_SUB || deviceType == DeviceType.MESH_SUB || deviceType == DeviceType.MESH_GW) {
                scanDeviceBean?.mac
            } else {
                scanDeviceBean?.uuid
            }
        }
        // The returned string is discarded. The call runs toString's Tracer calls and the getters
        // of the three properties it formats.
        toString()
    }

    /**
     * The text goes through the property getters rather than the fields, so building it also runs
     * their Tracer calls. It omits uniqueId.
     */
    override fun toString(): String {
        // The string is built before the Tracer calls and returned unchanged afterwards.
        // scanDeviceBean is rendered with its own toString.
        val s = "TyDiscoverDeviceData(deviceName=${deviceName}, deviceIcon=${deviceIcon}, scanDeviceBean=${scanDeviceBean}, deviceType=${deviceType})"
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.step()
        Tracer.step()
        Tracer.mark(0)
        Tracer.step()
        Tracer.mark(0)
        return s
    }





}
