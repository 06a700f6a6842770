/*
 * Reports either a chosen value of type T or a cancel.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IDataChooseCallBack<T> {
    void onDataChosen(T t);

    void onCancel();
}
