/*
 * Collects the Wi-Fi network and password a device should join, then hands them back through
 * QuitRouter and leaves with ActivityNavigator.back. onCreate wires the buttons and calls
 * setupData, which registers a connectivity/location broadcast receiver and a Wi-Fi callback,
 * checks location service and permission, and installs a keyboard layout listener. Once permission
 * is present, loadCurrentWifi reads the current SSID and bindSsid fills the view with a stored
 * password or falls back to the no-Wi-Fi state. Confirming either returns SSID and password
 * directly (no devId) or first fetches guide info for the device's product. Boolean flags keep
 * dialogs from stacking, and onDestroy undoes the receiver and callback registrations made in
 * setupData.
 */
package com.tuya.smart.activator.input.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiQuitBean
import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator.ui.kit.utils.LocationPermissionHelper
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.tuya.smart.activator.ui.kit.viewutil.WifiChooseAndInputPasswordView
import com.tuya.smart.activator_skt_api.AbsActivatorCommonNetWork
import com.tuya.smart.activator_skt_api.ActivatorCommonNetWorkManager
import com.tuya.smart.activator_skt_api.callback.IResultResponse
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import com.tuyasmart.stencil.base.activity.SimplePadStyleAdapter
import com.tuyasmart.stencil.utils.ActivityNavigator
import unnamed.ActivatorSdk
import unnamed.ActivityHelper

class InputWifiActivity : BaseActivity() {
    /**
     * Guards showLocationDialog against stacking dialogs when provider-change broadcasts repeat;
     * either dialog button resets it.
     */
    private var locationDialogShown: Boolean = false
    /**
     * Set true by loadCurrentWifi and kept as the inverse of the last setInputVisible call;
     * refreshWifiState restores the password input to its negation when Wi-Fi comes back.
     */
    private var inputPanelHidden: Boolean = false
    /**
     * Kept so dismissNoWifiDialog can close the dialog once a connection appears.
     */
    private var noWifiDialog: Dialog? = null
    private var noWifiDialogShown: Boolean = false
    /**
     * False until the first onWifiConnected, so only that first connection dismisses the no-Wi-Fi
     * dialog; confirmWifi sets it back to false.
     */
    private var ssidReady: Boolean = false
    /**
     * Read from the "devId" intent extra; when null or empty, confirmWifi returns the SSID without
     * requesting guide info.
     */
    private var devId: String? = null
    /**
     * Fetched lazily on the first requestGuideInfo call and reused afterwards.
     */
    private var commonNetWork: AbsActivatorCommonNetWork? = null
    /**
     * Starts null so the first layout pass always differs from it and applies a title visibility.
     */
    private var lastKeyboardShown: Boolean? = null

    inner class ConnectivityReceiver : BroadcastReceiver() {
        /**
         * A null intent is ignored; connectivity changes refresh the Wi-Fi state, and location
         * provider changes rerun the permission check, which shows the location dialog again if
         * the service is still off.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                when {
                    ConnectivityManager.CONNECTIVITY_ACTION == it.action -> refreshWifiState()
                    LocationManager.PROVIDERS_CHANGED_ACTION == it.action -> recheckLocationPermission()
                }
            }
        }
    }

    private val wifiReceiver = ConnectivityReceiver()

    /**
     * Receives SSIDs from the Wi-Fi helper once registerWifiCallback has added it; both events
     * rebind the view with the new SSID.
     */
    private val wifiCallback = object : Wifi.WifiCallback {
        override fun onWifiConnected(ssid: String) {
            if (!ssidReady) {
                dismissNoWifiDialog()
            }
            bindSsid(ssid)
            ssidReady = true
        }

        override fun onSsidChanged(ssid: String) {
            bindSsid(ssid)
        }
    }

    /**
     * Runs on every global layout, so the early return limits work to real keyboard show/hide
     * transitions. With the keyboard up, the Wi-Fi title is hidden only while the confirm button
     * overlaps the Wi-Fi input; with it down, the title is always shown.
     */
    private fun handleKeyboardVisibility(rootView: View) {
        val keyboardShown = isKeyboardShown(rootView)
        if (lastKeyboardShown == keyboardShown) {
            return
        }
        lastKeyboardShown = keyboardShown
        if (keyboardShown) {
            if (isConfirmAboveWifiInput()) {
                findViewById<TextView>(R.id.tvWifiTitle)?.visibility = View.GONE
                // 不可见
            } else {
                // 可见
                findViewById<TextView>(R.id.tvWifiTitle)?.visibility = View.VISIBLE

            }
        } else {
            findViewById<TextView>(R.id.tvWifiTitle)?.visibility = View.VISIBLE
        }
    }

    private fun removeWifiCallback() {
        Wifi.instance.removeWifiCallback(wifiCallback)
    }

    /**
     * For a non-empty SSID, looks up a saved password under "TY_WIFI_PASSWD" plus the SSID, then
     * under "TY_AUTOSCAN_WIFI_PASSWD" plus the SSID; for SSID "Home" the keys are
     * "TY_WIFI_PASSWDHome" and "TY_AUTOSCAN_WIFI_PASSWDHome". An empty SSID switches the view to
     * its no-Wi-Fi state instead.
     */
    private fun bindSsid(ssid: String) {
        if (ssid.isNotEmpty()) {
            val wifiChooseAndInputPasswordView = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView)
            wifiChooseAndInputPasswordView.ssid = ssid
            var savedPass = TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD" + ssid)
            if (TextUtils.isEmpty(savedPass)) {
                savedPass = TYSecurityPreferenceGlobalUtil.getString("TY_AUTOSCAN_WIFI_PASSWD" + ssid)
            }
            if (savedPass.isNotEmpty()) {
                wifiChooseAndInputPasswordView.setPassword(savedPass)
            } else {
                // Clears a password left over from an earlier SSID when nothing is stored for this
                // one.
                wifiChooseAndInputPasswordView.password = ""
            }
            // The SSID was just set non-empty, so this enables the confirm button.
            refreshConfirmState()
            setWifiInputVisibility(false)
            setPasswordInputVisible(false)
            wifiChooseAndInputPasswordView.showWifiConnected()
        } else {
            findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).showNoWifi()
            // May open the no-Wi-Fi dialog and show manual SSID entry when no connection exists.
            checkWifiAvailable()
        }
    }

    /**
     * Cancel reveals the password input; confirm opens system location settings. Both clear the
     * guard flag so the dialog can appear again.
     */
    private fun showLocationDialog() {
        if (!locationDialogShown) {
            locationDialogShown = true
            FamilyDialogUtils.showConfirmAndCancelDialog(
                this,
                ActivityHelper.getString(R.string.ty_simple_confirm_title, this),
                ActivityHelper.getString(R.string.ty_notify_location_setup, this),
                ActivityHelper.getString(R.string.setup, this),
                ActivityHelper.getString(R.string.ty_cancel, this),
                object : NoOpConfirmListener() {
                    override fun onCancelClick() {
                        setInputVisible(true)
                        locationDialogShown = false
                    }

                    override fun onConfirmClick() {
                        openLocationSettings()
                        locationDialogShown = false
                    }
                },
            )
        }
    }

    /**
     * Keeps the returned dialog in noWifiDialog; confirm opens the system Wi-Fi settings, and both
     * buttons clear the guard flag.
     */
    private fun showNoWifiDialog() {
        if (!noWifiDialogShown) {
            noWifiDialogShown = true
            noWifiDialog =
                FamilyDialogUtils.showConfirmAndCancelDialog(
                    this,
                    getString(R.string.ty_ez_current_no_wifi),
                    getString(R.string.ty_activator_no_wifi_content),
                    getString(R.string.ty_ap_connect_go),
                    getString(R.string.cancel),
                    object : FamilyDialogUtils.ConfirmAndCancelListener {
                        override fun onCancelClick() {
                            noWifiDialogShown = false
                        }

                        override fun onConfirmClick() {
                            Wifi.instance.openWifiSettings()
                            noWifiDialogShown = false
                        }
                    }
                )
        }
    }

    /**
     * Counterpart to registerReceivers, called from onDestroy.
     */
    private fun releaseReceivers() {
        unregisterReceiver(wifiReceiver)
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return SimplePadStyleAdapter(0)
    }

    /**
     * Besides toggling the password input, records the state so refreshWifiState can restore it
     * after reconnection.
     */
    private fun setInputVisible(isShow: Boolean) {
        setPasswordInputVisible(isShow)
        inputPanelHidden = !isShow
    }

    /**
     * The helper is initialised with the application context before the callback is added.
     */
    private fun registerWifiCallback() {
        val wifi = Wifi.instance
        wifi.init(application)
        wifi.addWifiCallback(wifiCallback)
    }

    private fun refreshConfirmState() {
        val wifiChooseAndInputPasswordView = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView)
        // Confirm is enabled only while the view holds a non-empty SSID.
        findViewById<LoadingButton>(R.id.tvConfirm).isEnabled = !TextUtils.equals(wifiChooseAndInputPasswordView.ssid, "")
    }

    /**
     * With location service off, only the dialog is shown. Otherwise Android 12+ requires both
     * fine and coarse permission and older releases only fine; when these are held the current
     * Wi-Fi loads at once, else a permission request is made with the given scene and limit.
     */
    private fun checkLocationPermission(scene: String, limit: Boolean) {
        if (!LocationPermissionHelper.isLocationServiceOpen(this)) {
            showLocationDialog()
        } else {
            LocationPermissionHelper.getInstance()
            val hasFineLocation = ActivityHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ needs both fine and coarse location
                val hasCoarseLocation = ActivityHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                if (hasFineLocation && hasCoarseLocation) {
                    loadCurrentWifi()
                    return
                }
            } else if (hasFineLocation) {
                loadCurrentWifi()
                return
            }
            LocationPermissionHelper.requestLocationPermission(
                this,
                scene,
                limit,
                object : PermissionUIListener {
                    override fun onDenied(list: List<String>?) {
                        // After a denial, the password input is revealed only if the system would
                        // still show a rationale for location.
                        if (LocationPermissionHelper.shouldShowLocationRequestRationale(this@InputWifiActivity)) {
                            setInputVisible(true)
                        }
                    }

                    override fun onGranted(list: List<String>?, all: Boolean) {
                        loadCurrentWifi()
                    }

                    override fun onPermissionOriginResult(permissions: Array<String>, grantResults: IntArray) {
                    }
                },
                object : LocationPermissionHelper.OnPermissionDialogListener {},
                { _ -> }
            )
        }
    }

    /**
     * Shows the dialog and reveals manual SSID entry only when no Wi-Fi is connected; a connected
     * state leaves the view unchanged.
     */
    private fun checkWifiAvailable() {
        if (!Wifi.instance.isWifiConnected()) {
            showNoWifiDialog()
            setWifiInputVisibility(true)
        }
    }

    private fun refreshWifiState() {
        // A lost connection is ignored here; on a connection the password input returns to its
        // remembered state and any no-Wi-Fi dialog closes.
        if (Wifi.instance.isWifiConnected()) {
            setInputVisible(!inputPanelHidden)
            dismissNoWifiDialog()
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token; flag 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
    }

    override fun getPageName(): String {
        return InputWifiActivity::class.java.simpleName
    }

    /**
     * The receiver and Wi-Fi callback are registered before the permission check, since that check
     * can load and bind the SSID immediately.
     */
    private fun setupData() {
        registerReceivers()
        registerWifiCallback()
        checkLocationPermission(InputWifiActivity::class.java.simpleName, true)
        setupKeyboardListener()
    }

    @SuppressLint("JavaChineseString")
    private fun setupListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onBackPressed() }
        // Skip reports hasSkipWifi = true before navigating back.
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            QuitRouter.instance.notifyQuit(this, ActivatorInputWifiQuitBean(hasSkipWifi = true))
            ActivityNavigator.back(this, 4)
        }
        findViewById<LoadingButton>(R.id.tvConfirm).setOnClickListener {
            confirmWifi()
        }
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).setOnChangeWifiListener {
        }
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).setOnSsidChangeListener {
            refreshConfirmState()
        }
        // The permission link reruns the check with an empty scene and limit false, unlike the
        // startup call.
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).setOnClickPermissionListener {
            checkLocationPermission("", false)
        }
    }

    @SuppressLint("JavaChineseString")
    private fun setupKeyboardListener() {
        // Listens on the content view; the listener is never removed and fires on every layout
        // pass.
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            handleKeyboardVisibility(rootView)
        }
    }

    /**
     * Compares screen-space bounds: with confirm top at 900 px and Wi-Fi input bottom at 1000 px
     * the result is true, meaning the button overlaps the input.
     */
    private fun isConfirmAboveWifiInput(): Boolean {
        val confirmRect = Rect();
        findViewById<LoadingButton>(R.id.tvConfirm).getGlobalVisibleRect(confirmRect)

        val wifiInputRect = Rect();
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).getGlobalVisibleRect(wifiInputRect)
        L.e("TAG","confirmRect="+confirmRect.top+" wifiInputRect="+wifiInputRect.top+"  "+wifiInputRect.bottom)
       return confirmRect.top < wifiInputRect.bottom

    }

    private fun isKeyboardShown(rootView: View): Boolean {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        // Despite its name this holds the display density, used to turn the 100 dp threshold into
        // pixels.
        val screenHeight = rootView.resources.displayMetrics.density
        // Example: density 2.75 gives a 275 px threshold; a root bottom of 2000 and visible frame
        // bottom of 1200 differ by 800, so the keyboard counts as shown.
        val heightDifference = rootView.bottom - r.bottom
        // 100dp 阈值
        return heightDifference > 100 * screenHeight
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request codes 4098 and 4099 that carry no data do not reach super; every
        // other result does.
        if ((requestCode == 4098 ||
                requestCode == 4099) &&
            data == null
        ) {
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reports a quit with a default bean carrying no SSID or password, then navigates back.
     */
    override fun onBackPressed() {
        QuitRouter.instance.notifyQuit(this, ActivatorInputWifiQuitBean())
        ActivityNavigator.back(this, 4)
    }

    override fun isDefaultScreenOrientation(): Boolean {
        //判断是否是8.0系统
        return if (Build.VERSION.SDK_INT == 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            false
        } else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.blescan_activity_input_wifi)
        com.tuya.smart.utils.StatusBarUtils.setStatusBarColor(this, 0)
        devId = intent.getStringExtra("devId")
        // The skip button is made visible only when the caller passes is_need_skip = true.
        val isNeedSkip = intent.getBooleanExtra("is_need_skip", false)
        if (isNeedSkip) {
            findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
        }
        // Listeners are attached before setupData, whose permission check may bind an SSID
        // straight away.
        setupListeners()
        setupData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver and Wi-Fi callback registered in setupData.
        releaseReceivers()
        removeWifiCallback()
    }

    private fun recheckLocationPermission() {
        checkLocationPermission(InputWifiActivity::class.java.simpleName, true)
    }

    private fun setPasswordInputVisible(isShow: Boolean) {
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).showPasswordInput(isShow)
    }

    /**
     * If no network helper or no device for devId is found, it navigates back without reporting a
     * quit. Otherwise guide info is requested for the device's productId.
     */
    private fun requestGuideInfo() {
        if (commonNetWork == null) {
            commonNetWork = ActivatorCommonNetWorkManager.instance.getCommonNetWork()
        }
        val dev = ActivatorSdk.instance.getDataInstance().getDev(devId)
        if (commonNetWork == null || dev == null) {
            ActivityNavigator.back(this, 4)
            return
        }
        commonNetWork?.getPidGuideInfo(dev!!.productId, object : IResultResponse<TyPidGuideInfoBean> {
            override fun onSuccess(bean: TyPidGuideInfoBean?) {
                // An empty or missing guide list is reported like an error: devId with SSID and
                // password. A non-empty list sends the bean with SSID and password but no devId.
                if (bean == null || bean.guideInfo.isNullOrEmpty() || bean.guideInfo.size == 0) {
                    QuitRouter.instance.notifyQuit(
                        this@InputWifiActivity, ActivatorInputWifiQuitBean(
                            devId = devId,
                            ssid = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).ssid,
                            password = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).password
                        )
                    )
                } else {
                    QuitRouter.instance.notifyQuit(
                        this@InputWifiActivity, ActivatorInputWifiQuitBean(
                            pidGuideInfoBean = bean,
                            ssid= findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).ssid,
                            password= findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).password
                        )
                    )
                }
                ActivityNavigator.back(this@InputWifiActivity, 4)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                QuitRouter.instance.notifyQuit(
                    this@InputWifiActivity, ActivatorInputWifiQuitBean(
                        devId = devId,
                        ssid = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).ssid,
                        password = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).password
                    )
                )
                ActivityNavigator.back(this@InputWifiActivity, 4)
            }
        })
    }

    /**
     * The keyboard is hidden and ssidReady reset first; an empty SSID stops here and nothing is
     * reported.
     */
    private fun confirmWifi() {
        hideKeyboard()
        ssidReady = false
        val ssid = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).ssid
        val password = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).password
        if (ssid.isNotEmpty() == true) {
            // Without a devId there is nothing to request guide info for, so the SSID and password
            // are reported and the page closes at once.
            if (devId == null || devId?.isEmpty() == true) {
                QuitRouter.instance.notifyQuit(
                    this, ActivatorInputWifiQuitBean(
                        ssid = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).ssid,
                        password = findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).password
                    )
                )
                ActivityNavigator.back(
                    this,
                    4
                )
            } else {
                requestGuideInfo()
            }
        }
    }

    private fun setWifiInputVisibility(isShow: Boolean) {
        findViewById<WifiChooseAndInputPasswordView>(R.id.chooseAndInputWifiView).showWifiInput(isShow)
    }

    /**
     * Marks the input panel hidden, then binds the current SSID; a non-empty SSID also hides the
     * password input inside bindSsid.
     */
    private fun loadCurrentWifi() {
        inputPanelHidden = true
        bindSsid(Wifi.instance.getCurrentSsid())
    }

    private fun dismissNoWifiDialog() {
        // Acts only on a dialog still showing; a dialog closed by its own buttons has already
        // cleared the flag.
        noWifiDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            noWifiDialogShown = false
        }
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Opens location settings with request code 4097; the location-provider broadcast reruns
        // the permission check when the setting changes.
        ActivityHelper.startActivityForResult(this, intent, 4097)
    }

    private fun registerReceivers() {
        // One receiver handles both connectivity and location-provider changes; releaseReceivers
        // unregisters it in onDestroy.
        IntentFilter().run {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            registerReceiver(wifiReceiver, this)
        }
    }


    /**
     * Empty implementations so showLocationDialog can override just the callbacks it needs.
     */
    open class NoOpConfirmListener : FamilyDialogUtils.ConfirmAndCancelListener {
        override fun onConfirmClick() {}

        override fun onCancelClick() {}
    }

    companion object
}
