package com.tuya.smart.interior.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Told when a gateway on the local network comes or goes. */
public interface ILocalOnlineStatusListener {
    void onDevUpdate(HgwBean hgwBean, boolean isOnline);
}
