package com.tuya.smart.tuyamall_template_ui.bean;

import java.util.List;

/** The bundled UI component configuration (assets/ui_component_config.json): its list of components. */
public class UIComponentWrapper {
    private List<UIComponent> uiComponentList;

    public List<UIComponent> getUiComponentList() {
        return uiComponentList;
    }

    public void setUiComponentList(List<UIComponent> uiComponentList) {
        this.uiComponentList = uiComponentList;
    }
}
