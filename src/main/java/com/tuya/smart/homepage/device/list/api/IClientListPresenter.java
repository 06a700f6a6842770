package com.tuya.smart.homepage.device.list.api;

import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.List;

/** What the device list's cards ask of their presenter. */
public interface IClientListPresenter {
    /** The home's devices changed: the cards show the kept data again. */
    void a();

    /** A notice that neither home page's presenter acts on. */
    void c();

    /** Load the home again, showing that it loads. */
    void d();

    /** Add a device. */
    void b();

    /** The card's switch was tapped. */
    void i(HomeItemUIBean item);

    /** The card was tapped: its panel opens. */
    void o(HomeItemUIBean item);

    /** The resident's role in the current home; members (0) and below may not operate devices. */
    int N();

    /** A function of the card was tapped. */
    void u(HomeItemUIBean item, ClientDpUiBean dpUiBean);

    /** The card's functions were tapped together. */
    void y(HomeItemUIBean item, List<ClientDpUiBean> dpUiBeans);

    /** The card opens its panel page. */
    void c0(HomeItemUIBean item);

    /** The card shows or hides all of its functions. */
    void e0(HomeItemUIBean item);

    /** Manage the home's devices. */
    void f();

    /** The card's recommended scene was tapped. */
    void z(HomeItemUIBean item);
}
