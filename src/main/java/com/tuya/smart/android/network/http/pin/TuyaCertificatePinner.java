package com.tuya.smart.android.network.http.pin;

import okhttp3.CertificatePinner;

/**
 * The certificate pins of the cloud's hosts. The tree holds none, so there is no pinner (its callers then
 * build their clients without one).
 */
public class TuyaCertificatePinner {

    public CertificatePinner createPinner() {
        return null;
    }
}
