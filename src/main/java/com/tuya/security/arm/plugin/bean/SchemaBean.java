package com.tuya.security.arm.plugin.bean;

/** A security product's data point schema, as the cloud answers it; no member of it is read yet. */
public class SchemaBean {
}
