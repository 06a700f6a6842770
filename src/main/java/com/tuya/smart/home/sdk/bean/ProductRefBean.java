package com.tuya.smart.home.sdk.bean;

import java.util.Map;

/**
 * A product that the devices of a home are made of, as the cloud's product list names it.
 */
public class ProductRefBean {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /** The product's ability settings, by name, as the cloud gives them. */
    private Map<String, Object> configMetas;

    public Map<String, Object> getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(Map<String, Object> configMetas) {
        this.configMetas = configMetas;
    }
}
