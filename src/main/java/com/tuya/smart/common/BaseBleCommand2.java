/*
 * Base for command objects that copy a StatusBean's values into public fields when constructed;
 * nothing here changes the fields afterwards.
 */
package com.tuya.smart.common;

public abstract class BaseBleCommand2 {

    public String sign;
    public Object payload;
    public String devId;
    public int mode;
    public String name;
    public int state;
    public int version;
    public int flags;
    public long timestamp;


    /**
     * Each field takes one getter's value; the pairing is not by name, for example devId comes
     * from getLabel and timestamp from getWidth.
     */
    public BaseBleCommand2(StatusBean statusBean) {
        devId = statusBean.getLabel();
        payload = statusBean.getPayload();
        sign = statusBean.getPath();
        name = statusBean.getName();
        version = statusBean.getCount();
        flags = statusBean.getIndex();
        timestamp = statusBean.getWidth();
        mode = statusBean.getType();
        state = statusBean.getHeight();
    }
}
