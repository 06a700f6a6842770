/*
 * Builds the status text, status color and controllability flag for home-screen device cards from
 * a HomeItemUIBean, plus the card's feature configuration. getStatusText picks one message by a
 * fixed priority: upgrading, offline states, monitor event, then sensor readings. getStatusColor
 * goes through resolveStatus, which relies on isDeviceOnline before it looks at the monitor level.
 * All members live in the companion object, so Kotlin calls them on the class and the @JvmStatic
 * ones are also static for Java callers.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import com.tuya.smart.device.ui.R
import com.tuya.smart.homepage.model.manager.HomePageDataBlackBox
import com.tuya.smart.homepage.view.bean.BleOnlineStatus
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.homepage.view.bean.MonitorUIBean
import com.tuya.smart.homepage.view.bean.SensorUIBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.devicecard.feature.HomeDeviceCardFeatureBean
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceCardUtils {

    companion object Helper {

        @JvmStatic
        fun getFeatureBean(): HomeDeviceCardFeatureBean {
            // The !! throws NullPointerException if no "homeDeviceCard" feature is found, and the
            // lookup is repeated on every call, including each getIconfontStyle2 call.
            return ComponentFeatureFinder.find(
                "homeDeviceCard",
                HomeDeviceCardFeatureBean::class.java
            )!!
        }

        @JvmStatic
        fun getIconfontStyle2(): String? {
            return getFeatureBean().iconfontStyle
        }

        fun getMonitorText(monitor: MonitorUIBean, context: Context): String? {
            var eventStateIcon = ""
            var statusMsg: String? = null
            // Levels 1, 2 and 3 get an icon prefix before the time, -1 gets the bare time, and any
            // other level yields an empty string.
            when (monitor.level) {
                1, 2, 3 -> eventStateIcon = "\ue64f "
                -1 -> {
                    statusMsg = formatTimestamp(monitor, context)
                }
                else -> statusMsg = ""
            }
            // statusMsg stays null only in the 1/2/3 branch, so this null check is what adds the
            // icon to the timestamp; the else branch's empty string skips it.
            if (statusMsg == null) {
                statusMsg = eventStateIcon + formatTimestamp(
                    monitor,
                    context
                )
            }
            return statusMsg
        }

        private fun formatTimestamp(monitor: MonitorUIBean, context: Context): String {
            // has 12 and 24
            val monitorTime: String
            // Only the exact setting value "12" selects the 12-hour pattern; a null or any other
            // value falls back to 24-hour.
            val is12HourFormat =
                "12" == Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
            if (is12HourFormat) {
                // A new formatter is built on every call; "hh:mma" adds the locale's AM/PM marker
                // after the minutes.
                val sdf =
                    SimpleDateFormat("MM-dd hh:mma", Locale.getDefault())
                monitorTime = sdf.format(monitor.timeStamp)
            } else {
                val sdf =
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                monitorTime = sdf.format(monitor.timeStamp)
            }
            return monitorTime
        }

        @JvmStatic
        val statusTypeface: Typeface?
            get() = HomeFuncUtil.getTypeface()

        @JvmStatic
        @SuppressLint("JavaChineseString")
        fun getStatusText(data: HomeItemUIBean, context: Context): String? {
            // Starts as an empty string, so a device that is not a DeviceBean, or one that matches
            // no branch below, gets "".
            var text: String? = ""
            val device =
                HomePageDataBlackBox.getInstance().getDevice(data.id)
            if (device is DeviceBean) {
                // Branch order sets priority: an upgrading device shows the upgrade message even
                // when offline or carrying monitor or sensor data.
                if (data.isUpdating) {
                    //正在升级中
                    text = context.resources.getString(R.string.sl_homepage_upgrading)
                } else if (data.bleOnlineStatus == BleOnlineStatus.INVISIBLE
                    && !data.isOnline
                ) {
                    // For invisible-BLE offline devices, local devices get their own offline
                    // wording; the BleStateChecker branch below always uses the generic one.
                    text = if (data.isLocalDev) {
                        context.resources
                            .getString(R.string.devicelist_localconnectdevice_offline_remind)
                    } else {
                        context.resources
                            .getString(R.string.devicelist_offline_remind)
                    }
                } else if (BleStateChecker.check(data)
                    && !data.isOnline
                ) {
                    text = context.resources.getString(R.string.devicelist_offline_remind)
                } else if (data.monitorUIBean != null) {
                    text = getMonitorText(data.monitorUIBean, context)
                } else if (data.sensorUIBeanList?.isNotEmpty()==true) {
                    val extraInfo = StringBuilder()
                    // Sensors with empty content are skipped entirely, icon included; each kept
                    // entry is icon, content, then two spaces, so the text ends with trailing
                    // spaces.
                    data.sensorUIBeanList.forEach { sensorUIBean ->
                        if (!TextUtils.isEmpty(sensorUIBean.content)) {
                            extraInfo.append(getSensorIconText(sensorUIBean))
                            extraInfo.append(sensorUIBean.content)
                            extraInfo.append("  ")
                        }
                    }
                    text = extraInfo.toString()
                }
            }
            return text
        }

        private fun getSensorIconText(sensorUIBean: SensorUIBean): CharSequence {
            var sensorIconText: CharSequence = ""
            // Returns an empty icon when no icon font service is available, or when the looked-up
            // content equals this one excluded glyph.
            if (HomeFuncUtil.getIconFontService() != null) {
                val sensorIconUnicodeStr = HomeFuncUtil.getIconFontService().getIconFontContent(sensorUIBean.icon)
                if ("\ue658" != sensorIconUnicodeStr) {
                    sensorIconText = Html.fromHtml(sensorIconUnicodeStr)
                }
            }
            return sensorIconText
        }

        @JvmStatic
        fun isControllable(data: HomeItemUIBean): Boolean {
            val isUpdate = data.isUpdating
            // True only when the device is not upgrading, is not both BLE-invisible and offline,
            // and has monitor data or at least one sensor entry.
            return (!isUpdate
                    && !(data.bleOnlineStatus == BleOnlineStatus.INVISIBLE
                    && !data.isOnline)
                    && (data.monitorUIBean != null || (data.sensorUIBeanList?.isNotEmpty()==true)))
        }

        fun isDeviceOnline(data: HomeItemUIBean, isOnline: Boolean): Boolean {
            // && binds tighter than ||, giving three online cases: BLE_ONLINE with isOnline false,
            // isOnline and data.isOnline both true, or INVISIBLE with data.isOnline true. For
            // example, BLE_ONLINE with isOnline false counts as online whatever data.isOnline is.
            return ((data.bleOnlineStatus == BleOnlineStatus.BLE_ONLINE
                    && !isOnline
                    || isOnline && data.isOnline)
                    || data.bleOnlineStatus == BleOnlineStatus.INVISIBLE
                    && data.isOnline)
        }

        @JvmStatic
        fun getStatusColor(data: HomeItemUIBean, isOnline: Boolean): Int {
            val status = resolveStatus(data, isOnline)
            val color: Int
            when (status) {
                DeviceStatus2.ALERT -> color = TyTheme.m2
                // WARNING and OFFLINE share one fixed color; NOTIFICATION and NORMAL fall to the
                // else branch.
                DeviceStatus2.WARNING, DeviceStatus2.OFFLINE -> color = Color.parseColor("#FFA000")
                else -> color = TyTheme.B3().n3
            }
            return color
        }

        private fun resolveStatus(
            data: HomeItemUIBean,
            isOnline: Boolean
        ): DeviceStatus2 {
            // The offline check runs first, so an offline device reads OFFLINE even if its monitor
            // level is 3.
            return if (!isDeviceOnline(data, isOnline)) {
                // disconnect
                DeviceStatus2.OFFLINE
            } else if (data.monitorUIBean != null) {
                val level = data.monitorUIBean.level
                // Level 1, -1 or any value other than 2 or 3 maps to NOTIFICATION.
                when (level) {
                    2 -> DeviceStatus2.WARNING
                    3 -> DeviceStatus2.ALERT
                    else -> DeviceStatus2.NOTIFICATION
                }
            } else {
                DeviceStatus2.NORMAL
            }
        }
    }
}
