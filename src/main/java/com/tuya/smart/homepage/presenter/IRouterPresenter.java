package com.tuya.smart.homepage.presenter;

import android.app.Activity;

/** Where the home page's actions lead. */
public interface IRouterPresenter {
    /** The current home was removed: the page that starts a home (house certification) opens. */
    void openNoFamily(boolean isDeleted);

    /** The home's rooms, for a resident who manages it. */
    void openRoomManage();

    /** Adding a device to the home. */
    void openAddDevice(Activity activity, long homeId);

    /** Adding a room. */
    void openAddRoom();

    /** Managing the resident's homes. */
    void openFamilyManage();

    /** A card's panel, or with no id the devices to operate. */
    void openPanel(long homeId, String itemId);

    /** The home's details. */
    void openFamilyDetail(long homeId);
}
