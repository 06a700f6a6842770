package com.tuya.smart.activator.network.request.api.bean;

/** A product's information as the pairing requests answer it; kept per product id by {@link unnamed.ProductInfoCache}. */
public class ProductInfoBean {
}
