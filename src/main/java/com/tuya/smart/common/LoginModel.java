/*
 * Base for login models; its static hook, run after a login succeeds, notifies the timestamp
 * manager, stores the user, then hands a task to the shared executor that starts the device
 * plugin's server and hardware services and logs how long that took.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.SystemClock;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public abstract class LoginModel extends BaseModel {
    public QrTokenBusiness modelHelper;

    public LoginModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * 登录成功后调用的方法
     *
     * @param user User对象
     */
    public static void onLoginSuccess(User user) {
       TimeStampManager.instance().onCreated();
        // The user is stored before the task is handed over, so it is already saved whenever the
        // task runs.
        UserManager.getInstance().saveUser(user);
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                // elapsedRealtime is monotonic, so the logged duration is not skewed by wall-clock
                // changes.
                long start = SystemClock.elapsedRealtime();
                L.d("LoginModel", "login success start");
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

                // With no device plugin registered, both service starts are skipped but the end
                // log still prints.
                if (devicePlugin != null) {
                    devicePlugin.getTuyaSmartDeviceInstance().startServerService();
                    devicePlugin.getTuyaSmartDeviceInstance().startHardwareService();
                }
                L.d("LoginModel", "login success end: " + (SystemClock.elapsedRealtime() - start));
            }
        });

    }
}
