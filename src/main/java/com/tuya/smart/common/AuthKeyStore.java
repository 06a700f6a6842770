package com.tuya.smart.common;

/** The pairing keys the cloud gives a BLE mesh device found by a search. */
public class AuthKeyStore {

    /** One found device's key: the auth key, and the MD5 the cloud checks the device by. */
    public static class AuthKeyUuidBean {
        public String authKey;
        public String md5;

        public String getMd5() {
            return md5;
        }
    }
}
