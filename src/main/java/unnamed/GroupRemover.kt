/*
 * Removes a device group after the user confirms. A shared group has its share removed through a
 * network request, and an owned group is dismissed through a registered custom unbind service or
 * through the SDK group object. The dismiss callbacks read this instance's context, groupId and
 * handlerCallback, so those stay readable while their setters are private. Each success path
 * notifies the device-service listener with the group id and passes 1013 to handlerCallback when
 * one exists.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.device.remove.api.callback.RemoveHandlerMessageCallback
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

/**
 * groupId starts at -1, but both constructors overwrite it, so each instance always targets the id
 * it was built with.
 */
class GroupRemover {
    var context: Context
        private set
    var groupId = -1L
        private set
    /**
     * Null when the two-argument constructor is used, so the success paths check it before calling
     * it.
     */
    var handlerCallback: RemoveHandlerMessageCallback? = null
        private set

    constructor(context: Context, groupId: Long) {
        this.context = context
        this.groupId = groupId
    }

    constructor(context: Context, groupId: Long, handlerCallback: RemoveHandlerMessageCallback) : this(context, groupId) {
        this.context = context
        this.groupId = groupId
        this.handlerCallback = handlerCallback
    }

    /**
     * When the group lookup finds nothing, isShared is false and the group is treated as owned.
     */
    fun removeCurrent() {
        if (isShared) {
            showRemoveShareDialog(groupId)
        } else {
            dismissGroup()
        }
    }

    private val isShared: Boolean
        get() {
            // This is read again on every access and never cached.
            val groupBean = GroupServiceHolder.instance.getGroup(groupId)
            return groupBean?.isShare ?: false
        }

    private fun dismissGroup() {
        // When a custom unbind service is registered, it gets the whole flow and handlerCallback;
        // the built-in dialog below appears only when none is registered.
        val groupService = GroupServiceHolder.instance.getCustomUnbindService()
        if (groupService == null) {
            FamilyDialogUtils.showConfirmAndCancelDialog(
                context,
                context.getString(com.tuya.smart.device.device_remove.a.ty_simple_confirm_title),
                context.getString(com.tuya.smart.device.device_remove.a.group_dismiss_dialog_title),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        // The group is looked up again at confirm time, so the click does nothing
                        // if the group has gone.
                        val groupBean = GroupServiceHolder.instance.getGroup(groupId)
                        if (groupBean != null) {
                            // Type 3 is dismissed through a sig-mesh group instance and every
                            // other type through the general group object.
                            if (groupBean.groupType == 3) {
                                val sigMesh = com.tuya.smart.businessinject.BusinessInjectManager.getInstance().getDeviceDataSource()
                                    .newSigMeshGroupInstance(
                                        groupId
                                    )
                                sigMesh.dismissGroup(SigMeshDismissCallback(this@GroupRemover))
                            } else {
                                TuyaSmartSdk.getEventBus()
                                    .post(com.tuya.smart.panel.base.event.j())
                                val tuyaGroup =
                                    com.tuya.smart.businessinject.BusinessInjectManager.getInstance().getDeviceDataSource().getTuyaGroup(groupId)
                                tuyaGroup.dismissGroup(TuyaDismissCallback(this@GroupRemover))
                            }
                        }
                    }

                    override fun onCancelClick() {}
                })
        } else {
            groupService.V1(context, groupId, handlerCallback)
        }
    }

    private fun showRemoveShareDialog(groupId: Long) {
        FamilyDialogUtils.F(
            context as Activity,
            com.tuya.smart.device.device_remove.a.ty_simple_confirm_title,
            com.tuya.smart.device.device_remove.a.device_confirm_removeshare,
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    requestRemoveShare(groupId)
                }

                override fun onCancelClick() {}
            }
        )
    }

    /**
     * The event is posted before the request starts, so it fires even if the removal later fails.
     */
    private fun requestRemoveShare(groupId: Long) {
        TuyaSmartSdk.getEventBus().post(com.tuya.smart.panel.base.event.j())
        val request = ShareRemoveRequest()
        request.removeShare(groupId, object : Business.ResultListener<Boolean> {
            override fun onSuccess(businessResponse: BusinessResponse, result: Boolean?, message: String?) {
                val listener = GroupServiceHolder.instance.getDeviceServiceListener()
                listener?.L1(this@GroupRemover.groupId)
                if (handlerCallback != null) {
                    handlerCallback!!.a(1013)
                }
            }

            override fun onFailure(
                response: BusinessResponse,
                result: Boolean?,
                message: String?,
            ) {
                // The message is the localized fail text, a space, then the server message,
                // reported with the response's error code.
                com.tuya.smart.network.error.api.a.c(
                    context,
                    response.errorCode,
                    context.getString(com.tuya.smart.device.device_remove.a.fail) + " " + message
                )
            }
        })
    }
}
