package com.tuya.smart.homepage.model;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.view.bean.Style;

import java.util.List;

/** The other home page's data: the home it shows, its cards and rooms, and when they are to be shown again. */
public interface IHomepageModel {
    /** How many devices the home may hold. */
    long a();

    /** Drops the update times up to {@code ts}; the next one, or -1 when none is left. */
    long a(long ts);

    /** The device or group of a card, or null. */
    Object a(HomeItemUIBean item);

    /** Location was granted ({@code granted}) for the home: looking for devices nearby starts. */
    void a(HomeBean home, boolean granted);

    /** Shows all of a card's functions or only the first. */
    void a(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems);

    /** Forgets the home it shows, so that any home loads anew. */
    void b();

    /** Shows the home {@code homeId}. */
    void b(long homeId);

    /** Whether the resident manages the home. */
    boolean d();

    /** The resident's role in the home; 0 (a member) and below may not operate devices. */
    int e();

    /** The id of the home it shows. */
    long f();

    /** The resident left the home: the current one loads. */
    void g();

    /** Loads the home from the cloud. */
    void h();

    /** Shows the home as last kept, then loads it from the cloud. */
    void i();

    /** The network is back. */
    void j();

    /** Shows the home as the SDK keeps it now. */
    void k();

    List<HomeItemUIBean> l();

    List<RoomUIBean> m();

    HomeBean n();

    Style p();

    /** The tip was tapped: the help centre opens. */
    void q();

    /** Forgets the pending update times before a full reload. */
    void r();
}
