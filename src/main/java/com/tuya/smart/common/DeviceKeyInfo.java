/*
 * Holds an account name, session token and secret; all are final and set once in the constructor.
 */
package com.tuya.smart.common;

public class DeviceKeyInfo {

    public final String accountName;

    public final String sessionToken;

    public final String secret;

    public DeviceKeyInfo(String accountName,String sessionToken,String secret){
        this.accountName = accountName;
        this.sessionToken = sessionToken;
        this.secret = secret;
    }
}
