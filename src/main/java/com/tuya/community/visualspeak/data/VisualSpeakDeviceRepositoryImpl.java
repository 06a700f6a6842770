/*
 * Turns the cloud's call list for a community and house into VisualSpeakDevice objects.
 * getDeviceList passes the request's ids to VisualTalkBusiness, and its listener either forwards
 * the error or builds the device list and returns it through the callback. The business object is
 * created with the repository and reused by every call.
 */
package com.tuya.community.visualspeak.data;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceTypeInfo;
import unnamed.GetVisualSpeakDeviceListRequest;
import unnamed.VisualTalkBusiness;

/** A room's intercom devices from the cloud's call list, those of the asked kind. */
public class VisualSpeakDeviceRepositoryImpl {
    private final ITuyaCommunityVisualSpeak visualSpeak;
    private final VisualTalkBusiness business = new VisualTalkBusiness();

    public VisualSpeakDeviceRepositoryImpl(ITuyaCommunityVisualSpeak visualSpeak) {
        this.visualSpeak = visualSpeak;
    }

    public void getDeviceList(final GetVisualSpeakDeviceListRequest request,
                              final ICommunityVisualSpeakResultCallback<List<VisualSpeakDevice>> callback) {
        business.getCallList(request.getCommunityId(), request.getHouseId(),
                new Business.ResultListener<ArrayList<VisualTalkDeviceBean>>() {
                    @Override
                    public void onFailure(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                        // A failure forwards only the error code and message; nothing partial is
                        // returned.
                        callback.onFailure(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<VisualTalkDeviceBean> result, String apiName) {
                        List<VisualSpeakDevice> devices = new ArrayList<>();
                        // The result is iterated without a null check, so the answer must hold a
                        // list; an empty list gives an empty device list.
                        for (VisualTalkDeviceBean bean : result) {
                            // Every bean is given the ACCESS_CONTROL type. So a null requested
                            // type keeps all beans, ACCESS_CONTROL also keeps all, and any other
                            // type keeps none. For example, 3 beans with a null type give 3
                            // devices, and 3 beans with another type give an empty list.
                            DeviceTypeInfo type = DeviceTypeInfo.ACCESS_CONTROL;
                            if (request.getDeviceType() == null || request.getDeviceType() == type) {
                                // Each device takes the bean's device id, auth space tree id and
                                // auth address, along with the type picked above.
                                devices.add(new VisualSpeakDevice(bean.getDeviceId(), bean.getAuthSpaceTreeId(),
                                        bean.getAuthAddress(), type, true));
                            }
                        }
                        callback.onSuccess(devices);
                    }
                });
    }
}
