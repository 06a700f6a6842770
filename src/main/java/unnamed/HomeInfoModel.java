/*
 * Fetches the "my info" record for the current home and delivers it to a handler as a message. The
 * family service is looked up once in the constructor. loadMyInfo turns the current home id into a
 * HomeBean, then queries with that home's project id and space tree id. On success it posts
 * message what = 1 carrying the GetMyInfoBean to the handler given at construction. That handler
 * is the one RepairHomePresenter reads.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.workorder.bean.GetMyInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeInfoModel extends BaseModel {

    private WorkOrderModel infoBusiness;

    private AbsFamilyService familyService;

    public HomeInfoModel(Context mContext, SafeHandler mHandler) {
        super(mContext, mHandler);
        infoBusiness = new WorkOrderModel();
        // The lookup may yield null, so loadMyInfo checks familyService before each use.
        familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
    }

    public void loadMyInfo() {
        HomeBean bean = null;
        // When familyService.getCurrentHomeId() returns 0, no home is looked up and no request is made.
        if (familyService != null && familyService.getCurrentHomeId() != 0) {
            bean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        }
        // If no HomeBean is found, no request is sent and the handler never gets a message.
        if (bean != null && infoBusiness != null) {
            // The home's space tree id is what is passed in the roomId slot of the query.
            infoBusiness.queryMyInfo(bean.getProjectId(), bean.getSpaceTreeId(), new Business.ResultListener<GetMyInfoBean>() {
                @Override
                public void onSuccess(BusinessResponse response, GetMyInfoBean result, String apiName) {
                    // Message code 1 is the value that RepairHomePresenter.handleMessage switches
                    // on; the two must stay equal.
                    mHandler.sendMessage(MessageFactory.getMessage(1, result));
                }

                @Override
                public void onFailure(BusinessResponse response, GetMyInfoBean result, String apiName) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the request model here ties its lifetime to this model's onDestroy.
        if (infoBusiness != null) {
            infoBusiness.onDestroy();
        }
    }
}
