/*
 * Holds the HgwBean passed at construction; the timeout flag is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;

public class HgwHolder {
    public HgwBean hgwBean;

    public HgwHolder(HgwBean hgwBean, boolean isTimeOut) {
        this.hgwBean = hgwBean;
    }
}
