/*
 * Reports push-method events to SceneEventTracker with the type as the valueAddedService value:
 * PUSH_TYPE_MOBILE becomes phone_notify_serve, and any other PushType becomes sms_notification.
 */
package com.tuya.smart.scene.action.service

import com.tuya.smart.scene.business.util.SceneEventTracker
import com.tuya.smart.scene.model.constant.PushType

object SceneActionTracker {
    fun trackPushType(pushType: PushType) {
        SceneEventTracker.trackEvent("ty_yymtmbv4xeh15ylz51pyrphp9wqcbmc9", mapOf("valueAddedService" to if (pushType == PushType.PUSH_TYPE_MOBILE) "phone_notify_serve" else "sms_notification"))
    }

    /**
     * Uses the same type mapping as trackPushType but logs under a different event id.
     */
    fun trackPushTypeSelected(type: PushType) {
        SceneEventTracker.trackEvent("ty_lki9f4pkugx1g11wtvaktpmjczpj58pp", mapOf("valueAddedService" to if (type == PushType.PUSH_TYPE_MOBILE) "phone_notify_serve" else "sms_notification"))
    }
}
