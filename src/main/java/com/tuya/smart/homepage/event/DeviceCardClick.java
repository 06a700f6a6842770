package com.tuya.smart.homepage.event;

import android.os.Bundle;

import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.device.list.dp.DpController;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;

import java.util.ArrayList;
import java.util.List;

/**
 * The device cards' taps: the switch goes to the device; a function's tap goes to the home page's parts as the
 * "home_device_dp_click" event (the card's id, the functions' ids and whether the resident manages the home).
 */
public final class DeviceCardClick {
    private DeviceCardClick() {
    }

    public static void onSwitchClick(HomeItemUIBean item, boolean isAdmin) {
        new DpController(com.tuya.smart.api.MicroContext.getApplication()).switchItem(item);
    }

    public static void onDpClick(HomeItemUIBean item, ClientDpUiBean dpUiBean, boolean isAdmin) {
        List<ClientDpUiBean> dps = new ArrayList<>();
        dps.add(dpUiBean);
        onDpsClick(item, dps, isAdmin);
    }

    public static void onDpsClick(HomeItemUIBean item, List<ClientDpUiBean> dpUiBeans, boolean isAdmin) {
        AbsHomeCommonLogicService service = com.tuya.smart.api.MicroContext.findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (service == null) {
            return;
        }
        ArrayList<String> dpIds = new ArrayList<>();
        if (dpUiBeans != null) {
            for (ClientDpUiBean dp : dpUiBeans) {
                dpIds.add(dp.getId());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putStringArrayList("dpIds", dpIds);
        bundle.putBoolean("isAdmin", isAdmin);
        service.dispatchEvent("home_device_dp_click", bundle);
    }
}
