package unnamed

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean

/** A way of activating a device: started with what it needs, stopped by its caller; a failure reported in its mode. */
abstract class BaseActivator {

    /** Starts the activation: the code activators override this, the link activator its other name [activate]. */
    open fun startActivation(builder: ActivatorBuilder) = activate(builder)

    open fun activate(builder: ActivatorBuilder) {
    }

    abstract fun stop()

    fun createError(code: String, msg: String, mode: ActivatorMode): TyDeviceActiveErrorBean =
        TyDeviceActiveErrorBean().apply {
            this.mode = mode
            errCode = code
            errMsg = msg
        }

    /** [createError] under the name the link activator calls. */
    fun buildError(code: String, msg: String, mode: ActivatorMode) = createError(code, msg, mode)

    /** Lets go of what the activation held; the requests are each activator's own, which it ends before. */
    open fun release() {
    }
}
