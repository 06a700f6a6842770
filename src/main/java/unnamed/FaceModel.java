/*
 * Runs the face-image network calls and posts each outcome as a numbered result on the handler
 * passed in, for a presenter to handle. uploadFacePic sends a local file through the shared
 * FileUploadManager and reports the URL with 33, or a failure with 32. Adding a face for the user
 * or for a family member reports 17 or 16. Disabling either kind reports 48 or 49. onDestroy
 * releases the upload manager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.face.service.model.IAddUserFaceModel;
import com.tuya.smart.personal.utils.FileUploadManager;

public class FaceModel extends BaseModel implements IAddUserFaceModel {


    public FaceModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void uploadFacePic(String fileName, String localPath) {
        Logger.log("uploadMemberFacePic", "uploadMemberFacePic");
        FileUploadManager.getInstance().upload(fileName, localPath, new FileUploadManager.UploadListener() {
            @Override
            public void onSuccess(String url) {
                // Code 33 carries the uploaded file's URL, and the presenters pass it to
                // onUploadImageSuccess.
                resultSuccess(33, url);
            }

            @Override
            public void onFailure(String code, String error) {
                resultError(32, code, error);
            }
        });
    }


    @Override
    public void addUserFace2(String faceId, String faceUrl) {
        // The result comes back only through this callback and is posted with resultSuccess or
        // resultError. Callers get no return value and must wait for message 17 or 16.
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().addUserFace(faceId, faceUrl, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                resultSuccess(17, result);
            }

            @Override
            public void onFailure(String code, String error) {
                resultError(16,code,error);
            }
        });
    }

    @Override
    public void addFamilyMemberFace2(String faceId, String memberId, String faceUrl) {
        // The SDK call receives memberId before faceId, the reverse of this method's parameter
        // order.
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().addFamilyMemberFace(memberId,faceId, faceUrl, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                resultSuccess(17, result);
            }

            @Override
            public void onFailure(String code, String error) {
                resultError(16,code,error);
            }
        });
    }

    @Override
    public void disableFamilyMemberFace2(String faceId, String memberId) {
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().disableFamilyMemberFace(faceId,memberId, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Disabling counts as successful only when the SDK returns an empty result. Any
                // non-empty text is reported as failure 49, with an empty code and that text as
                // the error message.
                if (TextUtils.isEmpty(result))
                    resultSuccess(48, result);
                else {
                    resultError(49, "", result);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                resultError(49,code,error);

            }
        });
    }

    @Override
    public void disableUserFace2(String faceId, String memberId) {
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().disableUserFace(faceId,memberId, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Same rule as disabling a member face: an empty result gives 48, anything else
                // gives 49.
                if (TextUtils.isEmpty(result))
                    resultSuccess(48, result);
                else {
                    resultError(49, "", result);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                resultError(49,code,error);

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the shared upload manager obtained from getInstance(). NotOpenFacePresenter
        // calls this when it is destroyed.
        FileUploadManager.getInstance().release();
    }
}
