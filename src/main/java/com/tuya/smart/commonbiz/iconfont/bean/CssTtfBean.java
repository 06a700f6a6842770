package com.tuya.smart.commonbiz.iconfont.bean;

/** The icon font files (style sheet and font) of one icon font version. */
public class CssTtfBean {
}
