package com.tuya.smart.push.keeplive.data;

/** One check of the keep-alive screen: what to allow, and where in the phone's settings it is. */
public class CheckItem {
    private final String title;
    private final String operationPath;

    public CheckItem(String title, String operationPath) {
        this.title = title;
        this.operationPath = operationPath;
    }

    public String getTitle() {
        return title;
    }

    public String getOperationPath() {
        return operationPath;
    }
}
