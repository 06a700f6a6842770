/*
 * Shows or hides the network tip card in its container to match network availability. After
 * initialize registers it on the SDK event bus, each NetWorkStatusEventModel is applied on the
 * activity's UI thread. loadData sends the current state through the same path before reporting
 * the provider as loaded, and onDestroy removes the registration.
 */
package com.tuya.smart.networktip

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.android.base.event.NetWorkStatusEvent
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider

class NetworkTipCardProvider : BaseProvider(), NetWorkStatusEvent {

    companion object {
        /**
         * An available network hides the card and a lost one shows it. With a null container both
         * branches do nothing.
         */
        private fun applyNetworkState(model: NetWorkStatusEventModel, provider: NetworkTipCardProvider) {
            if (model.isAvailable) {
                provider.container?.hideProvider(provider)
            } else {
                provider.container?.showProvider(provider)
            }
        }
    }

    override fun initialize(context: Context?, container: IContainer?, extParam: ExtParam) {
        super.initialize(context, container, extParam)
        TuyaSdk.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        TuyaSdk.getEventBus().unregister(this)
    }

    override fun loadData() {
        // Seeds the card from the current connection so it is correct before any bus event
        // arrives.
        onEvent(NetWorkStatusEventModel(NetworkUtil.networkAvailable(context)))
        container?.notifyProviderLoaded(this)
    }

    override fun onEvent(eventModel: NetWorkStatusEventModel) {
        // If the container, fragment or activity is null, the event is silently dropped.
        container?.fragment?.activity?.runOnUiThread {
            applyNetworkState(eventModel, this)
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // No adapter setup is needed.
    }

    /**
     * Builds a new adapter on every call and throws if context is null.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> =
        NetworkTipAdapter(context!!)
}
