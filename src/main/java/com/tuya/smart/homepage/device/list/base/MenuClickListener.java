package com.tuya.smart.homepage.device.list.base;

import com.tuya.smart.homepage.device.list.bean.FuncMenuBean;

/** Told which entry of the function menu was tapped. */
public interface MenuClickListener {
    void a(FuncMenuBean funcMenuBean);
}
