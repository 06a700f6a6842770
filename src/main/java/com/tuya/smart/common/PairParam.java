/*
 * Plain holder of pairing values: uuid, loginKey, devId and a loginRequired flag that starts
 * false.
 */
package com.tuya.smart.common;

public class PairParam {

    public String uuid;

    public String loginKey;

    public String devId;

    public boolean loginRequired = false;

    @Override
    public String toString() {
        String str = "PairParam{" +
                "uuid='" + uuid + '\'' +
                ", loginKey='" + loginKey + '\'' +
                ", devId='" + devId + '\'' +
                '}';
        return str;
    }
}
