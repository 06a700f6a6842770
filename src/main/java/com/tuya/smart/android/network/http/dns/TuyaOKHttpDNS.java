package com.tuya.smart.android.network.http.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The SDK's host name lookup for its HTTP clients: the system's.
 */
public class TuyaOKHttpDNS implements Dns {
    private static final TuyaOKHttpDNS INSTANCE = new TuyaOKHttpDNS();

    public static TuyaOKHttpDNS getInstance() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
