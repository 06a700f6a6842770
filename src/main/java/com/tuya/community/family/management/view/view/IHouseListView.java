package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.community.management.domain.House;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

import unnamed.HouseListItem;

/**
 * The house list screen's callbacks. The default methods forward the names the presenter calls to
 * the abstract methods. An implementation therefore writes only the abstract methods, and each
 * default passes its arguments through unchanged.
 */
public interface IHouseListView extends IView {
    void showLoading();
    void showHouseArgs(Bundle bundle);
    void showHouse(House house);
    void showHouseList(List<HouseListItem> items);
    void showListState(boolean loading, String errorMsg);
    void showHouseDetailArgs(Bundle bundle);
    void removeHouse(House house);
    void showActionResult(boolean success, String message);
    /** The moved-out house's notice, under the name the house list shows it by. */
    void showLoading2();

    // The names the house list presenter calls.

    default void showMovedOutTip() {
        // Forwards to showLoading2, so the presenter's moved-out tip is whatever that method
        // shows.
        showLoading2();
    }

    default void gotoApplyDetail(Bundle bundle) {
        showHouseDetailArgs(bundle);
    }

    default void gotoMemberManagement(Bundle bundle) {
        showHouseArgs(bundle);
    }

    default void onMovedInHouseAction(House house) {
        removeHouse(house);
    }

    default void onHouseAction(House house) {
        showHouse(house);
    }

    default void onQuitHouseResult(boolean success, String message) {
        showListState(success, message);
    }

    default void onApplyHouseResult(boolean success, String message) {
        showActionResult(success, message);
    }
}
