/*
 * Builds full-width rules dialogs anchored to the bottom of the screen, in two variants that share
 * one layout. The accept/reject variant hides the close text, wires accept to onConfirm and wires
 * reject to onCancel. The close-only variant hides the accept/reject row. Both return the dialog
 * unshown, with a transparent window background and outside taps ignored, so the caller decides
 * when to show and dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.face.service.R;
import com.tuya.smart.face.service.callback.IDataChooseCallback;

public final class RulesDialogFactory {

    public static Dialog createAcceptRejectDialog(Context context, IDataChooseCallback mCallback) {
        Dialog dialog = new Dialog(context);
        // Inflated with a null parent because the dialog supplies its own window, so layout params
        // on the XML root are not applied.
        View rulesView = LayoutInflater.from(context).inflate(R.layout.community_dialog_show_rules, null);
        TextView rejectText = (TextView) rulesView.findViewById(R.id.tv_reject);
        TextView agreeText = (TextView) rulesView.findViewById(R.id.tv_accept);
        TextView closeText = (TextView) rulesView.findViewById(R.id.tv_close);
        closeText.setVisibility(View.GONE);
        ViewClickUtils.setOnClickListener(agreeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The click does not dismiss the dialog; the callback has to do that if it is
                // needed.
                mCallback.onConfirm();
            }
        });

        ViewClickUtils.setOnClickListener(rejectText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                mCallback.onCancel();
            }
        });
        dialog.setContentView(rulesView);
        Window dialogWindow = dialog.getWindow();
        // A fully transparent background lets the layout's own drawing show in place of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Full width and content height, pinned to the bottom edge by the next line.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Only outside taps are blocked. The back key can still cancel the dialog, and that path
        // calls neither callback method.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Close is reported through onCancel, so a caller cannot tell closing apart from rejecting.
     */
    public static Dialog createCloseOnlyDialog(Context context, IDataChooseCallback mCallback) {
        Dialog dialog = new Dialog(context);
        View closeOnlyView = LayoutInflater.from(context).inflate(R.layout.community_dialog_show_rules, null);
        TextView closeText = (TextView) closeOnlyView.findViewById(R.id.tv_close);
        LinearLayout acceptReject = (LinearLayout) closeOnlyView.findViewById(R.id.ll_argee_and_reject);
        // The same layout is reused, so the accept/reject row must be hidden and the close text
        // shown explicitly.
        acceptReject.setVisibility(View.GONE);
        closeText.setVisibility(View.VISIBLE);
        ViewClickUtils.setOnClickListener(closeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                mCallback.onCancel();
            }
        });
        dialog.setContentView(closeOnlyView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
