/*
 * Drives a doorbell call screen between its model and view. onCreate shows loading while the model
 * fetches the device bean, which is kept for later routing, then either closes the screen or hands
 * the bean to the view. answer runs once, notifies the model, opens a camera panel and closes the
 * screen; refuse notifies the model and closes it. A string observed under key "1001" is turned
 * into a Uri and passed to the view as the picture.
 */
package com.tuya.smart.camera.panelimpl.doorbell.image

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.camera.utils.ActivityUtils
import com.tuya.smart.camera.utils.AppUtils
import com.tuya.smart.ipc.panel.api.base.basemvp.BasePresenter
import com.tuya.smart.ipc.panel.api.base.basemvp.livedata.LiveDataObserver
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellModel
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellPresenter
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellView
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.RouteRequest
import unnamed.Router

class DoorBellPresenter(val context: Activity, val devId: String?, msgType: String?) : BasePresenter<IDoorBellModel, IDoorBellView>(), IDoorBellPresenter {

    /**
     * Set on the first answer and never reset, so later answer calls do nothing.
     */
    private var isAccept = false
    private var mDeviceBean: DeviceBean? = null


    private val msgType = msgType

    /**
     * Looked up once on first use; if no service is found, the RN branch of goPanel does nothing.
     */
    private val mAbsPanelCallerService: AbsPanelCallerService? by lazy {
        ServiceRouter.getInstance().findService(AbsPanelCallerService::class.java.name) as AbsPanelCallerService?
    }

    private fun goPanel(deviceBean: DeviceBean?) {
        // Any null in this chain makes the test false, so a missing bean falls through to the
        // route branch.
        if (deviceBean?.productBean?.uiInfo?.type == "RN") {
            mAbsPanelCallerService?.goPanelWithCheckAndTip(context, devId, null)
        } else {
            // Example: uiName "TOSEECamera" routes to "toco_camera_panel"; a null bean or unknown
            // name routes to "doorbell_camera_panel".
            val uri = RouteRequest(AppUtils.getContext(), when (deviceBean?.uiName) {
                "commonCamera2" -> "camera_panel_2"
                "TOSEECamera" -> "toco_camera_panel"
                else -> "doorbell_camera_panel"
            }).putExtras(Bundle().apply {
                putBoolean(DOORBELL_WAKEUP, true)
                putString("extra_camera_uuid", devId)
                putString("extra_camera_type", msgType)
            })

            Router.navigate(uri)
        }
    }

    override fun onCreate() {
        mIView?.showLoading()
        mIModel?.initDeviceBean { info, result ->
            mDeviceBean = info
            mIView?.hideLoading()
            if (!result) {
                mIView?.finishActivity()
            } else {
                mIView?.onGetDeviceBean(info)
            }
        }
    }

    override fun answer() {
        if (isAccept) {
            return
        }
        // Set before any other step so a second call returns at once.
        isAccept = true
        ActivityUtils.finishCamera()
        mIModel?.answer()
        // If onCreate's callback has not yet arrived, the bean is null and the doorbell panel
        // route is used.
        goPanel(mDeviceBean)
        mIView?.finishActivity()
    }

    override fun refuse() {
        mIModel?.refuse()
        mIView?.finishActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mIModel as? BaseModel)?.onDestroy()
    }


    override fun onObserver() {
        super.onObserver()
        observer("1001", String::class.java)
    }

    override fun onObserverChanged(key: String?, obj: Any?, observer: LiveDataObserver<*>?) {

        when (key) {
            "1001" -> {
                (obj as? String)?.also {
                    var path = try {
                        //http地址替换为https
                        Uri.parse(if (it.startsWith("http://")) "http://".toRegex().replaceFirst(it, "https://") else it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    mIView?.loadPicture(path)
                }
            }

        }
    }

    companion object {
        const val DOORBELL_WAKEUP = "doorbell_wakeup"
    }

    override fun getModel(): IDoorBellModel {
        return DoorBellModel(devId)
    }
}
