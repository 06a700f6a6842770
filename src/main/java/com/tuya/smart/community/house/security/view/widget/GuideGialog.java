/*
 * Shows a full dialog from the guide layout with the guide style, centred on screen by adjusting
 * the window attributes after the content is set. The close icon just dismisses it. The guide text
 * first calls the optional next-step listener and then dismisses. The listener is read at click
 * time, so it can be set at any point before the tap.
 */
package com.tuya.smart.community.house.security.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.view.R;

import unnamed.Logger;
import unnamed.ViewClickUtils;

public class GuideGialog extends Dialog {

    private Context context;
    private OnNextStepListener nextStepListener;

    public GuideGialog(Context context) {
        super(context, R.style.HouseSecurityGuideDialog);
        this.context = context;
        setContentView(R.layout.community_house_security_guide_dialog);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centre gravity is applied through the window's layout params, which must be written back
        // with setAttributes to take effect.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        bindViews();
    }

    private void bindViews() {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        TextView tvGuide = (TextView) findViewById(R.id.tv_guide);
        // Each click handler reports the view to ViewTrackerAgent before acting.
        ViewClickUtils.setClickListener(ivClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                dismiss();
            }
        });
        ViewClickUtils.setClickListener(tvGuide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                Logger.debug("janedoe", "hahaha");
                // The listener runs before dismiss, while the dialog is still showing; with no
                // listener the tap only closes the dialog.
                if (nextStepListener != null) {
                    nextStepListener.onNextStep();
                }
                dismiss();

            }
        });
    }

    public void setOnNextStepListener(OnNextStepListener onNextStepListener) {
        this.nextStepListener = onNextStepListener;
    }

    public interface OnNextStepListener {
        void onNextStep();
    }
}
