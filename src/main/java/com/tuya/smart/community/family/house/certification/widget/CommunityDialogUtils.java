/*
 * Builds bottom-sheet single-choice dialogs and returns them. The two shorter methods fill in a
 * default cancel label, then a color and a size of 16, and all three end in
 * showStyledChoiceDialog. That method picks a header from the title and message, lists the choices
 * and adds a cancel-button footer. Picks and cancel taps are forwarded to a SingleChooseListener.
 */
package com.tuya.smart.community.family.house.certification.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import unnamed.ChoiceItemsDelegate;
import unnamed.DialogButtonDelegate;
import unnamed.DialogHeaderProvider;
import unnamed.DialogMessageTip;
import unnamed.DialogTitleMessageTip;
import unnamed.FamilyDialogFactory;

public class CommunityDialogUtils {

    public static Dialog showChoiceDialog(Context context, String title, String message, String[] choices, final SingleChooseListener listener) {
        return showChoiceDialogWithCancel(context ,title, message, choices, context.getString(R.string.ty_cancel), listener);
    }

    public static Dialog showChoiceDialogWithCancel(Context context, String title, String message, String[] choices, String cancelText, final SingleChooseListener listener) {
        return showStyledChoiceDialog(context, title, message, choices, cancelText, context.getResources().getColor(R.color.uispecs_text_color_title), 16, listener);
    }

    public static Dialog showStyledChoiceDialog(Context context, String title, String message, String[] choices, String cancelText, int cancelTextColor, float cancelTextSize, final SingleChooseListener listener){
        // Only an Activity or Service context is accepted; null or any other context yields a null
        // Dialog, so callers must check the result.
        if (null == context || (!(context instanceof Activity) && !(context instanceof Service))) {
            return null;
        }
        DialogHeaderProvider header = null;

        // If both title and message are present, the header is a title-plus-message tip. If only
        // one is present, it is a message tip showing that one: for example, title "A" with an
        // empty message shows "A". If both are empty, the header stays null.
        if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
                header = new DialogTitleMessageTip(context, title, message, false);
            } else {
                message = TextUtils.isEmpty(title) ? message : title;
                header = new DialogMessageTip(context, message, false);
            }
        }

        Dialog dialog = FamilyDialogFactory.Builder.create()
                .setHeader(header)
                .setContent(new ChoiceItemsDelegate(context, choices, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object object) {
                        // The content delegate hands over the chosen index boxed as an Integer;
                        // with a null listener the pick does nothing.
                        if(null != listener)
                            listener.onItemSelected(((Integer) object).intValue());
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object object) {
                        return true;
                    }
                }))
                .setFooter(new DialogButtonDelegate(context, cancelText, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object object) {
                        // Pressing the footer button reports onCancel2; this footer's onCancel
                        // returns false, while every other callback here returns true.
                        if(null != listener)
                            listener.onCancel2();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object object) {
                        return false;
                    }
                }))
                .setBottomSheet(true)
                .setCanceledOnTouchOutside(true)
                .build()
                .createDialog(context);
        return dialog;
    }

    public interface SingleChooseListener{
        void onItemSelected(int position);
        void onCancel2();
    }
}
