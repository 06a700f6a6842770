package com.tuya.smart.carmanage.view;

import android.view.View;

import com.tuya.smart.carmanage.callback.IChooseDataCallBack;

/** The view of a choose-from-list sheet, and where it hands the chosen item. */
public interface IViewDialogProvider<T> {
    void setChooseDataCallBack(IChooseDataCallBack<T> callBack);

    View getView();
}
