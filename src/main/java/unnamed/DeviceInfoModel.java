/*
 * Two separate requests share one DashBoardBusiness. setDeviceInfoList joins the beans' field
 * names into the sort call for the current home, and getUnitList asks for one field's units.
 * Results go to the base model's resultSuccess or resultError under fixed codes, and onDestroy
 * ends the business.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.UnitBean;

import java.util.ArrayList;

/**
 * The current home's readings' order (302 once kept, 303 on failure) and a reading's units (301,
 * with no UnitBean on failure).
 */
public class DeviceInfoModel extends BaseModel {
    private final DashBoardBusiness business = new DashBoardBusiness();

    public DeviceInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void setDeviceInfoList(ArrayList<DashBoardBean> beans) {
        // Without a family service, or with no current home (id 0), the method returns without a
        // request or any result code, so the caller hears nothing.
        AbsFamilyService familyService = AppContextProvider.getService(AbsFamilyService.class.getName());
        if (familyService == null || familyService.getCurrentHomeId() == 0) {
            return;
        }
        StringBuilder fieldNames = new StringBuilder();
        for (DashBoardBean bean : beans) {
            // A comma goes in only before the second name onward: beans temp and humidity give
            // temp,humidity. An empty list sends an empty string, and a null field name is
            // appended as the text null.
            fieldNames.append(fieldNames.length() == 0 ? "" : ",").append(bean.getFieldName());
        }
        business.saveSort(familyService.getCurrentHomeId(), fieldNames.toString(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                resultError(303, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                resultSuccess(302, result);
            }
        });
    }

    public void getUnitList(String fieldName) {
        business.getUnitList(fieldName, new Business.ResultListener<UnitBean>() {
            @Override
            public void onFailure(BusinessResponse response, UnitBean result, String apiName) {
                // Failure and success both use code 301; only the call, resultError or
                // resultSuccess, differs.
                resultError(301, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, UnitBean result, String apiName) {
                resultSuccess(301, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
