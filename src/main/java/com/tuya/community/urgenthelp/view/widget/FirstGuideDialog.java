/*
 * FirstGuideDialog shows the first-guide layout, and its setting button closes the dialog and then
 * tells an optional listener.
 */
package com.tuya.community.urgenthelp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tuya.community.urgenthelp.view.R;

/**
 * Tells a resident who has no urgent help contacts yet to set them; its button opens the settings.
 */
public class FirstGuideDialog extends Dialog {
    private OnClickSettingListenter listener;

    public FirstGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_urgent_help_first_guide);
        findViewById(R.id.tv_go_setting).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so it is already closing when the
            // listener opens the settings. With no listener set, the button only closes it.
            dismiss();
            if (listener != null) {
                listener.onClickSetting();
            }
        });
    }

    /**
     * The click reads the field when it happens, so the listener can be set before or after the
     * dialog is shown.
     */
    public void setOnClickSettingListener(OnClickSettingListenter listener) {
        this.listener = listener;
    }

    public interface OnClickSettingListenter {
        void onClickSetting();
    }
}
