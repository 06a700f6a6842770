/*
 * Declares the car requests of one community's SDK service. Each answers asynchronously through a
 * callback. Listing, pass records, monthly cards and the monthly card check return a result bean.
 * Delete, plate check, add and recommit return only success or an error code and message.
 */
package com.tuya.community.android.car.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.bean.TuyaCommunityCarCheckMonthlyCardBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;

import java.util.ArrayList;

/**
 * The cars of the signed-in resident in one community: list, pass records, monthly cards, plate
 * check, add, recommit and delete.
 */
public interface ITuyaCommunityCarService {
    void getCarInformation(ITuyaCommunityResultCallback<TuyaCommunityCarListBean> resultCallback);

    /**
     * Pass records take no plate, unlike the monthly card list. Both are paged by pageSize and
     * page.
     */
    void getCarPassRecord(int pageSize, int page, ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean> resultCallback);

    void getCarMonthlyCardList(String carNum, int pageSize, int page, ITuyaCommunityResultCallback<TuyaCommunityCarMonthlyPaymentListBean> resultCallback);

    void deleteCar(String carNum, ISuccessFailureCallback resultCallback);

    /**
     * The answer says whether the car has monthly cards and whether it may open the page that buys
     * one.
     */
    void checkCarMonthlyPayPage(String carNum, ITuyaCommunityResultCallback<TuyaCommunityCarCheckMonthlyCardBean> resultCallback);

    void verifyCarNumber(String carNum, ISuccessFailureCallback resultCallback);

    /**
     * carDiving is sent with the plate as it stands.
     */
    void addCar(String carNum, String carDiving, ISuccessFailureCallback resultCallback);

    /**
     * Recommit, unlike add, also names the car by its id.
     */
    void recommitCar(String carNum, String carDiving, String carId, ISuccessFailureCallback resultCallback);

    /**
     * Takes no callback and returns nothing.
     */
    void onDestroy();

    /** The parking lots of the community, each with the lots under it. */
    void getParkingLotList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>> resultCallback);
}
