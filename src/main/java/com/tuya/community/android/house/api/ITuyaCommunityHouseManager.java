package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

import java.util.ArrayList;

/**
 * The resident's houses as the house API gives them.
 */
public interface ITuyaCommunityHouseManager {
    /** The house's detail from the cloud: its community, room, and review state (0 waiting, 10 refused, 20 passed, 30 moved out). */
    void getHouseInfo(long houseId, ITuyaCommunityResultCallback<? super TuyaCommunityHouseBean> callback);

    /** The resident's houses: the home manager's list, each as the house API gives it. */
    default void getHouseList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> callback) {
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(
                new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<TuyaCommunityHomeBean> homes) {
                        ArrayList<TuyaCommunityHouseBean> houses = new ArrayList<>();
                        if (homes != null) {
                            for (TuyaCommunityHomeBean home : homes) {
                                houses.add(TuyaCommunitySDK.toHouseBean(home));
                            }
                        }
                        callback.onSuccess(houses);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        callback.onFailure(code, error);
                    }
                });
    }
}
