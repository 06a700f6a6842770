/*
 * Single-method callback that hands a list of HgwBean results to its receiver through onFind.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface HgwFindCallback {

    void onFind(List<HgwBean> hgwBeans);

}
