package com.tuya.smart.interior.config;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.List;

/** Told of the devices a pairing token's watch finds, of each that comes online, and of those refused. */
public interface ICheckDevActiveStatusByTokenListener {
    void onFind(List<GwDevResp> list);

    void onDevOnline(GwDevResp gwDevResp);

    void onFindErrorList(List<ConfigErrorRespBean> list);
}
