/*
 * Builds the gateway requests that add, read and stop face photos of a user or a family member.
 * Each request goes through the inherited asyncRequest, which parses the single response object
 * into the given bean class. The imagePath argument is posted under the face key as a string.
 */
package unnamed;

import com.tuya.community.internal.sdk.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceStopResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommunityFaceBusiness extends Business {

    public void addUserPhoto(String imagePath, String roomId, final ResultListener<FaceAuthResponseBean> mListener) {
        // Version 4.0 here, unlike the 1.0 of every other call; the face key carries the path
        // string itself, and no file is read in this method.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.photo.add", "4.0");
        apiParams.putPostData("face", imagePath);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, FaceAuthResponseBean.class, mListener);

    }

    public void getUserPhotoDetail(String roomId, final ResultListener<AuthenticatePhontBean> mListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.photo.detail", "1.0");
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, AuthenticatePhontBean.class, mListener);
    }

    public void addMemberPhoto(String projectId, String imagePath, String roomUserId, final ResultListener<FaceAuthResponseBean> mListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.member.user.photo.add", "1.0");
        // Only the member upload marks its request session-required; the other four calls leave
        // that flag at its default.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("face", imagePath);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, FaceAuthResponseBean.class, mListener);

    }

    public void stopUserPhoto(String projectId, String roomId, final ResultListener<FaceStopResponseBean> mListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.photo.stop", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, FaceStopResponseBean.class, mListener);
    }

    public void stopMemberPhoto(String projectId, String roomUserId, final ResultListener<FaceStopResponseBean> mListener) {
        // The member stop keys the request by roomUserId, where the user stop uses roomId.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.photo.stop", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, FaceStopResponseBean.class, mListener);
    }

}
