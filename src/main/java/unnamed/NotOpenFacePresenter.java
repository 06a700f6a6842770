/*
 * Drives the face screen for a user without an enrolled face. It uploads a picture and binds a
 * face to the user or a family member through FaceModel. handleMessage then forwards the model's
 * numbered results to the view. The current home, looked up once at construction, supplies the ids
 * returned by getUserId and getCommunityId.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.face.service.model.IAddUserFaceModel;
import com.tuya.smart.face.service.view.INotOpenFaceServiceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class NotOpenFacePresenter extends BasePresenter {
    private AbsFamilyService familyService;
    private final IAddUserFaceModel model;
    private INotOpenFaceServiceView view;
    /**
     * Stays null when the current home id is 0, and then both id getters return an empty string.
     */
    private HomeBean home;


    public NotOpenFacePresenter(Context context,INotOpenFaceServiceView view) {
        super(context);
        this.view = view;
        // FaceModel posts its results to this presenter's handler, which is how they reach
        // handleMessage.
        model = new FaceModel(context, mHandler);
        familyService = ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
        long homeId = familyService.getCurrentHomeId();
        if (homeId != 0)
            home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
    }


    public void uploadImage(String imageUrl) {
        // Uploads under the fixed file name "estate_faceImg". The outcome arrives later as message
        // 33 or 32.
        model.uploadFacePic("estate_faceImg", imageUrl);
    }

    public void bindMemberFace(String faceId, String memberId, String faceUrl) {
        //为家庭成员添加人脸
        model.addFamilyMemberFace2(faceId,memberId, faceUrl);
    }

    public void bindUserFace(String faceId, String faceUrl) {
        model.addUserFace2(faceId,faceUrl);

    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        // Codes not listed here, such as 48 and 49, are only passed on to the base class.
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
        }
        return super.handleMessage(msg);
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
    public void onDestroy() {
        if (model != null)
            ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
