package com.tuya.smart.community.workorder.view.viewinterface;

import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Supplies a view bound to a presenter and a chooser callback of T.
 */
public interface IViewProvider<T> {

    View getView();

    void bindPresenter(BasePresenter basePresenter);
    
    void setCallBack(IDataChooseCallBack<T> callBack);

    /** Runs each time the dialog that shows the view is shown. */
    default void onShow() {
    }
}
