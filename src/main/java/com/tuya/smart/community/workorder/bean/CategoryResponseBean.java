/*
 * Wraps a category list response as a public data list of SDK category beans.
 */
package com.tuya.smart.community.workorder.bean;

import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;

import java.util.List;

public class CategoryResponseBean {
    public List<TuyaCommunityWorkOrderCategoryBean> data;
}
