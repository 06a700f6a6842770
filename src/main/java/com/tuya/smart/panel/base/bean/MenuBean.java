package com.tuya.smart.panel.base.bean;

import com.tuyasmart.stencil.bean.BorderBean;

/**
 * A row of a device panel's "more" menu as shown, with the separator under it.
 */
public class MenuBean extends com.tuyasmart.stencil.bean.MenuBean {
    private BorderBean borderBean;

    public BorderBean getBorderBean() {
        return borderBean;
    }

    public void setBorderBean(BorderBean borderBean) {
        this.borderBean = borderBean;
    }
}
