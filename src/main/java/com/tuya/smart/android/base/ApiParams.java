/*
 * Passes the API name, the version and, optionally, a country code straight to TuyaApiParams,
 * adding nothing of its own.
 */
package com.tuya.smart.android.base;

import com.tuya.smart.android.network.TuyaApiParams;

public class ApiParams extends TuyaApiParams {

    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    public ApiParams(String apiName, String apiVersion, String countryCode) {
        super(apiName, apiVersion, countryCode);
    }
}
