/*
 * Both public requests go through load. load calls the dashboard business with the gid, code type
 * and units, and answers through the base model's resultSuccess or resultError under the pair of
 * codes its caller picked. The business object is made with the model and is handed its teardown
 * in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.dashboard.model.IGetDeviceDetailsModel;

/**
 * Loads a home's dashboard readings: 101 with the readings' JSON text, 201 on failure; by id, 1500
 * and 1501.
 */
public class DashBoardModel extends BaseModel implements IGetDeviceDetailsModel {
    private final DashBoardBusiness business = new DashBoardBusiness();

    public DashBoardModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void getDeviceDetails(long gid, int codeType, JSONObject units) {
        load(gid, codeType, units, 101, 201);
    }

    @Override
    public void getDeviceDetailsById(String id) {
        // The id must parse as a long, or NumberFormatException is thrown before any request. Code
        // type 0 and null units mean no unit fields are posted.
        load(Long.parseLong(id), 0, null, 1500, 1501);
    }

    private void load(long gid, int codeType, JSONObject units, final int success, final int failure) {
        business.getDashBoardList(gid, codeType, units, new Business.ResultListener<JSONArray>() {
            @Override
            public void onFailure(BusinessResponse response, JSONArray result, String apiName) {
                resultError(failure, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONArray result, String apiName) {
                // A null array is sent on as the text [], so the success result is JSON array text
                // even when the response has no body.
                resultSuccess(success, result == null ? "[]" : result.toJSONString());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Ends the business object that this model created and alone holds.
        business.onDestroy();
    }
}
