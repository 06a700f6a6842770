package com.tuya.smart.tuyamall_template_ui.bean;

/** One UI component of the bundled component configuration: its kind (e.g. "mall") and its id. */
public class UIComponent {
    private String componentKey;
    private String componentId;

    public String getComponentKey() {
        return componentKey;
    }

    public void setComponentKey(String componentKey) {
        this.componentKey = componentKey;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }
}
