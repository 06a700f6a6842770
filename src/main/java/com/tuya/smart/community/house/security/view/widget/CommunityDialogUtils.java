/*
 * Builds a bottom-sheet dialog through the FamilyDialogFactory builder, with an optional text
 * header, a view the caller supplies and a single confirm button footer. Tapping outside the sheet
 * cancels it. Contexts other than an Activity or Service get null instead of a dialog.
 */
package com.tuya.smart.community.house.security.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import unnamed.DialogButtonDelegate;
import unnamed.DialogHeaderProvider;
import unnamed.DialogMessageTip;
import unnamed.DialogTitleMessageTip;
import unnamed.DialogViewContent;
import unnamed.FamilyDialogFactory;

public class CommunityDialogUtils {

    public static Dialog showCustomDialog(
            final Context activity, String title, String msg, View contentView,
            final BooleanConfirmAndCancelListener listener) {
        if (!(activity instanceof Activity || activity instanceof Service)) {
            return null;
        }
        DialogHeaderProvider titleProvider = null;
        // Header choice: title and message both given use DialogTitleMessageTip; only one given
        // shows that text alone, e.g. title "A" with empty msg shows "A"; neither leaves the
        // header null.
        if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(title)) {
                titleProvider = new DialogTitleMessageTip(activity, title, msg, false);
            } else {
                String content = TextUtils.isEmpty(title) ? msg : title;
                titleProvider = new DialogMessageTip(activity, content, false);
            }
        }

        Dialog dialog = FamilyDialogFactory.Builder.create()
                .setHeader(titleProvider)
                .setContent(new DialogViewContent(activity, contentView))
                .setFooter(new DialogButtonDelegate(activity, activity.getString(R.string.ty_confirm), listener))
                .setBottomSheet(true).setCanceledOnTouchOutside(true).build()
                .createDialog(activity);
        return dialog;
    }

    public interface SingleChooseListener {


    }
}
