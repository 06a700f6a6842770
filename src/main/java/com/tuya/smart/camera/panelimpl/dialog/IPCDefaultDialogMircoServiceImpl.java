/*
 * Builds camera-panel dialogs and toasts from a DialogBuilder and returns each one wrapped in a
 * Response. Every method reads context, title, content and button text from the builder, creates a
 * dialog from the shared UI component library or from a local view class, and routes the user's
 * confirm, cancel, input or item choice back to the same builder. Most dialogs are then handed to
 * builder.buildDialog or builder.buildProgressDialog to become the handle returned to the caller.
 * The class keeps no state, so each call creates a new dialog.
 */
package com.tuya.smart.camera.panelimpl.dialog;

import android.app.Dialog;
import android.text.TextUtils;

import com.tuya.smart.camera.panelimpl.dialog.utils.ToastAdapter;
import com.tuya.smart.camera.panelimpl.dialog.view.LoadingDialog;
import com.tuya.smart.camera.panelimpl.dialog.view.ProgressDialog;
import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.dialog.DefaultDialogAdapter;
import com.tuya.smart.ipc.panel.api.dialog.DialogBuilder;
import com.tuya.smart.ipc.panel.api.dialog.IDialog;
import com.tuya.smart.ipc.panel.api.dialog.IProgressDialog;
import com.tuya.smart.ipc.panel.api.dialog.IToast;
import com.tuya.smart.ipc.panel.api.dialog.service.ICameraDialogMicroService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.ConfirmCancelFooter;
import com.tuya.smart.uispecs.component.dialog.FamilyDialog;
import com.tuya.smart.uispecs.component.dialog.FamilyDialogFactory;
import com.tuya.smart.uispecs.component.dialog.TitleHeader;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class IPCDefaultDialogMircoServiceImpl implements ICameraDialogMicroService {

    @Override
    public Response<IDialog> getConfirmAndCancelDialog(final DialogBuilder builder) {
        // Custom button colors are used only when both colors are set; if either is null, the
        // standard dialog below is built instead.
        if (builder.getConfirmColor() != null && builder.getCancelColor() != null) {
            // The listener returns the builder's boolean results to the footer. The builder's
            // content text is not used in this branch, because only a title header and this footer
            // are attached.
            ConfirmCancelFooter familyListDialog = new ConfirmCancelFooter(builder.getContext(), builder.getCancel(), builder.getConfirm(), new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onCancel(Object object) {
                    return builder.onCancel();
                }

                @Override
                public boolean onConfirm(Object object) {
                    return builder.onConfirm();
                }
            });
            familyListDialog.setButtonColors(builder.getConfirmColor(), builder.getCancelColor());

            FamilyDialog bridgeDialog = FamilyDialogFactory.INSTANCE.builder()
                    .setHeader(new TitleHeader(builder.getContext(), builder.getTitle(), true))
                    .setFooter(familyListDialog)
                    .setCancelable(Boolean.TRUE).build()
                    .create(builder.getContext());
            return new Response<>(builder.buildDialog(bridgeDialog));
        }

        // Standard path, which also takes the builder's content text.
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(builder.getContext(), builder.getTitle(), builder.getContent(), builder.getConfirm(), builder.getCancel(),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object object) {
                        return builder.onCancel();
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        return builder.onConfirm();
                    }
                });

        IDialog iDialog = builder.buildDialog(dialog);
        return new Response<>(iDialog);
    }

    @Override
    public Response<IDialog> getConfirmDialog(final DialogBuilder builder) {
        Dialog dialog = FamilyDialogUtils.showConfirmDialog(builder.getContext(), builder.getTitle(), builder.getContent(),
                builder.getConfirm(), builder.getCancel(), false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object object) {
                return builder.onConfirm();
            }

            @Override
            public boolean onCancel(Object object) {
                return true;
            }
        });
        // This method wraps the dialog in DefaultDialogAdapter rather than calling
        // builder.buildDialog as the other methods do.
        Response<IDialog> response = new Response<IDialog>(new DefaultDialogAdapter(builder, dialog));
        return response;
    }

    @Override
    public Response<IDialog> getInputDialog(final DialogBuilder<String> builder) {
        Dialog dialog = FamilyDialogUtils.showInputDialog(builder.getContext(), builder.getTitle(), "", builder.getHintTxt(), builder.getContent(), builder.getConfirm(), builder.getCancel(),
                new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean onConfirm(String message) {
                        // The typed text goes to the builder, and its boolean result is returned
                        // to the input dialog.
                        return builder.onInputConfirm(message);
                    }

                    @Override
                    public void onCancel() {
                        // SaveListener.onCancel returns void, so any result from builder.onCancel
                        // is dropped here.
                        builder.onCancel();
                    }
                });

        IDialog iDialog = builder.buildDialog(dialog);

        return new Response<IDialog>(iDialog);
    }

    @Override
    public Response<IDialog> getListChooseDialog(final DialogBuilder builder, final String[] items) {
        Dialog dialog = FamilyDialogUtils.showSingleChooseDialog(builder.getContext(), builder.getTitle(), builder.getContent(), items, new FamilyDialogUtils.SingleChooseListener() {

            @Override
            public void onCancelClick() {
                builder.onCancel();
            }

            @Override
            public void onChoose(int item) {
                // The reported index selects the label from the same items array passed to the
                // dialog, so it must fall within that array.
                builder.onItemClick(item, items[item]);
            }
        });

        // The cancel listener also reports a cancel that does not come from the cancel button,
        // such as pressing back.
        dialog.setOnCancelListener(dialogInterface -> builder.onCancel());

        IDialog iDialog = builder.buildDialog(dialog);
        return new Response<>(iDialog);
    }


    @Override
    public Response<IDialog> getLoadingDialog(final DialogBuilder builder) {
        LoadingDialog loadingDialog = new LoadingDialog(builder.getContext());
        // The title takes precedence over the content. With title "Loading" and content "Please
        // wait", only the title is set, and the content is used only when the title is null or
        // empty.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            loadingDialog.setLoadingTitle(builder.getTitle());
        } else if (!TextUtils.isEmpty(builder.getContent())) {
            loadingDialog.setLoadingTips(builder.getContent());
        }
        return new Response<>(builder.buildDialog(loadingDialog));
    }

    @Override
    public Response<IToast> getToast() {
        // Each call returns a new ToastAdapter.
        IToast toast = new ToastAdapter();
        return new Response<>(toast);
    }

    @Override
    public Response<IProgressDialog> getProgressDialog(final DialogBuilder builder, boolean showProgressTxt) {
        ProgressDialog dialog = new ProgressDialog(builder.getContext());
        // The cancel button appears only when cancel text is given, and TextUtils.isEmpty treats
        // null and "" alike.
        if (TextUtils.isEmpty(builder.getCancel())) {
            dialog.isShowCancel(false);
        } else {
            dialog.isShowCancel(true);
        }

        // The flag is inverted because hideProgressTxt takes the opposite sense of
        // showProgressTxt.
        dialog.hideProgressTxt(!showProgressTxt);
        // The cast picks ProgressDialog's own OnCancelListener type. The listener first dismisses
        // the dialog and then notifies the builder.
        dialog.setOnCancelListener((ProgressDialog.OnCancelListener) cancelledDialog -> {
            cancelledDialog.dismiss();
            builder.onCancel();
        });
        return new Response<>(builder.buildProgressDialog(dialog));
    }
}
