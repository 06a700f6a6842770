/*
 * Hands out the camera panels' dialogs and a toast, each wrapped in a Response. Every dialog is
 * made from a DialogBuilder, whose texts and click listener it carries. Only the input dialog
 * requires a DialogBuilder<String>, so its value is a String.
 */
package com.tuya.smart.ipc.panel.api.dialog.service;

import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.dialog.DialogBuilder;
import com.tuya.smart.ipc.panel.api.dialog.IDialog;
import com.tuya.smart.ipc.panel.api.dialog.IProgressDialog;
import com.tuya.smart.ipc.panel.api.dialog.IToast;

/** The camera panels' dialogs and toast, made from a builder's texts and listener. */
public interface ICameraDialogMicroService {
    Response<IDialog> getConfirmAndCancelDialog(DialogBuilder builder);

    Response<IDialog> getConfirmDialog(DialogBuilder builder);

    Response<IDialog> getInputDialog(DialogBuilder<String> builder);

    Response<IDialog> getListChooseDialog(DialogBuilder builder, String[] items);

    Response<IDialog> getLoadingDialog(DialogBuilder builder);

    /**
     * The toast takes no builder: its context, text and duration go to IToast.showToast on each
     * call.
     */
    Response<IToast> getToast();

    Response<IProgressDialog> getProgressDialog(DialogBuilder builder, boolean showProgressTxt);
}
