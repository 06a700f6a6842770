/*
 * Drives the face screen once a face is enrolled. Besides uploading and binding, it can disable
 * the user's or a family member's face. Every request goes through FaceModel, which posts numbered
 * results to this presenter's handler. handleMessage maps 17/16, 33/32 and 48/49 to the matching
 * view callbacks. The home read at construction supplies the user and community ids.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.face.service.model.IAddUserFaceModel;
import com.tuya.smart.face.service.view.IOpenedFaceServiceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class OpenedFacePresenter extends BasePresenter {
    private AbsFamilyService familyService;
    private Context context;
    private final IAddUserFaceModel model;
    private IOpenedFaceServiceView view;
    /**
     * Created with the presenter and destroyed with it. onDestroy clears the field, so a second
     * call does nothing.
     */
    private ChangeListenerHolder listenerHolder;
    private HomeBean home;


    public OpenedFacePresenter(Context context,IOpenedFaceServiceView view) {
        super(context);
        this.context = context;
        model = new FaceModel(context, mHandler);
        this.view = view;
        listenerHolder = new ChangeListenerHolder();
        familyService = ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
        long homeId = familyService.getCurrentHomeId();
        if (homeId != 0)
            home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
    }


    public void uploadImage(String imageUrl) {
        model.uploadFacePic("estate_faceImg", imageUrl);
    }

    public void bindMemberFace(String faceId, String memberId, String faceUrl) {
        //为家庭成员添加人脸
        model.addFamilyMemberFace2(faceId,memberId, faceUrl);
    }

    public void bindUserFace(String faceId, String faceUrl) {
        model.addUserFace2(faceId,faceUrl);

    }

    public void disableMemberFace(String faceId, String memberId) {
        //禁用家庭成员人脸
        model.disableFamilyMemberFace2(faceId,memberId);

    }

    /**
     * The outcome is 48 when the SDK replies with an empty string and 49 otherwise.
     */
    public void disableUserFace(String faceId, String memberId) {
        model.disableUserFace2(faceId,memberId);

    }

    public String getUserId() {
        if (home != null && home.getSpaceTreeId() != null)
            return home.getSpaceTreeId();
        return "";
    }

    public String getCommunityId() {
        if (home != null && home.getProjectId() != null)
            return home.getProjectId();
        return "";
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 17:
                view.onBindFaceResult((String) result.obj);
                break;

            case 16:
                view.onBindFaceFail(result.error);
                break;
            case 33:
                view.onUploadImageSuccess((String)result.obj);
                break;
            case 32:
                view.onUploadImageFail(result.error);
                break;
            // Message 48 passes no payload to the view. Failure 49 carries either the SDK error or
            // the non-empty reply text.
            case 48:
                view.onDisableFaceSuccess();
                break;
            case 49:
                view.onDisableFaceFail(result.error);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes repeated onDestroy calls harmless.
        if (null != listenerHolder) {
            listenerHolder.onDestroy();
            listenerHolder = null;
        }
    }

}
