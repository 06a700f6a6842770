package com.tuya.community.familylist.adapter.item;

/**
 * One of the resident's houses in the family list: its home id, its address, and whether it is the
 * current house.
 */
public class HouseFamilyItem implements IFamilyItem {
    private final long familyId;
    private final String name;
    private boolean selected;

    public HouseFamilyItem(long familyId, String name, boolean selected) {
        this.familyId = familyId;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getFamilyId() {
        return familyId;
    }

    @Override
    public void setSelected(boolean z) {
        selected = z;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
