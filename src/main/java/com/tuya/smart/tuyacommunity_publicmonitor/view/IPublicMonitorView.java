package com.tuya.smart.tuyacommunity_publicmonitor.view;

import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

import java.util.ArrayList;

public interface IPublicMonitorView {

    void showMessage(String msg);

    /**
     * The list may mix device, header and divider rows, so check getType() on each.
     */
    void showItems(ArrayList<ItemBean> list);
}
