package com.tuya.smart.uispec.list.plug.text.switchbt;

import android.view.View;

import com.tuya.smart.uispec.list.plug.text.BaseTextViewHolder;
import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** The holder of a text row with a switch (layout baselist_delegate_text_switch). */
public class SwitchTextViewHolder extends BaseTextViewHolder<TextItemBean> {

    public SwitchTextViewHolder(View itemView) {
        super(itemView);
    }
}
