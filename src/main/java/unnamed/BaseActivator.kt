package unnamed

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean

/** A way of activating a device: started with what it needs, stopped by its caller; a failure reported in its mode. */
abstract class BaseActivator {

    abstract fun startActivation(builder: ActivatorBuilder)

    abstract fun stop()

    fun createError(code: String, msg: String, mode: ActivatorMode): TyDeviceActiveErrorBean =
        TyDeviceActiveErrorBean().apply {
            this.mode = mode
            errCode = code
            errMsg = msg
        }

    /** Lets go of what the activation held; the requests are each activator's own, which it ends before. */
    open fun release() {
    }
}
