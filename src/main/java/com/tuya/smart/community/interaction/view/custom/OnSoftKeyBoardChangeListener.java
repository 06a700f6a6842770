/*
 * Listener notified when the soft keyboard is shown or hidden.
 */
package com.tuya.smart.community.interaction.view.custom;

public interface OnSoftKeyBoardChangeListener {

    void keyBoardShow();
    void keyBoardHide();
}
