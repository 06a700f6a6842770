/*
 * Implements FaceService by forwarding face lookups to the community SDK and by opening the face
 * service screens. uploadFaceImage passes the url to getUserFaceDetail and maps the SDK callback
 * onto a Business.ResultListener. The two start methods build intents for the not-opened and
 * opened face service activities and launch them through ActivityNavigator.
 */
package com.tuya.smart.face.service;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;
import com.tuya.smart.face.service.activity.OpenedFaceServiceActivity;

import unnamed.ActivityNavigator;

public class FaceServiceImpl extends FaceService {
    @Override
    public void uploadFaceImage(String url, final Business.ResultListener<String> listener) {

        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().getUserFaceDetail(url, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success passes null and "" as the first two listener arguments and the SDK
                // result third. Failure passes the SDK's code and error message through unchanged.
                listener.onSuccess(null,"",s);
            }

            @Override
            public void onFailure(String code, String error) {
                listener.onFailure(null,code,error);
            }
        });
    }

    @Override
    public void startFaceDetection(Activity activity, String memberId, boolean canUpdateFaceSuccess, Boolean animate) {
        Intent intent = new Intent(activity, NotOpenFaceServiceActivity.class);
        // The intent carries the member id, and canUpdateFaceSuccess is stored under "is_member".
        intent.putExtra("roomuser_id",memberId);
        intent.putExtra("is_member",canUpdateFaceSuccess);
        // The request code is 0. animate is unboxed here, so it must not be null or this throws
        // NullPointerException.
        ActivityNavigator.startActivity(activity,intent,0,animate.booleanValue());
    }

    @Override
    public void startFaceDetectionWithOptions(Activity activity, String memberId, boolean isMember, boolean canUpdateFaceSuccess, Boolean animate) {
        Intent intent = new Intent(activity, OpenedFaceServiceActivity.class);
        intent.putExtra("roomuser_id",memberId);
        intent.putExtra("is_member",isMember);
        // The extra keys must match what the receiving activity reads, including "is_succes" as
        // written.
        intent.putExtra("is_succes",canUpdateFaceSuccess);
        ActivityNavigator.startActivity(activity,intent,0,animate.booleanValue());
    }
}
