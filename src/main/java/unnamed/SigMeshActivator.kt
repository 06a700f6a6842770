/*
 * Starts SIG mesh activation for the builder's devices. Each device is looked up in
 * ScanDeviceCache and its scan data is parsed into a SigMeshSearchDeviceBean. An SDK activator is
 * then built with a timeout scaled to the device count and a SigMeshListener that relays results.
 * The activator is kept so stop, and the listener, can halt it.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.sdk.bean.SigMeshBean

/**
 * 蓝牙Mesh设备配网
 */
class SigMeshActivator : BaseActivator() {
    internal var activator: ITuyaBlueMeshActivator? = null
        private set

    /**
     * Collects one parsed bean per cached device during start, for the SDK builder.
     */
    private var searchDeviceBeans:MutableList<SearchDeviceBean> = mutableListOf()

    override fun start(builder: ActivatorBuilder) {
        // Null or empty input reports an invalid parameter error and starts nothing.
        if(builder.meshSearchBeans.isNullOrEmpty()){
            builder.deviceActiveListener.onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.SIGMESH_SUB))
            return
        }else{
            builder.meshSearchBeans.forEach {
                val discoverData = ScanDeviceCache.getDiscoverData(it)
                // A cache miss returns from start itself, not just from this lambda, so no
                // activation begins and an invalid parameter error is reported.
                if(discoverData == null) {
                    builder.deviceActiveListener.onActiveError(createError(ActivatorError.INVALID_PARAMETER.errorCode, "", ActivatorMode.SIGMESH_SUB))
                    return
                }
                searchDeviceBeans.add(JSON.parseObject(discoverData.scanDeviceBean?.data, SigMeshSearchDeviceBean::class.java))
            }
        }

        // The timeout is 100 plus 30 for each device past the third: 3 devices give 100, and 5
        // give 100 + 2 * 30 = 160.
        var timeout = 100
        if(builder.meshSearchBeans.size > 3){
            timeout += (builder.meshSearchBeans.size - 3) * 30
        }

        // The cast throws if blueMeshBean is not a SigMeshBean.
        val tuyaSigMeshActivatorBuilder = TuyaSigMeshActivatorBuilder().setSearchDeviceBeans(searchDeviceBeans)
            .setSigMeshBean(builder.blueMeshBean as SigMeshBean).setTimeOut(timeout)
            .setTuyaBlueMeshActivatorListener(SigMeshListener(builder, this))
        activator = ActivatorSdk.getSdkInstance().newSigActivator(tuyaSigMeshActivatorBuilder)
        activator?.startActivator()
    }

    override fun stop() {
        activator?.stopActivator()
        release()
    }
}
