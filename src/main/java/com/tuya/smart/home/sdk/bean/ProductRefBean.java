package com.tuya.smart.home.sdk.bean;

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
}
