package com.tuya.smart.community.renthouse.view.interfances;

import android.view.View;

/** The content of a rental picker dialog, which tells its callback what was picked. */
public interface ICommunityRentDialogProvider<T> {
    View getView();

    void setCallBack(IDialogItemChooseCallBack<T> callBack);
}
