/*
 * Turns the community central-machine interface into CentralMachineApi requests and passes each
 * Business.ResultListener reply on to the caller's callback. Device listing, availability checks
 * and call events each make one api request. call, hangUp and cancel all go through
 * requestCentralMachine, which differs between them only in the numeric call type it sends. When
 * the caller's callback is null, the reply is dropped. Listener failures forward the
 * BusinessResponse's error code and message and ignore the listener's own string argument.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityCentralMachine;
import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CentralMachineApi;

public class CentralMachineImpl implements ITuyaCommunityCentralMachine {
    /**
     * One request helper is created with this object, and every method here shares it.
     */
    private CentralMachineApi api = new CentralMachineApi();

    @Override
    public void getDeviceList(String communityId, final ITuyaCommunityResultCallback<List<TYCentralMachineBean>> resultCallback) {
        // The ArrayList from the listener is passed on as the List the caller expects, so on
        // success the caller receives that same list object.
        api.getCentralMachineList(communityId, new Business.ResultListener<ArrayList<TYCentralMachineBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TYCentralMachineBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TYCentralMachineBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });

    }

    @Override
    public void call(Map<String, String> params, ITuyaCommunityResultCallback<String> resultCallback) {
        // Sends call type 2, and the server's String result goes to the caller unchanged.
        requestCentralMachine(params, 2, resultCallback);
    }


    @Override
    public void hangUp(Map<String, String> params, final ISuccessFailureCallback resultCallback) {
        // Sends call type 12. The wrapper discards the String result so that it fits the
        // ISuccessFailureCallback, which only signals success or failure.
        requestCentralMachine(params, 12, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void cancel(Map<String, String> params, final ISuccessFailureCallback resultCallback) {
        // Sends call type 11 and adapts the result in the same way as hangUp.
        requestCentralMachine(params, 11, new ITuyaCommunityResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override

    public void checkCentralMachineAvailable(String communityId, String deviceId, ITuyaCommunityResultCallback<Integer> resultCallback) {
        // The listener is typed Object because the answer is only checked for Integer when it
        // arrives, in onSuccess.
        api.checkCentralMachineAvailable(communityId, deviceId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object response, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object response, String apiName) {
                if (resultCallback != null) {
                    // A success result that is not an Integer is reported through onFailure with
                    // the request layer's code for an unreadable answer (a success has no code).
                    if (response instanceof Integer) {
                        resultCallback.onSuccess((Integer) response);
                    } else {
                        resultCallback.onFailure("102", "json error");
                    }
                }
            }
        });
    }

    private void requestCentralMachine(Map<String, String> params, int callType, final ITuyaCommunityResultCallback<String> resultCallback) {
        // Each value is looked up by key, so a missing key sends null for that field. A null
        // params map throws NullPointerException here, before any request is made.
        String publicDeviceId = params.get("device_id");
        String communityId = params.get("community_id");
        String sn = params.get("sn");

        // The listener's success and failure paths both lead to the single resultCallback supplied
        // by call, or by the wrapper that hangUp and cancel create.
        api.sendCallEvent(communityId, publicDeviceId, sn, callType, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String response, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String response, String apiName) {
                handleSuccess(bizResponse, response, apiName);
            }

            // onSuccess is the only caller of this method. It forwards the response string as the
            // result, and its third parameter is not used.
            public void handleSuccess(BusinessResponse bizResponse, String data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }
}
