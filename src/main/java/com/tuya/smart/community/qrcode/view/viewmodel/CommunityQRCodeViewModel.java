/*
 * Loads the current house's one-code pass through three chained cloud requests: the community
 * info, then the room's code, then the doors the resident may open. Each request starts only from
 * the success of the one before it. The shared door API is given the house's community as its
 * project before either door request runs. A failure of either of the first two requests clears
 * the loading state, shows an empty code and toasts the error. A failure of the door list only
 * toasts. Results reach the screen through the two LiveData fields.
 */
package com.tuya.smart.community.qrcode.view.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.qrcode.view.R;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneBean;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneType;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;
import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;
import com.tuya.smart.smartdoor.bean.CommunityHouseQrCodeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CommunityDoorApi;
import unnamed.CommunityInfoRequest;

/**
 * The one-code pass of the current house: the room's code from the cloud, and the doors it opens as
 * the pass's door scene. An empty code is shown when the cloud gives none.
 */
public class CommunityQRCodeViewModel extends CommunityBaseViewModel {

    /**
     * Holds one DOOR scene once the door list has loaded. It stays unset until then, and a failed
     * door request leaves its last value in place.
     */
    public final MutableLiveData<List<CommunityQRCodeSceneBean>> sceneList = new MutableLiveData<>();
    /**
     * The code string to draw. It is emptied by a failed info or code request.
     */
    private final MutableLiveData<String> qrCode = new MutableLiveData<>();
    /**
     * One instance serves every refresh, so the project set in refreshQrCode is the one that
     * loadScenes later uses.
     */
    private final CommunityDoorApi doorApi = new CommunityDoorApi();

    public CommunityQRCodeViewModel(Application application) {
        super(application);
    }

    /** The screen the pass shows on: the pass is loaded for it. */
    public void attach(Activity activity) {
        // The first load runs without the loading dialog.
        refreshQrCode(false);
    }

    public MutableLiveData<String> getQrCode() {
        return qrCode;
    }

    /** Asks the cloud for a new code of the current house (with the loading dialog when asked to), then its doors. */
    public void refreshQrCode(boolean showLoading) {
        // Loading is turned on only when asked, but success and failure both turn it off
        // regardless.
        if (showLoading) {
            setLoading(true);
        }
        new CommunityInfoRequest().getBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityInfoBean house, String apiName) {
                fail(response);
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityInfoBean house, String apiName) {
                // Set before the code request, so both door API calls of this refresh run against
                // the house's community.
                doorApi.setProjectId(house.getCommunityId());
                doorApi.getHouseQrCodeInfo(house.getRoomId(), new Business.ResultListener<CommunityHouseQrCodeBean>() {
                    @Override
                    public void onFailure(BusinessResponse response, CommunityHouseQrCodeBean code, String apiName) {
                        fail(response);
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, CommunityHouseQrCodeBean code, String apiName) {
                        setLoading(false);
                        qrCode.setValue(code.getTwoDimensionalCode());
                        // The door list is requested only after a code arrives, so a failed code
                        // request never touches sceneList.
                        loadScenes(house.getRoomId());
                    }
                });
            }
        });
    }

    private void loadScenes(String roomId) {
        doorApi.listAuthorizedDoors(roomId, new Business.ResultListener<ArrayList<CommunityAuthorizedDoorBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CommunityAuthorizedDoorBean> doors, String apiName) {
                // The code already shown stays as it is.
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CommunityAuthorizedDoorBean> doors, String apiName) {
                List<String> names = new ArrayList<>();
                for (CommunityAuthorizedDoorBean door : doors) {
                    names.add(door.getDeviceName());
                }
                // Builds a single DOOR scene whose open flag is true when at least one door came
                // back. For example, two doors give open true with both names in the cloud's
                // order, while no doors give open false with an empty list.
                sceneList.setValue(Collections.singletonList(new CommunityQRCodeSceneBean(
                        getApplication().getString(R.string.ty_community_qrcode_doors),
                        CommunityQRCodeSceneType.DOOR.ordinal(), !names.isEmpty(), names)));
            }
        });
    }

    private void fail(BusinessResponse response) {
        setLoading(false);
        // Replaces any earlier code with an empty one rather than keeping it.
        qrCode.setValue("");
        showToast(response.getErrorMsg());
    }
}
