package com.tuya.smart.uispec.list.bean;

/** An item of a uispec list: its delegate finds it by its type. */
public interface IUIItemBean {
}
