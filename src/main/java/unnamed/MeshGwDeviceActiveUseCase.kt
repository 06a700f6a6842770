/*
 * Starts and stops activation of a Bluetooth mesh gateway over Wi-Fi through the Tuya Blue Mesh
 * SDK, and passes SDK results back to the caller's listener. start() checks that the builder holds
 * an SSID, cached scan data for the chosen device and a BlueMeshBean, and reports
 * INVALID_PARAMETER otherwise. If all three are present, startWifiActivator() parses the scan data
 * into a SearchDeviceBean, builds an SDK Wi-Fi activator, stores it in the activator field and
 * starts it. BlueMeshActivatorListener receives the SDK callbacks, records each bound device in a
 * shared list and reports to builder.listener. stop() halts whatever activator start() stored and
 * then calls release().
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.tuya.smart.activator.core.kit.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * One instance drives one gateway activation at a time, because the activator field holds only the
 * most recent SDK activator.
 */
class MeshGwDeviceActiveUseCase : BaseActivator() {
    /**
     * Stays null until startWifiActivator runs, and also stays null if the SDK returns no
     * activator. stop() reads it.
     */
    private var activator: ITuyaBlueMeshActivator? = null

    companion object {
        /**
         * Runs once, when the class is first loaded and before any instance exists.
         */
        init {
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
        }
    }

    /**
     * The safe call makes stopActivator a no-op when start never created an activator. release()
     * runs in every case.
     */
    override fun stop() {
        Tracer.mark()
        activator?.stopActivator()
        release()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
    }

    /**
     * Reports exactly one outcome at this level: it either hands off to the SDK or sends one
     * INVALID_PARAMETER error.
     */
    override fun start(builder: ActivatorBuilder) {
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)

        // Stays null when no scan device was chosen. It also stays null when the cache has no
        // entry for that device or the entry carries no bean or data.
        var data: String? = null
        if (builder.scanDevice != null) {
            data = ScanDeviceCache.getDiscoverData(builder.scanDevice!!)?.scanDeviceBean?.data
        }

        // TextUtils.isEmpty treats null and "" alike. For example, ssid "Home" with data null
        // fails the check, and the error path runs even though the SSID was given.
        if (!TextUtils.isEmpty(builder.ssid) && !TextUtils.isEmpty(data) && builder.blueMeshBean != null) {
            // The early return keeps a successful hand-off from also falling through to the
            // INVALID_PARAMETER report below.
            startWifiActivator(builder, builder.blueMeshBean!!, data)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            return
        }

        // This message names only meshBean and ssid, but the same branch is also taken when the
        // scan data is missing.
        L.e("MeshGwDeviceActiveUseCase", "meshBean or ssid  is empty!")
        builder.listener.onActiveError(
            createErrorBean(
                ActivatorError.INVALID_PARAMETER.errorCode,
                "",
                ActivatorMode.MESH_GW
            )
        )
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
        Tracer.step(0)
        Tracer.mark()
        Tracer.step(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.step(0)
    }

    /**
     * Only start() calls this, and only after it checks that scanJson is non-empty. That check is
     * what keeps the !! on scanJson below from throwing.
     */
    private fun startWifiActivator(
        builder: ActivatorBuilder,
        blueMeshBean: BlueMeshBean,
        scanJson: String?
    ) {
        // Shared with the listener: onSuccess appends to it, and onFinish checks its size to
        // decide whether the run bound anything.
        val devices = ArrayList<DeviceBean>()
        // The SSID and password are passed through unchecked. The password may be null or empty,
        // because start() only checks the SSID.
        val wifiBuilder = TuyaBlueMeshActivatorBuilder()
            .setWifiSsid(builder.ssid).setWifiPassword(builder.password)
            .setVersion("2.2")
        // Fastjson maps the cached JSON onto SearchDeviceBean. Malformed JSON makes parseObject
        // throw out of start().
        val deviceBean = JSON.parseObject(scanJson!!, SearchDeviceBean::class.java)
        // The list holds only the one parsed bean, so each run targets the single device taken
        // from the scan cache.
        val meshBuilder = wifiBuilder.setSearchDeviceBeans(mutableListOf(deviceBean))
            .setBlueMeshBean(blueMeshBean)
            .setHomeId(builder.homeId)
            .setTuyaBlueMeshActivatorListener(
                BlueMeshActivatorListener(devices, builder, this@MeshGwDeviceActiveUseCase)
            )
        // The result is nullable. When it is null, the field is cleared to null and startActivator
        // is skipped.
        val activatorInstance = ActivatorSdk.blueMeshService().newWifiActivator(meshBuilder)
        // The activator is stored before it is started, so a stop() that arrives during activation
        // can still reach it.
        activator = activatorInstance
        activatorInstance?.startActivator()
    }

    /**
     * Converts SDK callbacks into calls on builder.listener. It keeps a reference to the use case
     * only to build error beans.
     */
    class BlueMeshActivatorListener(
        val devices: ArrayList<DeviceBean>,
        val builder: ActivatorBuilder,
        val outer: MeshGwDeviceActiveUseCase
    ) :
        ITuyaBlueMeshActivatorListener {
        /**
         * With zero recorded successes it first reports error "1006" and then still calls
         * onFinish. builder.listener must implement ITyMeshDeviceActiveListener, otherwise the
         * cast throws ClassCastException.
         */
        override fun onFinish() {
            if (devices.size == 0) {
                builder.listener.onActiveError(
                    outer.createErrorBean(
                        "1006",
                        "there is no device bind success",
                        ActivatorMode.MESH_GW
                    )
                )
            }
            (builder.listener as ITyMeshDeviceActiveListener).onFinish()
        }

        /**
         * Each success is recorded before it is forwarded. For example, two successes leave
         * devices.size at 2, and the later onFinish then reports no "1006" error.
         */
        override fun onSuccess(mac: String, devBean: DeviceBean) {
            devices.add(devBean)
            builder.listener.onActiveSuccess(devBean)
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
        }

        /**
         * Forwards the SDK's code and message unchanged and does not touch devices, so failures
         * never count as bound. One error followed by finish with no successes gives two
         * onActiveError calls: first the SDK code, then "1006".
         */
        override fun onError(mac: String, errorCode: String, errorMsg: String) {
            builder.listener.onActiveError(
                outer.createErrorBean(
                    errorCode,
                    errorMsg,
                    ActivatorMode.MESH_GW
                )
            )
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
            Tracer.step(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.step(0)
            Tracer.mark()
            Tracer.step(0)
        }
    }
}
