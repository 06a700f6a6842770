package com.tuya.smart.uispec.list.plug.text.switchbt;

import com.tuya.smart.uispec.list.plug.text.TextItemBean;

/** A text row with a switch: its title, and whether the switch is on. */
public class SwitchTextBean extends TextItemBean {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
