package com.tuya.community.familylist.model;

import com.tuya.community.familylist.adapter.item.IFamilyItem;
import com.tuya.community.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

/**
 * Supplies the list entries; refresh reloads them and removeItem reports whether an entry was
 * removed.
 */
public interface IHomeFuncModel {

    void refresh();

    boolean removeItem(IFamilyItem iFamilyItem);

    List<IHomeFuncItem> getItems();

    /** The entries as they are now. */
    List<IHomeFuncItem> getItemList();

    /** Whether the entry may show: its house is still among the entries. */
    boolean isItemAvailable(IFamilyItem itemGroup);

    /** Stops hearing the changes of the houses. */
    void release();

}
