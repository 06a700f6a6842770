package com.tuya.smart.widget.common.action_sheet.api;

/** An action sheet of the app's widget kit: a list of actions to choose one of. */
public interface ITYCommonActionSheet {

    void show();

    /** Told which action of the sheet was chosen (its place and its text). */
    interface OnSelectListener {
        void onSelect(ITYCommonActionSheet sheet, int position, CharSequence text);
    }
}
