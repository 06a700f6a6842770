/*
 * Shows a bottom-anchored dialog that reports whether Bluetooth is on and whether the Bluetooth
 * and location permissions are granted, with one row that asks to turn Bluetooth on and one that
 * requests the permissions. Construction inflates the layout, sizes the window, looks up the views
 * and wires the clicks. The caller must call refreshState to classify the situation into states 0
 * to 3 through getBluetoothState, which updateButtons then shows as text, color, icon and
 * clickability. Until then the rows keep their layout defaults. Nothing in the class refreshes
 * after the Bluetooth or permission flows return, so the caller has to call refreshState again.
 */
package com.tuya.smart.community.bluetooth.opendoor.view.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.community.bluetooth.opendoor.view.R
import com.tuya.smart.typermission.ui.PermissionDialog
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.uispecs.component.util.DensityUtils
import com.tuya.smart.utils.BleUtils
import com.tuyasmart.stencil.utils.ScreenUtils
import unnamed.PermissionUtils2

/**
 * The Activity is kept apart from the Dialog context because the permission checks, the Bluetooth
 * enable request and the forwarding of permission results all take an Activity.
 */
class BlueDialogTip(private val activity: Activity) : Dialog(activity) {
    /**
     * Passed only to BleUtils.requestEnableBluetooth. Permission results are forwarded with the
     * separate code 1001.
     */
    private val requestCode = 0x111
    /**
     * Holds the close icon (iv_close). Clicking it notifies onDialogClickListener and then
     * dismisses the dialog.
     */
    private var binding: ImageView? = null
    private var tvBluePermissionState: TextView? = null
    private var imgBluePermission: ImageView? = null
    private var ivOpenBlue: ImageView? = null
    /**
     * Text of the open-Bluetooth row (tv_open_blue). It is rewritten by updateButtons in states 1
     * to 3.
     */
    private var modePopup: TextView? = null
    /**
     * Only the close icon calls this listener. It is not called when the dialog is cancelled by
     * back or by an outside touch.
     */
    private var onDialogClickListener: OnDialogClickListener? = null
    private var tvGoSetting: TextView? = null

    private var ivGoSetting: ImageView? = null
    private var llGoSetting: LinearLayout? = null
    private var llOpenBlue: LinearLayout? = null

    private fun inflateView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val mProgressView = inflater.inflate(R.layout.ble_dialog_permission, null)
        // The view is inflated with a null parent, so it usually has no layout params, and a
        // MATCH_PARENT by WRAP_CONTENT fallback is created.
        var marginLayoutParams = mProgressView.layoutParams as? ViewGroup.MarginLayoutParams
        if (marginLayoutParams == null) {
            marginLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        }
        // On pads the view gets the centered-dialog rounded background instead of the layout's
        // own.
        if (ScreenUtils.isPad()) {
            marginLayoutParams!!.bottomMargin =
                DensityUtils.dp2px(
                    context,
                    20f
                )
            mProgressView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center)
        }
        // This must come before the window setup and the findViewById calls, because
        // Dialog.findViewById searches the content view.
        setContentView(mProgressView)
        if (ScreenUtils.isPad()) {
            val screenSize = ScreenUtils.getScreenSize(context)
            // On pads the width comes from the first element of ScreenUtils.getScreenSize. On
            // phones the dialog fills the width.
            window!!.setLayout(screenSize[0], LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            window!!.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Zero decor padding and a transparent window background let the layout's own background
        // reach the edges. Bottom gravity makes it sit as a sheet.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        tvBluePermissionState = findViewById(R.id.tv_blue_permission_state)
        imgBluePermission = findViewById(R.id.img_blue_permission)
        ivOpenBlue = findViewById(R.id.iv_open_blue)
        modePopup = findViewById(R.id.tv_open_blue)
        tvGoSetting = findViewById(R.id.tvGoSetting)
        ivGoSetting = findViewById(R.id.ivGoSetting)
        binding = findViewById(R.id.iv_close)
        llGoSetting = findViewById(R.id.llGoSetting)
        llOpenBlue = findViewById(R.id.ll_open_blue)

        findViewById<View>(R.id.tvtip2).visibility = View.GONE

        // setOnClickListener marks the row clickable. Because this runs in init, before any
        // refreshState, the later isClickable = false in updateButtons sticks.
        llOpenBlue?.setOnClickListener {
            enableBluetooth()
        }
        llGoSetting?.setOnClickListener {
            requestPermissions()
        }
        binding?.setOnClickListener {
            onDialogClickListener?.onClick()
            dismiss()
        }
    }

    interface OnDialogClickListener {
        fun onClick()
    }

    /**
     * 判断权限组
     */
    private fun hasPermissions(): Boolean {
        return PermissionUtils2.hasBluetoothPermission(activity)
                && PermissionUtils2.hasLocationPermission(activity)
    }

    /**
     * 设置蓝牙开关
     */
    private fun enableBluetooth() {
        // Without the Bluetooth permission the click does nothing, and no request or message
        // follows.
        if (PermissionUtils2.hasBluetoothPermission(context)) { // 授权
            BleUtils.requestEnableBluetooth(activity, requestCode)
        }
    }

    /**
     * 申请蓝牙和定位权限
     */
    private fun requestPermissions() {
        // onDenied and onGranted are empty. Only the raw system result is passed on, so the host
        // Activity is the one that reacts.
        val listener = object : PermissionUIListener {
            override fun onDenied(deniedList: List<String>) {}
            override fun onGranted(grantedList: List<String>, isAllGranted: Boolean) {}

            override fun onPermissionOriginResult(
                permissions: Array<String>,
                grantResults: IntArray
            ) {
                // The result is forwarded under the fixed code 1001, whatever code
                // PermissionDialog used internally.
                dispatchPermissionResult(
                    1001,
                    permissions,
                    grantResults
                )
            }
        }

        // The list is chosen by API level. Up to 30 (R) it holds only fine location. On 31 and 32
        // it holds 5 permissions: fine and coarse location plus BLUETOOTH_SCAN, ADVERTISE and
        // CONNECT. From 33 it adds POST_NOTIFICATIONS, for 6 in total.
        val permissions = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }

            Build.VERSION.SDK_INT < 33 -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

        val permissionDialog = PermissionDialog.PermissionDialogBuilder(activity)
            .setPermissions(*permissions)
            .setListener(listener)
            .create()
        permissionDialog.request()
    }


    private fun dispatchPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // onRequestPermissionsResult exists only from API 23 (M), so the result is dropped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * 刷新界面蓝牙和权限的状态
     */
    fun refreshState() {
        updateButtons(getBluetoothState(activity))
    }

    // 根据蓝牙和权限状态更新按钮
    private fun updateButtons(state: Int) {
        val btnBlePrivacy = context.getString(R.string.ty_geofence_privacy_set)
        val btnBleLimitOpen = context.getString(R.string.ty_activator_bleLimit_open)
        val btnGoOpen = context.getString(R.string.ty_activator_go_open)
        val btnOpened = context.getString(R.string.ty_activator_opened)

        when (state) {
            // Permissions are missing, so the permission row stays clickable. The open-Bluetooth
            // row is hidden, because enableBluetooth would do nothing without the Bluetooth
            // permission anyway.
            0 -> { // 初始状态 - 显示权限按钮，隐藏蓝牙按钮
                tvGoSetting?.text = btnBlePrivacy
                tvGoSetting?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_m4)
                )
                ivGoSetting?.setImageResource(R.drawable.ty_activator_blelimit_arrow)
                llGoSetting?.isClickable = true
                llOpenBlue?.visibility = View.GONE
            }

            1 -> { // 蓝牙已开启，无权限 - 显示权限按钮，蓝牙显示已开启
                tvGoSetting?.text = btnBlePrivacy
                tvGoSetting?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_m4)
                )
                ivGoSetting?.setImageResource(R.drawable.ty_activator_blelimit_arrow)
                llGoSetting?.isClickable = true

                modePopup?.text = btnOpened
                modePopup?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_b4_n3)
                )
                ivOpenBlue?.setImageResource(R.drawable.ty_activator_bleenable)
                llOpenBlue?.isClickable = false
                llOpenBlue?.visibility = View.VISIBLE           }

            2 -> { // 蓝牙已开启，有权限 - 都显示已启用状态
                tvGoSetting?.text = btnBleLimitOpen
                tvGoSetting?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_b4_n3)
                )
                ivGoSetting?.setImageResource(R.drawable.ty_activator_bleenable)
                llGoSetting?.isClickable = false

                modePopup?.text = btnOpened
                modePopup?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_b4_n3)
                )
                ivOpenBlue?.setImageResource(R.drawable.ty_activator_bleenable)
                llOpenBlue?.isClickable = false
                llOpenBlue?.visibility = View.VISIBLE
            }

            // This is the only state where the open-Bluetooth row is clickable. The permission row
            // shows as granted and stops taking clicks.
            3 -> { // 蓝牙未开启，有权限 - 显示去开启蓝牙按钮
                tvGoSetting?.text = btnBleLimitOpen
                tvGoSetting?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_b4_n3)
                )
                ivGoSetting?.setImageResource(R.drawable.ty_activator_bleenable)
                llGoSetting?.isClickable = false

                modePopup?.text = btnGoOpen
                modePopup?.setTextColor(
                    context.resources.getColor(R.color.ty_theme_color_m4)
                )
                ivOpenBlue?.setImageResource(R.drawable.ty_activator_blelimit_arrow)
                llOpenBlue?.isClickable = true
                llOpenBlue?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 用于判断蓝牙和权限的状态
     *  Int 0: 蓝牙未开启，无权限
     *  1:蓝牙已开启，无权限
     *  2:蓝牙已开启，有权限
     *  3:蓝牙未开启，有权限
     */
    fun getBluetoothState(activity: Activity?): Int {
        return if (!BleUtils.isBluetoothEnabled(activity)) { // 蓝牙未开启
            if (hasPermissions()) { // 有权限
                3
            } else { // 无权限
                0
            }
        } else { // 蓝牙已开启
            if (hasPermissions()) { // 有权限
                2
            } else { // 无权限
                1
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block comes
     * last, so the `= null` initializers above have already run and do not wipe the views assigned
     * in inflateView.
     */
    init {
        inflateView(context)
    }
}
