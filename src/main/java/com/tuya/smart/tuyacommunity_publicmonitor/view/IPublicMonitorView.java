/*
 * View callbacks that either show an error message or render a list of ItemBean rows.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.view;

import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

import java.util.ArrayList;

public interface IPublicMonitorView {

    void showError(String msg);

    void showList(ArrayList<ItemBean> list);
}
