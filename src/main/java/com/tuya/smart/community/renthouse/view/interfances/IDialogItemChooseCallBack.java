package com.tuya.smart.community.renthouse.view.interfances;

/** Told the item picked in a rental dialog, or that it was closed without a pick. */
public interface IDialogItemChooseCallBack<T> {
    void onItemChoose(T item);

    void onCancel();
}
