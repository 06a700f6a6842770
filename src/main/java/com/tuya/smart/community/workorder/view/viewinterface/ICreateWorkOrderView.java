/*
 * Reads and writes a text body and returns a list of tags.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import java.util.List;

public interface ICreateWorkOrderView {

    String getText();

    void setText(String text);

    List<String> getTags();
}
