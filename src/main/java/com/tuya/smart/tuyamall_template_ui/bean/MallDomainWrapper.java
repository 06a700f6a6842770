/*
 * Holds the cloud's mall domain answer as a list of entries, each pairing a key with a domain and
 * a port kept as text. The class has only plain fields and accessors: it does no lookup by key and
 * does not join a domain with its port.
 */
package com.tuya.smart.tuyamall_template_ui.bean;

import java.util.List;

/** The mall's page addresses, as the cloud's domain query answers them: each page's key, domain and port. */
public class MallDomainWrapper {
    /**
     * Null until set. The getter returns the same list the setter was given, not a copy.
     */
    private List<MallDomain> smart_mall;

    public List<MallDomain> getSmart_mall() {
        return smart_mall;
    }

    public void setSmart_mall(List<MallDomain> smart_mall) {
        this.smart_mall = smart_mall;
    }

    public static class MallDomain {
        private String key;
        private String appDomain;
        /**
         * Kept as a string and never parsed into a number here, so it may be null or empty.
         */
        private String appPort;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAppDomain() {
            return appDomain;
        }

        public void setAppDomain(String appDomain) {
            this.appDomain = appDomain;
        }

        public String getAppPort() {
            return appPort;
        }

        public void setAppPort(String appPort) {
            this.appPort = appPort;
        }
    }
}
