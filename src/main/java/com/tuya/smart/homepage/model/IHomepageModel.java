package com.tuya.smart.homepage.model;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.view.bean.Style;

import java.util.List;

/** The other home page's data: the home it shows, its cards and rooms, and when they are to be shown again. */
public interface IHomepageModel {
    /** How many devices the home may hold. */
    long getDeviceLimit();

    /** Drops the update times up to {@code ts}; the next one, or -1 when none is left. */
    long nextUpdateTime(long ts);

    /** The device or group of a card, or null. */
    Object getDeviceOrGroup(HomeItemUIBean item);

    /** Location was granted ({@code granted}) for the home: looking for devices nearby starts. */
    void startDiscovery(HomeBean home, boolean granted);

    /** Shows all of a card's functions or only the first. */
    void setShowAllSubItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems);

    /** Forgets the home it shows, so that any home loads anew. */
    void resetHome();

    /** Shows the home {@code homeId}. */
    void switchHome(long homeId);

    /** Whether the resident manages the home. */
    boolean isAdmin();

    /** The resident's role in the home; 0 (a member) and below may not operate devices. */
    int getRole();

    /** The id of the home it shows. */
    long getHomeId();

    /** The resident left the home: the current one loads. */
    void loadCurrentHome();

    /** Loads the home from the cloud. */
    void loadHomeFromCloud();

    /** Shows the home as last kept, then loads it from the cloud. */
    void loadHome();

    /** The network is back. */
    void onNetworkAvailable();

    /** Shows the home as the SDK keeps it now. */
    void showKeptHome();

    List<HomeItemUIBean> getItemList();

    List<RoomUIBean> getRoomList();

    HomeBean getHomeBean();

    Style getStyle();

    /** The tip was tapped: the help centre opens. */
    void openHelpCenter();

    /** Forgets the pending update times before a full reload. */
    void clearUpdateTimes();
}
