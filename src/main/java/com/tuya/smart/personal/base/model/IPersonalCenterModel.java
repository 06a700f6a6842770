package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The personal centre's data: the red dots, the face entry, the user's info in the current house,
 * the account and the menus.
 */
public interface IPersonalCenterModel {
    /** Asks the cloud which red dots to show. */
    void a();

    /** Asks the face service about the face of the house {@code homeId}. */
    void a(long homeId);

    /** Loads the user's info in the current house. */
    void b();

    /** The account the page shows. */
    String c();

    ArrayList<MenuBean> d();

    void onDestroy();
}
