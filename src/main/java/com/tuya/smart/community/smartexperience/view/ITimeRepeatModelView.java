package com.tuya.smart.community.smartexperience.view;

/**
 * The repeat screen: told of each change of the days chosen.
 */
public interface ITimeRepeatModelView {
    void onOptionSelected(String repeatOption);
}
