package com.tuya.smart.index.select.api;

/**
 * 可选择的选项
 */
public interface ITYOptionEntity {
    /** The option's key; null where the display name tells options apart. */
    String getKey();

    /** The text the list shows for the option. */
    String getDisplayName();

    /** A second line under the display name, or null. */
    String getSubtitle();

    /** What the list sorts the options by. */
    String getSortPinyin();

    /** The section header the option stands under. */
    String getIndexLetter();
}
