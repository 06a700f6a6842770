package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * data stays null until assigned, so check it before iterating.
 */
public class CategoryResponseBean {
    public List<CategoryBean> data;
}
