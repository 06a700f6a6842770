package com.tuya.community.familylist.view;

import com.tuya.community.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

/**
 * Shows the entries, or showEmpty when there are none.
 */
public interface IHomeFuncView {

    void showEmpty();

    void showItems(List<IHomeFuncItem> list);

    /** The entries changed: shows them. */
    default void updateList(List<IHomeFuncItem> list) {
        showItems(list);
    }

    /** The first entries are in: the list shows. */
    default void onListUpdated() {
        showEmpty();
    }

}
