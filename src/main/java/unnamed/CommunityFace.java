/*
 * Implements the face-photo service by turning each callback-style call into a
 * CommunityFaceBusiness request and adapting its Business.ResultListener back to the caller's
 * ITuyaCommunityResultCallback. Every failure path forwards only the error code and message from
 * the BusinessResponse. Every success path forwards one string field of the parsed bean: the face
 * image for a detail query, the fail reason after an upload, the message after a stop. One
 * business object is shared by all calls to the singleton.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.internal.sdk.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceStopResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class CommunityFace implements ITuyaCommunityFaceService {
    /**
     * A single business instance serves every request; this class never calls its onDestroy.
     */
    private CommunityFaceBusiness business = new CommunityFaceBusiness();

    /**
     * Private, so the holder's INSTANCE is the only object.
     */
    private CommunityFace() {
    }

    private static class InstanceHolder {
        private static final CommunityFace INSTANCE = new CommunityFace();
    }

    public static CommunityFace getInstance() {
        return CommunityFace.InstanceHolder.INSTANCE;
    }


    @Override
    public void getUserFaceDetail(String roomId, final ITuyaCommunityResultCallback<String> callback) {
        business.getUserPhotoDetail(roomId, new Business.ResultListener<AuthenticatePhontBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, AuthenticatePhontBean authenticatePhontBean, String s) {
                // The callback is called without a null check, so callers must pass one; the bean
                // and the third listener argument are ignored on failure.
                callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, AuthenticatePhontBean authenticatePhontBean, String s) {
                // Only the face image string of the parsed bean reaches the caller.
                callback.onSuccess(authenticatePhontBean.getFaceImg());
            }
        });
    }

    @Override
    public void addUserFace(String imagePath, String roomId, final ITuyaCommunityResultCallback<String> callback) {
        business.addUserPhoto(imagePath, roomId, new Business.ResultListener<FaceAuthResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                // A successful upload passes the bean's fail-reason text to onSuccess, so the
                // caller receives that text as the success value.
                callback.onSuccess(faceAuthResponseBean.getFailReason());
            }
        });
    }

    @Override
    public void addFamilyMemberFace(String imagePath, String projectId, String roomUserId, final ITuyaCommunityResultCallback<String> callback) {
        // The business method takes projectId first, then imagePath, then roomUserId, which
        // differs from this method's own parameter order.
        business.addMemberPhoto(projectId, imagePath, roomUserId, new Business.ResultListener<FaceAuthResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onSuccess(faceAuthResponseBean.getFailReason());
            }
        });
    }

    @Override
    public void disableUserFace(String projectId, String roomId, final ITuyaCommunityResultCallback<String> callback) {
        business.stopUserPhoto(projectId, roomId, new Business.ResultListener<FaceStopResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                // Stop requests report the bean's message string as the success value.
                callback.onSuccess(faceStopResponseBean.getMsg());
            }
        });
    }

    @Override
    public void disableFamilyMemberFace(String projectId, String roomUserId, final ITuyaCommunityResultCallback<String> callback) {
        business.stopMemberPhoto(projectId, roomUserId, new Business.ResultListener<FaceStopResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onSuccess(faceStopResponseBean.getMsg());
            }
        });
    }

}
