/*
 * A startup pipeline step that, when the launcher application agent reports active, registers two
 * listeners on the home common logic service. One listener is for device list service creation and
 * the other for device list provider creation. If the agent is inactive or the service lookup
 * returns null, nothing is registered. In every case the Tracer calls run afterwards.
 */
package com.tuya.community.smarthome.device.ui.custom

import com.tuya.smart.api.start.AbstractPipeLineRunnable
import com.tuya.smart.api.start.LauncherApplicationAgent
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

import unnamed.Tracer

class CustomDeviceListPipeline : AbstractPipeLineRunnable() {
    override fun run() {
        when {
            // Activity is checked only once per run. If the agent is inactive at that moment, this
            // class adds no listener later.
            LauncherApplicationAgent.getInstance().isActive() ->
                (ServiceLocator.find(AbsHomeCommonLogicService::class) as AbsHomeCommonLogicService?)?.run {
                    // Each event name is paired with a newly built block, so a second run calls
                    // registerEventListener again with new instances.
                    registerEventListener("device_list_service_created", DeviceListServiceBlock())
                    registerEventListener("device_list_provider_created", DeviceListProviderBlock())
                }
        }
        // These calls run whether or not registration happened.
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
    }
}
