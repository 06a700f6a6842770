package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.EnumSchemaBean;

/** The property of a camera's enum data point: the values it takes. */
public class EnumSchemaExBean extends EnumSchemaBean {
}
