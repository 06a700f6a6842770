/*
 * Fetches the user's certification info from the community SDK and chooses the next screen from
 * it. Both init and release make the same asynchronous request. Both open the authentication page
 * with a request code of 1 when the user is not certified, and both show the error message as a
 * toast on failure. They differ only for a certified user: init routes to the community list only
 * when the user has no room identification, while release always routes there.
 */
package com.tuya.smart.community.family.house.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityUserCertificationInfoBean;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.family.house.certification.activity.AuthenticatedUserActivity;

import unnamed.ActivityNavigator;
import unnamed.IdentificationStatus;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ToastUtils;

public class HouseCertificationServiceImpl extends AbsHouseCertificationService {
    @Override
    public void init(final Context context) {
        // The result arrives asynchronously, so the context captured here must still be a usable
        // Activity when the callback runs.
        TuyaCommunitySDK.getCommunityHomeMemberInstance().getUserCertificationInfo(new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The callback result is cast without a type check, so any other result type would
                // throw ClassCastException.
                TuyaCommunityUserCertificationInfoBean infoBean = (TuyaCommunityUserCertificationInfoBean) result;
                handleCertificationInfo(infoBean);
            }

            public void handleCertificationInfo(TuyaCommunityUserCertificationInfoBean infoBean) {
                if (infoBean.getUserIdentificationStatus() == IdentificationStatus.NotCertified) {
                    openAuthenticatedPage(context, infoBean.isRoomIdentificationStatus());
                } else { // 检查当前用户是否有房屋信息，如果没有房屋则需要跳转到列表页面
                    if (!infoBean.isRoomIdentificationStatus()) {
                        Router.route(new RouteRequest(context, "tysh_family_certification_choose_community"));
                    }
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showShortToast(context, errorMessage);
            }
        });
    }

    @Override
    public void release(final Context context) {
        TuyaCommunitySDK.getCommunityHomeMemberInstance().getUserCertificationInfo(new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                TuyaCommunityUserCertificationInfoBean infoBean = (TuyaCommunityUserCertificationInfoBean) result;
                handleCertificationInfo(infoBean);
            }

            // Unlike init, a certified user is always sent to the community list, whatever the
            // room identification status is.
            public void handleCertificationInfo(TuyaCommunityUserCertificationInfoBean infoBean) {
                if (infoBean.getUserIdentificationStatus() == IdentificationStatus.NotCertified) {
                    openAuthenticatedPage(context, infoBean.isRoomIdentificationStatus());
                } else {
                    Router.route(new RouteRequest(context, "tysh_family_certification_choose_community"));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showShortToast(context, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The room flag travels as the "isRoomIdentification" extra, which AuthenticatedUserActivity
     * reads to pick its next screen. The context is cast to Activity, and the page is started for
     * a result with request code 1.
     */
    private void openAuthenticatedPage(Context context, boolean isRoomIdentification) {
        Intent intent = new Intent(context, AuthenticatedUserActivity.class);
        intent.putExtra("isRoomIdentification", isRoomIdentification);
        ActivityNavigator.startActivityForResult((Activity)context, intent, 1, 0,false);
    }
}
