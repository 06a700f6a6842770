package unnamed

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.bean.DeviceBean

/** A way of activating a device: started with what it needs, stopped by its caller; a failure reported in its mode. */
abstract class BaseActivator {

    /** Starts the activation: the code activators override this, the link activator its other name [activate]. */
    open fun startActivation(builder: ActivatorBuilder) = activate(builder)

    open fun activate(builder: ActivatorBuilder) = start(builder)

    /** Starts the activation, by the name the radio activators (lightning, mesh, gateway) override. */
    open fun start(builder: ActivatorBuilder) {
    }

    abstract fun stop()

    fun createError(code: String?, msg: String?, mode: ActivatorMode): TyDeviceActiveErrorBean =
        TyDeviceActiveErrorBean().apply {
            this.mode = mode
            errCode = code
            errMsg = msg
        }

    /** [createError] under the name the BLE activation calls. */
    fun createErrorBean(code: String?, msg: String?, mode: ActivatorMode) = createError(code, msg, mode)

    /** A failure for the device of the unique id; the bean keeps no wrong-password mark, as nothing reads one. */
    fun createErrorBean(code: String?, msg: String?, mode: ActivatorMode, id: String?, passwordWrong: Boolean) =
        createError(code, msg, mode).apply {
            this.id = id
        }

    /** [createError] under the name the link activator calls. */
    fun buildError(code: String?, msg: String?, mode: ActivatorMode) = createError(code, msg, mode)

    /** [createErrorBean] for a device, under the names the multi-mode activations call. */
    fun createError(code: String?, msg: String?, mode: ActivatorMode, id: String?, passwordWrong: Boolean) =
        createErrorBean(code, msg, mode, id, passwordWrong)

    fun buildError(code: String?, msg: String?, mode: ActivatorMode, id: String?, passwordWrong: Boolean) =
        createErrorBean(code, msg, mode, id, passwordWrong)

    /** The devices this activation has reported: the SDK may tell of one more than once, the listener hears of it once. */
    private val reportedDevIds = HashSet<String>()

    /** Whether the device is one to report: a device not reported before in this activation. */
    fun isValidDevice(device: DeviceBean?) = device?.devId != null && reportedDevIds.add(device.devId)

    /** Whether the cloud's limit entry is one to report: one it gave. */
    fun isValidLimitBean(limitBean: TyDeviceActiveLimitBean?) = limitBean != null

    /** Forgets the devices reported, so that a new activation reports them again. */
    fun clearCache() = reportedDevIds.clear()

    /** Lets go of what the activation held; the requests are each activator's own, which it ends before. */
    open fun release() {
    }

    /** [release], as the multi-mode activation calls it. */
    fun cancelActivation() = release()
}
