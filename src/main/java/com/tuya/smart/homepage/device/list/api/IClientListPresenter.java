package com.tuya.smart.homepage.device.list.api;

import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.List;

/** What the device list's cards ask of their presenter. */
public interface IClientListPresenter {
    /** The home's devices changed: the cards show the kept data again. */
    void updateFromCache();

    /** A notice that neither home page's presenter acts on. */
    void c();

    /** Load the home again, showing that it loads. */
    void reload();

    /** Add a device. */
    void b();

    /** The card's switch was tapped. */
    void onSwitchClick(HomeItemUIBean item);

    /** The card was tapped: its panel opens. */
    void onDeviceClick(HomeItemUIBean item);

    /** The resident's role in the current home; members (0) and below may not operate devices. */
    int getHomeRole();

    /** A function of the card was tapped. */
    void onDpClick(HomeItemUIBean item, ClientDpUiBean dpUiBean);

    /** The card's functions were tapped together. */
    void onDpsClick(HomeItemUIBean item, List<ClientDpUiBean> dpUiBeans);

    /** The card opens its panel page. */
    void onItemClick(HomeItemUIBean item);

    /** The card shows or hides all of its functions. */
    void onShowAllSubItemsClick(HomeItemUIBean item);

    /** Manage the home's devices. */
    void openDeviceManagement();

    /** The card's recommended scene was tapped. */
    void onSceneClick(HomeItemUIBean item);
}
