package com.tuya.smart.uispecs.component.dialog.bean;

/** The kinds of page a content dialog shows. */
public enum ContentTypeEnum {
    TYPE_SEEKBAR,
    TYPE_SINGLECHOOSE,
    TYPE_SWITCH,
    TYPE_COUNT_DOWN,
    TYPE_COUNT_DOWN_HM,
    TYPE_LIGHT_COLOR_NEW,
    TYPE_LIGHT_COLOR_OLD
}
