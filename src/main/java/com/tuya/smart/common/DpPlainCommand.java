/*
 * A DpCommandPacket built from the given DP command beans with the fixed code 0xCA.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import java.util.List;

public class DpPlainCommand extends DpCommandPacket {
    public DpPlainCommand(List<DpCommandBean> dpCommandBeans) {
        super(dpCommandBeans, 0xCA);
    }
}
