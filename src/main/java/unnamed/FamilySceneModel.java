/*
 * Resolves the name of the current family for the scene list screen. reloadHomeData() asks the
 * family service for the current family, and the getter reports the name at once when the home SDK
 * already holds a HomeBean for that id. Otherwise it fetches the home details and reports the
 * fetched name, or reports an error code with the server's code and message. The same getter
 * object is passed to the request and to onDestroy(), which cancels that request.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene_list_ui.listener.ISceneHomeAboutModel;

/**
 * 获取家庭信息
 */

public class FamilySceneModel extends BaseModel implements ISceneHomeAboutModel {


    /**
     * Kept in a field so that the object given to requestCurrentFamily() is the one onDestroy()
     * cancels.
     */
    private OnCurrentFamilyGetter familyGetter = new OnCurrentFamilyGetter() {
        @Override
        public void onCurrentFamilyInfoGet(long gid, String dname) {
            // A null HomeBean means the home is not loaded locally yet, so the name passed in here
            // is not reported; the detail request supplies one.
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(gid).getHomeBean();
            if (null == homeBean) {
                loadHomeDetail(gid);
            } else {
                resultSuccess(2000, dname);
            }
        }
    };

    private AbsFamilyService familyService;

    public FamilySceneModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
        // The lookup may return null; reloadHomeData() retries it, and onDestroy() skips
        // cancelling while the service is still null.
        this.familyService = (AbsFamilyService) AppContextProvider.getInstance().getService(AbsFamilyService.class.getName());
    }

    @Override
    public void onDestroy() {
        // Removes the getter registered in reloadHomeData().
        if (familyGetter != null && familyService != null) {
            this.familyService.cancelCurrentFamilyRequest(familyGetter);
        }
    }

    private void loadHomeDetail(long gid) {
        TuyaHomeSdk.newHomeInstance(gid).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Reports the name from the fetched HomeBean, not the name the family service
                // passed to the getter.
                resultSuccess(2000, bean.getName());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(2001, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void reloadHomeData() {
        // Looks up the service again if it was missing at construction; reloadHomeData() fails if it is still
        // missing.
        if (null == familyService) {
            familyService = (AbsFamilyService) AppContextProvider.getInstance().getService(AbsFamilyService.class.getName());
        }
        familyService.requestCurrentFamily(familyGetter);
    }
}
