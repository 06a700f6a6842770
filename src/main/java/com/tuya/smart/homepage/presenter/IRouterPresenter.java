package com.tuya.smart.homepage.presenter;

import android.app.Activity;

/** Where the home page's actions lead. */
public interface IRouterPresenter {
    /** The current home was removed: the page that starts a home (house certification) opens. */
    void a(boolean isDeleted);

    /** The home's rooms, for a resident who manages it. */
    void b();

    /** Adding a device to the home. */
    void a(Activity activity, long homeId);

    /** Adding a room. */
    void c();

    /** Managing the resident's homes. */
    void a();

    /** A card's panel, or with no id the devices to operate. */
    void a(long homeId, String itemId);

    /** The home's details. */
    void a(long homeId);
}
