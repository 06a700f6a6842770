/*
 * MVP view that can show a single text message to the user.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.android.mvp.view.IView;

/**
 * View interface
 *
 */

public interface IRepaireHomeView extends IView {

    void showMessage(String message);

}
