package com.tuya.smart.community.smartexperience.view;

/**
 * The effective time screen: its repeat text and its custom hours.
 */
public interface ISmartEffectiveTimeView {
    /** Shows the string strId, or content when it isn't null. */
    void showRepeatText(int strId, String content);

    void onTimeChange(String start, String end);

    void onTimePickerClosed();
}
