package com.tuya.smart.login.skt.api;

import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback;
import com.tuya.smart.login.skt.api.entity.BindRequestEntity;
import com.tuya.smart.login.skt.api.entity.NotifyInfoResponseEntity;

/**
 * The login module's account binding API: m asks how many phone call and SMS alerts the account
 * still has, o changes the account's user name (its mobile number or email), u binds a mobile
 * number or email to it.
 */
public interface ITuyaBindApi {
    void m(ILoginSdkCallback<NotifyInfoResponseEntity> callback);

    void o(BindRequestEntity entity, ILoginSdkCallback<Object> callback);

    void u(BindRequestEntity entity, ILoginSdkCallback<Object> callback);

    void onDestroy();
}
