/*
 * Sorts RoomBean objects by ascending display order.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.Comparator;

public class RoomOrderComparator implements Comparator {

    public RoomOrderComparator(GroupManager sharedHost) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Order 3 against order 1 gives 2, which is positive, so the room with order 1 sorts
        // first.
        return ((RoomBean) o1).getDisplayOrder() - ((RoomBean) o2).getDisplayOrder();
    }

}
