/*
 * Process-wide cache of product beans keyed by product id, reached through a lazily created
 * singleton. cacheProducts merges a list into the shared ConcurrentHashMap, and getProduct looks
 * one up.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.sdk.bean.ProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductBeanCache {

    public static volatile ProductBeanCache instance;
    public Map<String, ProductBean> productCache = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the volatile field makes the instance, once set, visible to other
     * threads without locking on later calls.
     */
    public static ProductBeanCache getInstance() {
        if (instance == null) {
            synchronized (ProductBeanCache.class) {
                if (instance == null) {
                    instance = new ProductBeanCache();
                }
            }
        }

        return instance;
    }

    public void cacheProducts(List<ProductBean> productList) {
        // Entries are gathered first and merged with one putAll. Duplicate ids in the list keep
        // the last bean, entries already cached under other ids stay, and a null id makes putAll
        // throw because ConcurrentHashMap rejects null keys.
        Map<String, ProductBean> productBeanMap = new HashMap<>();

        if (productList == null) {
            return;
        }

        for (ProductBean productBeanWrapper : productList) {
            productBeanMap.put(productBeanWrapper.getId(), productBeanWrapper);
        }
        productCache.putAll(productBeanMap);
    }

    public ProductBean getProduct(String productId) {
        // A null or empty id returns null without a lookup, which also keeps a null key away from
        // ConcurrentHashMap.get.
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        return productCache.get(productId);
    }
}
