package com.tuya.smart.panel.base.bean;

/**
 * A row of a device panel's "more" menu as shown, with the separator under it (the stencil row's border).
 */
public class MenuBean extends com.tuyasmart.stencil.bean.MenuBean {
}
