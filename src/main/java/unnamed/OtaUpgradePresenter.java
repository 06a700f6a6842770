/*
 * Starts firmware upgrade checks for a device and releases them afterwards. Each entry point
 * returns first when no device record exists for devId or the Activity is finishing or destroyed.
 * It then either looks up AbsOTACheckService from the MicroContext service manager and calls V1,
 * or takes the Bluetooth path through a cached IFirmwareUpgrade. Every Throwable is caught and
 * dropped, so callers never see failures.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.tuya.smart.panel.ota.api.IFirmwareUpgrade;
import com.tuya.smart.panel.ota.service.AbsOTACheckService;

/**
 *固件升级,支持蓝牙升级和WiFi升级
 */
public class OtaUpgradePresenter {

    /**
     * Built lazily on the Bluetooth path and reused on later calls, even for a different devId,
     * until destroy() clears it.
     */
    private IFirmwareUpgrade firmwareUpgrade;

    public OtaUpgradePresenter() {

    }

    public void init() {

    }

    /**
     * 打开固件升级检查升级和升级弹窗界面
     */
    public void startUpgradeCheck(Activity activity, String devId, boolean isBle, boolean isShowUpgradeView) {
        try {
            // Stops early when no device record exists for devId or the Activity is finishing or
            // destroyed, before any service lookup.
            if (InnerDeviceCoreProxy.getDeviceBean(devId) == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            if (!isBle) {
                //AbsOTACheckService 打开wifi固件升级检查升级和升级弹窗界面
                AbsOTACheckService absOTACheckService = (AbsOTACheckService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsOTACheckService.class.getName());
                if (absOTACheckService != null) {
                    absOTACheckService.V1(activity, devId);
                }
            } else {
                if (firmwareUpgrade == null) {
                    firmwareUpgrade = BleUpgradeManager.INSTANCE.getBleFirmwareUpgrade(activity, devId);
                }
                // When isShowUpgradeView is true, the Bluetooth path only makes sure the cached
                // upgrade exists and calls nothing on it.
                if (!isShowUpgradeView && firmwareUpgrade != null) {
                    firmwareUpgrade.i4();
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * 打开固件升级检查
     */
    public void openUpgradePage(Activity activity, String devId){
        try {
            if (InnerDeviceCoreProxy.getDeviceBean(devId) == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            AbsOTACheckService absOTACheckService = (AbsOTACheckService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsOTACheckService.class.getName());
            if (absOTACheckService != null) {
                absOTACheckService.V1(activity, devId);
            }
        }catch (Throwable ignored){

        }
    }

    public void destroy() {
        try {
            if (firmwareUpgrade != null) {
                firmwareUpgrade.onDestroy();
                // Cleared so that a later startUpgradeCheck builds a fresh instance instead of
                // reusing the destroyed one.
                firmwareUpgrade = null;
            }
            // The service is looked up again rather than stored, so onDestroy runs on it whether
            // or not V1 was ever called.
            AbsOTACheckService absOTACheckService = (AbsOTACheckService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsOTACheckService.class.getName());
            if (absOTACheckService != null) {
                absOTACheckService.onDestroy();
            }
        } catch (Throwable ignored) {

        }
    }

}
