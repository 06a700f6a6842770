/*
 * Keeps the option list and the chosen item of a single-choice page as given. chooseItem is not
 * checked against items, and both stay null until they are set.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.util.List;

/** One of items, chooseItem the one chosen. */
public class ContentTypeSingleChooseBean extends AbsContentTypeViewBean {
    private List<String> items;
    private String chooseItem;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(String chooseItem) {
        this.chooseItem = chooseItem;
    }
}
