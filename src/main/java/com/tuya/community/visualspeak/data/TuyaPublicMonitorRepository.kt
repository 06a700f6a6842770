/*
 * Adapts the SDK's public monitor device query to the domain repository. getDeviceList passes the
 * paging values to the SDK manager along with a new callback adapter for that request. The adapter
 * turns each returned bean into a PublicMonitorDevice and hands the whole list to the caller's
 * callback. On failure, a null error code is sent on as an empty string.
 */
package com.tuya.community.visualspeak.data

import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean
import com.tuya.community.visualspeak.api.bean.PublicMonitorDevice
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback
import com.tuya.community.visualspeak.domain.repository.PublicMonitorRepository
import unnamed.DeviceListRequest
import unnamed.DeviceStatus

/**
 * The SDK reference may be null; in that case the caller's callback is never invoked at all.
 */
class TuyaPublicMonitorRepository(
    private val visualSpeak: ITuyaCommunityVisualSpeak?
) : PublicMonitorRepository {
    /**
     * Loads the public monitor devices through the SDK and maps them to [PublicMonitorDevice].
     * Nothing happens when the SDK or its public monitor manager is unavailable.
     */
    override fun getDeviceList(
        request: DeviceListRequest,
        callback: ICommunityVisualSpeakResultCallback<List<PublicMonitorDevice>>?
    ) {
        visualSpeak?.publicMonitorManager?.getDeviceList(
            request.pageNo,
            request.pageSize,
            DeviceListCallback(callback)
        )
    }

    /**
     * The wrapped callback may be null, and then success and failure results are both dropped.
     */
    private class DeviceListCallback(
        private val callback: ICommunityVisualSpeakResultCallback<List<PublicMonitorDevice>>?
    ) : ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> {
        override fun onSuccess(result: ArrayList<TYMonitorDeviceBean>?) {
            // A null SDK result becomes an empty list sent to onSuccess, not a failure.
            val deviceList = result.orEmpty()
            val devices = mutableListOf<PublicMonitorDevice>()
            for (device in deviceList) {
                // Status 0 maps to OFFLINE, and any other value, such as 1 or 2, maps to ONLINE;
                // the remaining fields are copied across in order.
                devices.add(
                    PublicMonitorDevice(
                    device.gatewayId,
                    device.deviceId,
                    if (device.deviceStatus == 0) DeviceStatus.OFFLINE else DeviceStatus.ONLINE,
                    device.deviceName,
                    device.deviceThumbnailsUrl
                ))
            }
            callback?.onSuccess(devices)
        }

        override fun onFailure(errorCode: String?, errorMessage: String?) {
            // A null error code is sent as an empty string, and the message passes through
            // unchanged.
            callback?.onFailure(errorCode.orEmpty(), errorMessage)
        }
    }
}
