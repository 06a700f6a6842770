/*
 * Runs an activation for ActivatorMode.NB. It checks the builder's device code and home id, then
 * asks a ProductGuideBusiness to query the device. The outcome goes to an ActivateResultListener,
 * which reports back through the builder's active listener.
 */
package unnamed

import android.text.TextUtils

class ActivatePresenter : BaseActivator() {
    private val activator: ProductGuideBusiness = ProductGuideBusiness()
    override fun startActivation(builder: ActivatorBuilder) {
        // An empty device code, or a home id of zero or below, fails at once with
        // INVALID_PARAMETER, so no query is sent.
        if (TextUtils.isEmpty(builder.deviceCode()) || builder.homeId() <= 0L) {
            builder.activeListener()
                .onActiveError(
                    createError(
                        ActivatorError.INVALID_PARAMETER.errorCode,
                        "",
                        ActivatorMode.NB
                    )
                )
            return
        }
        activator.queryDevice(
            builder.deviceCode(),
            builder.homeId(),
            ActivateResultListener(builder, this)
        )
    }

    /**
     * Destroys the business object first, then releases the base activator's state.
     */
    override fun stop() {
        activator.onDestroy()
        release()
    }
}
