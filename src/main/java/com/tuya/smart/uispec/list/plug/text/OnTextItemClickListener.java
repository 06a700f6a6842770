package com.tuya.smart.uispec.list.plug.text;

/** Hears a tap on a text row of a uispec list, with the row's item. */
public interface OnTextItemClickListener {
    void onItemClick(Object item);
}
