package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** A text row that leads somewhere when tapped. */
public class ClickableTextBean extends TextItemBean {
}
