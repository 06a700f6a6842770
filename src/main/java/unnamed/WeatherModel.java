/*
 * Asks the cloud through DashBoardBusiness for the weather at a longitude and latitude, then hands
 * the answer to BaseModel's resultSuccess or resultError with the codes the class comment gives.
 * One DashBoardBusiness serves every request the model makes, and onDestroy releases it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.dashboard.bean.WeatherBean;

/** Loads the weather at a place: 1 with the WeatherBean, 2 on failure. */
public class WeatherModel extends BaseModel {
    private final DashBoardBusiness business = new DashBoardBusiness();

    public WeatherModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void getWeather(double longitude, double latitude) {
        business.getWeather(longitude, latitude, new Business.ResultListener<WeatherBean>() {
            @Override
            public void onFailure(BusinessResponse response, WeatherBean result, String apiName) {
                // Failure reports code 2 with the error code and message read from the response.
                // The WeatherBean argument is not used.
                resultError(2, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, WeatherBean result, String apiName) {
                resultSuccess(1, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
