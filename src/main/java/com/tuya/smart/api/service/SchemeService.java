package com.tuya.smart.api.service;

import unnamed.BaseService;
import unnamed.Router;

/** Tells which link scheme the app answers: its own app links, "scheme://key?a=1". */
public class SchemeService extends BaseService {

    public String getSupportedScheme() {
        return Router.scheme();
    }

    /** Schemes compare without case, as in URIs. */
    public boolean isSchemeSupport(String scheme) {
        return getSupportedScheme().equalsIgnoreCase(scheme);
    }
}
