package com.tuya.smart.camera.uiview.bean;

/** One third-party control service the camera's settings list shows in its grid. */
public class ThirdControlBean {
}
