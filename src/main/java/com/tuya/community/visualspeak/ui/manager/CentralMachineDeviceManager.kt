/*
 * Runs the flow for choosing and calling a community central machine. loadDevices stores the ids
 * and fetches the community's device list through the repository, then shows either an action
 * sheet of device names or an empty-list message. Picking a row finds the device by index in the
 * cached list and checks that it is online. It then asks whether the machine is free, loads its
 * config, and opens CentralMachineActivity only if the device cache then holds that device. The
 * devices field links the load callback to the sheet's selection, so a selection only acts after a
 * load has stored a list.
 */
package com.tuya.community.visualspeak.ui.manager

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.base.utils.CommunityIdUtils
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback
import com.tuya.community.visualspeak.domain.VisualSpeakDevice
import com.tuya.community.visualspeak.ui.R
import com.tuya.community.visualspeak.ui.activity.CentralMachineActivity
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager
import com.tuya.sdk.core.PluginManager
import unnamed.ActionSheetDialog
import unnamed.ToastUtil

class CentralMachineDeviceManager(
    communityId: String?,
    roomId: String?
) : ICommunityDeviceList {

    /**
     * Replaced on every loadDevices call, and read later by the availability request and the
     * activity launch; only this class can set them.
     */
    var communityId: String? = communityId
        private set
    var roomId: String? = roomId
        private set

    /**
     * Built on first use around the SDK's central machine manager, then reused for both the list
     * and availability calls.
     */
    private val centralRepo: unnamed.CentralMachineFacade by lazy {
        unnamed.CentralMachineFacade(
            com.tuya.community.visualspeak.data.CentralMachineRepositoryImpl(
                TuyaCommunitySDK.getCommunityVisualSpeakManager().centralMachineManager
            )
        )
    }

    private val familyService: AbsFamilyService? by lazy {
        ServiceRouter.getInstance().findService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }
    private val devicePlugin: ITuyaDevicePlugin? by lazy {
        PluginManager.service(ITuyaDevicePlugin::class.java)
    }

    /**
     * Resolved once, on first read; it stays null when the family service cannot be found.
     */
    private val familyId: Long? by lazy {
        familyService?.getCurrentFamilyId()
    }
    /**
     * Holds the result of the latest load, null or empty included, so a later selection indexes
     * into the newest list.
     */
    private var devices: List<VisualSpeakDevice>? = null
    /**
     * Looked up only when familyId is non-null; otherwise it is null.
     */
    private val houseBean: com.tuya.community.android.house.bean.TuyaCommunityHouseBean? by lazy {
        familyId?.let {
            TuyaCommunitySDK.getHouseDataInstance().getHouseBean(it)
        }
    }

    private val visualSpeak: com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak? by lazy {
        TuyaCommunitySDK.getCommunityVisualSpeakManager()
    }


    override fun loadDevices(
        context: Context,
        communityId: String?,
        roomId: String?
    ) {
        this.communityId = communityId
        this.roomId = roomId
        // Only the community id from the block goes into the list request; the room id is not
        // sent.
        CommunityIdUtils.withIds(roomId, communityId) { mRoomId, mCommunityId ->
            val params = unnamed.CentralMachineListRequest(mCommunityId)
            centralRepo.listVisualSpeakRecords(params,
                object : ICommunityVisualSpeakResultCallback<List<VisualSpeakDevice>?> {
                    override fun onFailure(errorCode: String, errorMsg: String?) {
                            // A failure with a null message shows nothing to the user.
                            if(errorMsg!=null){
                                showMessage(context,errorMsg)
                            }
                    }

                    override fun onSuccess(result: List<VisualSpeakDevice>?) {
                        onDevicesLoaded(result)
                    }
                    private fun onDevicesLoaded(devices: List<VisualSpeakDevice>?) {
                        this@CentralMachineDeviceManager.devices = devices
                        // A null list and an empty list both take the empty-message branch.
                        if (!devices.isNullOrEmpty()) {
                            showDeviceSheet(context, devices)
                        } else {
                            showMessage(
                                context,
                                context.getString(R.string.ty_community_central_empty)
                            )
                        }
                    }
                }
            )
        }
    }


    private fun showDeviceSheet(context: Context?, devices: List<VisualSpeakDevice>) {
        // The dialog needs a live Activity; with any other context, or a finishing activity, the
        // sheet is skipped without a message.
        if (context !is Activity || context.isFinishing) return
        // Names are added in list order, so the sheet's index matches the device position; tapping
        // the second row gives which = 1, which selects devices[1].
        val options = ArrayList<String?>(devices.size)
        for (device in devices) {
            options.add(device.deviceName)
        }
        ActionSheetDialog.Builder(context).setOptions(options) { dialog, which, text ->
            onDeviceSelected(context, which)
        }
            .build().show()
    }

    fun onDeviceSelected(context: Context, position: Int) {
        // If no list has been loaded yet, devices is null and the tap does nothing.
        val device = devices?.get(position)
        if (device != null) {
            checkCentralMachineFree(context, device)
        }
    }


    private fun checkCentralMachineFree(context: Context, device: VisualSpeakDevice) {
        // An offline device gets a toast straight away, with no network call.
        if (device.isOnline) {
            val currentCommunityId = communityId
            // With no community id stored, no request is made and no message is shown.
            if (currentCommunityId != null) {
                centralRepo.getVisualSpeakCount(
                    unnamed.CentralMachineAvailableRequest(currentCommunityId, device.deviceId),
                    object : ICommunityVisualSpeakResultCallback<Int> {
                        override fun onFailure(errorCode: String, errorMsg: String?) {
                            "[checkCentralMachineFree] failed:$errorMsg"
                            if(errorMsg!=null){
                                showMessage(context,errorMsg)
                            }
                        }

                        override fun onSuccess(t: Int) {
                            // 1 means the central machine is free to be called
                            if (t == 1) {
                                loadDeviceConfig(context, device)
                            } else {
                                // Any other count, such as 0 or 2, is treated as busy and shows
                                // the call toast.
                                showToast(context, R.string.ty_community_central_machine_call)
                            }
                        }
                    }

                )
            }
        } else {
            showToast(
                context,
                R.string.ty_community_central_device_offline
            )
        }
    }

    private fun loadDeviceConfig(context: Context, device: VisualSpeakDevice) {
        // If the SDK manager is null, nothing happens and no toast appears.
        visualSpeak?.loadDeviceConfig(
            device.deviceId,
            null,
            object : ITuyaCommunityCallback {
                override fun onSuccess() {
                    // A successful config load alone is not enough: the device must also be
                    // present in the cache before the activity is opened. If it is missing, the
                    // user sees the same error as on failure.
                    if (deviceDataCacheManager?.getDev(device.deviceId) != null) {
                        CentralMachineActivity.launch(
                            context,
                            device.deviceId,
                            device.deviceName,
                            communityId,
                            roomId
                        )
                    } else {
                        showToast(context, R.string.ty_community_visual_speak_config_error)
                    }
                }
                override fun onFailure(errorCode: String, errorMessage: String) {
                    showToast(
                        context,
                        R.string.ty_community_visual_speak_config_error
                    )
                }
            }
        )


    }
    /**
     * Each read asks the plugin for a new cache manager rather than reusing one.
     */
    val deviceDataCacheManager: ITuyaDeviceDataCacheManager?
        get() = devicePlugin?.newTuyaDeviceDataCacheManager()
    /**
     * Uses the same long, centered, zero-offset display as showMessage, but resolves a string
     * resource instead of taking text.
     */
    fun showToast(context: Context, resId: Int) {
        ToastUtil.makeText(
            context,
            context.getString(resId),
            Toast.LENGTH_LONG,
            Gravity.CENTER,
            0,
            0,
            false
        ).show()
    }

    fun showMessage(context: Context, message: String) {
        ToastUtil.makeText(
            context,
            message,
            Toast.LENGTH_LONG,
            Gravity.CENTER,
            0,
            0,
            false
        ).show()
    }


}
