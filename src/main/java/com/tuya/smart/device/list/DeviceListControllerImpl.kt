/*
 * Handles the device list's UI actions for one activity. Adding a device or scene first needs
 * admin rights from the relation manager, and a permission dialog shows when they are missing.
 * Switch, dp and long clicks are passed to the injected dpController. Item and hub clicks are
 * reported, tracked and sent as events through the home common logic service. Each service is
 * looked up on first use and then cached. When a service is missing, calls do nothing or fall back
 * to defaults: home id 0 and no permission.
 */
package com.tuya.smart.device.list

import android.app.Activity
import android.os.Bundle
import com.tuya.smart.activator.plug.mesosphere.ActivatorEntry
import com.tuya.smart.device.list.api.IRelationManager
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.IDeviceListController
import com.tuya.smart.device.list.api.ui.IDpController
import com.tuya.smart.device.list.api.util.UIBeanIdUtils
import com.tuya.smart.device.list.manager.DeviceListManager
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.scene.business.service.SceneRecommendService
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import unnamed.ServiceLocator
import unnamed.Router
import unnamed.Track

class DeviceListControllerImpl(private val activity: Activity,private val dpController: IDpController): IDeviceListController {
    /**
     * Resolved once on first access. A null result from an absent service is cached too, so later
     * calls never repeat the lookup.
     */
    private val deviceDataApiLazy = lazy {
        ServiceLocator.getService(AbsDeviceDataService::class)?.getDeviceDataApi()
    }
    private val relationManagerLazy = lazy {
        (ServiceLocator.getService(AbsDeviceListService::class)?.getDeviceListConfig())?.relationManager
    }


    /**
     * A non-admin sees a cancelable permission dialog and stops here. An admin starts the
     * add-device flow only if the data api reports spare capacity; otherwise a non-cancelable
     * limit dialog shows.
     */
    override fun onAddDeviceClick() {
        if(!hasManagePermission()){
            showConfirmDialog(
                getResString(R.string.ty_room_none_permission_title),
                getResString(R.string.ty_contact_manager),
                getResString(R.string.cancel_tip),
                "",
                true,
                ""
            )
            return
        }
        // Comparing with true means a missing data api (null) is treated like a refusal, so the
        // over-limit dialog appears.
        if(getDeviceDataApi()?.canAddDevice() == true){
            Track.event("4TJGW9Cbq4CEQfEsUNi1M")
            ActivatorEntry.instance.startAddDevice(activity)
        }else{
            showConfirmDialog("", getResString(R.string.ty_home_device_over_limit), getResString(R.string.got_it), "", false, "")
        }
    }

    override fun onItemSwitchClick(uiBean: HomeItemUIBean) {
        // Toggling the switch is left entirely to dpController.
        dpController.switchItem(uiBean)
    }

    override fun onReceiveShareClick() {
        val bundle = Bundle()
        bundle.putInt("receive share type", 1000)
        bundle.putLong("homeId", getHomeId())
        // Opens the "friend" route with share type 1000 and the current home id, which is 0 when
        // no relation manager is available.
        Router.open(Router.build(activity, "friend").withBundle(bundle))
    }

    override fun onShowQuickDpClick(bean: HomeItemUIBean) {
        Track.event("6dfa046915ea3795c8b7c349e0ed380d")
        DeviceListManager.getInstance().reportAction(bean.id, "showQuickDp", "")
        // Toggles expansion by passing the negation of the current flag; for example, false
        // becomes true.
        getDeviceDataApi()?.updateShowAllSubItems(bean, !bean.isShowAllSubItems)

    }

    override fun onDpClick(bean: HomeItemUIBean, data: ClientDpUiBean) {
        dpController.clickDp(bean,data)
    }

    override fun onItemClick(uiBean: HomeItemUIBean) {
        DeviceListManager.getInstance().reportAction(uiBean.id, "open_rnpage", "")
        // The params come from buildTrackParams, which returns an empty map for non-device ids.
        Track.eventWithParams("ty_sxxq7bs57gesyk7d5r9npvoga8jfs6if", buildTrackParams(uiBean))
        Track.event("4f3nbUVR1c9H3ofCcpRen")
        // The event carries only the bean id and is sent only if the service is registered; the
        // reports above run either way.
        ServiceLocator.getService(AbsHomeCommonLogicService::class)?.run {
            val bundle =Bundle()
            bundle.putString("id",uiBean.id)
            dispatchEvent("home_device_click",bundle)
        }
    }

    override fun onAddSceneClick() {
        // Uses the same admin gate as adding a device; admins are routed to "ty_add_scene".
        if(!hasManagePermission()){
            showConfirmDialog(
                getResString(R.string.ty_room_none_permission_title),
                getResString(R.string.ty_contact_manager),
                getResString(R.string.cancel_tip),
                "",
                true,
                ""
            )
            return
        }else{
            Router.open(Router.build(activity, "ty_add_scene"))
        }
    }




    override fun onItemLongClick(bean: HomeItemUIBean) {
       dpController.longClickItem(bean)
    }

    override fun onDeviceSceneClick(bean: HomeItemUIBean) {
        val deviceBean = bean.sceneRecommendUIBean
        val message = "onDeviceSceneClick:"+deviceBean
        // Nothing happens without a scene recommendation. Otherwise the recommended scene is
        // shown, and the manager is told about the click even when the scene service is absent.
        if(deviceBean != null){
            ServiceLocator.getService(SceneRecommendService::class)?.run {
                showRecommendScene(activity,deviceBean.sceneId)
            }
            DeviceListManager.getInstance().onSceneRecommendClicked(bean)
        }
    }

    override fun onHubMoreDeviceClick(uiBean: HomeItemUIBean) {
        ServiceLocator.getService(AbsHomeCommonLogicService::class)?.run {
            val bundle = Bundle()
            bundle.putString("uiBeanId", uiBean.id)
            dispatchEvent("home_hub_more_device",bundle)
        }
    }

    /**
     * For device ids, thingId is always set, while ownerId, homeId and empty source and position
     * are added only when the device bean is found. Any exception is printed and the partly filled
     * map is returned.
     */
    private  fun buildTrackParams(bean:HomeItemUIBean):Map<String,String>{
        val params = HashMap<String,String>()
        try {
            val thingId = bean.id
            if(UIBeanIdUtils.isDevice(thingId)){
                val deviceId = UIBeanIdUtils.getDevId(thingId)
                params["thingId"] = deviceId
                val deviceBean = getDeviceDataApi()?.getDeviceBean(deviceId)

                deviceBean?.run {
                    params["ownerId"] = ownerId
                    // The qualified this is needed because, inside run, the receiver is the device
                    // bean and not the controller.
                    params["homeId"] = this@DeviceListControllerImpl.getHomeId().toString()
                    params["source"] = ""
                    params["position"] = ""
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return params
    }
    private  fun getResString(resId: Int):String{
        return activity.getString(resId)
    }

    private  fun getRelationManager(): IRelationManager?{
        return relationManagerLazy.value
    }

    private  fun getDeviceDataApi(): IDeviceDataApi?{
        return  deviceDataApiLazy.value
    }

    private fun getHomeId(): Long {
        // Falls back to 0 when the relation manager is unavailable.
        return getRelationManager()?.getCurrentHomeId() ?: 0
    }

    private  fun hasManagePermission():Boolean{
        // A missing relation manager counts as having no manage permission.
        return getRelationManager()?.isAdmin() ?: false
    }

    private fun showConfirmDialog(title: String, message: String?, confirmText: String?, cancelText: String?,
                                  cancelable: Boolean, token: String) {
        // A dialog needs a live activity window, so nothing is shown while the activity is
        // finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // Both buttons use a ConfirmCancelListener, whose callbacks just return true.
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, title, message, confirmText, cancelText, cancelable, ConfirmCancelListener())
    }

    companion object
}
