/*
 * Contract for a family entry in a list: it has a name and a numeric id, and can be marked
 * selected or not.
 */
package com.tuya.community.familylist.adapter.item;

public interface IFamilyItem extends IHomeFuncItem {

    String getName();

    long getFamilyId();

    void setSelected(boolean z);

    boolean isSelected();
}
