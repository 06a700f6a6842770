package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.community.management.domain.House;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

import unnamed.HouseListItem;

/**
 * Contract for the house list screen, which the presenter drives through these calls.
 */
public interface IHouseListView extends IView {
    void showLoading();
    void showHouseArgs(Bundle bundle);
    void showHouse(House house);
    void showHouseList(List<HouseListItem> items);
    /**
     * Reports the list state as one call: the loading flag and any error message.
     */
    void showListState(boolean loading, String errorMsg);
    void showHouseDetailArgs(Bundle bundle);
    void removeHouse(House house);
    void showActionResult(boolean success, String message);
    void showMovedOutTip();
}
