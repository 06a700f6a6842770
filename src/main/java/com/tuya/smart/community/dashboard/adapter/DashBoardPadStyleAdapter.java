package com.tuya.smart.community.dashboard.adapter;

import com.tuyasmart.stencil.base.activity.PadStyleAdapter;

/** The dashboard weather page's pad style: the default one. */
public class DashBoardPadStyleAdapter implements PadStyleAdapter {
}
