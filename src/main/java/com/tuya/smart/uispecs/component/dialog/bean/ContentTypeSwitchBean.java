package com.tuya.smart.uispecs.component.dialog.bean;

import java.util.List;

/** On or off (switchStatus), the two shown by their words (chooseStatus: on's, off's). */
public class ContentTypeSwitchBean extends AbsContentTypeViewBean {
    private List<String> chooseStatus;
    private boolean switchStatus;

    public List<String> getChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(List<String> chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public boolean getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }
}
