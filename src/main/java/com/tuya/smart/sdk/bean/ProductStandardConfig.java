package com.tuya.smart.sdk.bean;

import java.util.List;

/**
 * A product's standard instruction set: which standard code each function and status maps to, and by which
 * strategy (code and value) its values convert.
 */
public class ProductStandardConfig {
    public String productId;
    public List<FunctionSchemaBean> functionSchemaList;
    public List<StatusSchemaBean> statusSchemaList;

    public String getProductId() {
        return productId;
    }

    public static class FunctionSchemaBean {
        public String standardCode;
        public String strategyCode;
        public String strategyValue;
    }

    public static class StatusSchemaBean {
        public String dpCode;
        public String strategyCode;
        public String strategyValue;
    }
}
