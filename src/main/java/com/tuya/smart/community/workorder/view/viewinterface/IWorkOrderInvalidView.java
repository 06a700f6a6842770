/*
 * Shows the invalidation dialog and receives the result of invalidating an order.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IWorkOrderInvalidView {
    void showInvalidDialog(String s, String msg);

    void onInvalidResult(boolean loading);
}
