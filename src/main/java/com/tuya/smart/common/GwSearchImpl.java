/*
 * Reports gateways seen on the local network that carry a token and have the unactivated status,
 * each one once, to a single registered listener. Registering subscribes this object to the
 * hardware plugin's find events and then replays the plugin's cached devices through the same
 * filter; later finds arrive through onFind. The foundGateways map suppresses repeat reports until
 * unregistering clears it together with the listener.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.api.IGwSearchListener;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.hardware.IDeviceHardwareFindListener;

import java.util.HashMap;
import java.util.List;

import unnamed.HgwActiveStatus;

public class GwSearchImpl implements ITuyaGwSearcher, IDeviceHardwareFindListener {

    /**
     * Keyed by gateway id; an entry means the listener has already been told about that gateway.
     */
    public HashMap<String, HgwBean> foundGateways = new HashMap<>();
    public IGwSearchListener listener;
    public ITuyaHardwarePlugin hardwarePlugin = PluginManager.service(ITuyaHardwarePlugin.class);


    @Override
    public void onFind(List<HgwBean> list) {
        if (list == null) {
            return;
        }
        for (HgwBean b : list) {
            if (isUnactivated(b)) {
                addGateway(b);
            }
        }
    }

    /**
     * A null bean counts as not unactivated, so both onFind and the cache replay skip it.
     */
    public final boolean isUnactivated(HgwBean bean) {
        if (bean == null) {
            return false;
        }
        L.d("TuyaGwSearchImpl", "token status: " + bean.isToken() + "; active status: " + bean.getActive());
        return bean.isToken() && bean.getActive() == HgwActiveStatus.UNACTIVE.getType();
    }

    public final void addGateway(HgwBean bean) {
        L.d("TuyaGwSearchImpl", "onFind, gwid: " + bean.getGwId());

        // With no listener nothing is stored, so a gateway seen before registration can still be
        // reported later, when it shows up again or in the cache.
        if (listener != null && foundGateways.get(bean.getGwId()) == null) {
            foundGateways.put(bean.getGwId(), bean);
            listener.onDevFind(bean);
        }
    }

    @Override
    public void registerGwSearchListener(IGwSearchListener iGwSearchListener) {
        // A second registration while a listener is set is ignored; unRegisterGwSearchListener
        // must run first to replace it.
        if (listener != null) {
            return;
        }
        listener = iGwSearchListener;
        if (hardwarePlugin != null) {
            hardwarePlugin.getHardwareInstance().registerDevFindListener(this);
        }

        /*判断是否有局域网发现数据缓存*/
        if (hardwarePlugin != null) {
            List<HgwBean> deviceCache = hardwarePlugin.getHardwareInstance().queryDev();
            if (deviceCache != null) {
                for (HgwBean bean : deviceCache) {
                    if (isUnactivated(bean)) {
                        addGateway(bean);
                    }
                }
            }
        }

    }

    @Override
    public void unRegisterGwSearchListener() {
        if (listener != null) {
            if (hardwarePlugin != null) {
                hardwarePlugin.getHardwareInstance().unRegisterDevFindListener(this);
            }
            listener = null;
            foundGateways.clear();
        }
    }
}
