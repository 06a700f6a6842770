/*
 * Fetches the country list from the server through LoginBusiness and hands it to the callback
 * after conversion by CountryUtils.toCountryList. On success it also writes the raw response as
 * JSON to a cache file on a ThreadPoolManager worker; this starts only after the callback has been
 * invoked. On failure only the response's error code and message reach the callback, and the
 * countries and errorMessage arguments are ignored. A null callback is allowed: nothing is
 * reported, but the cache write still runs.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.login.base.api.IGetCountryListCallback;
import com.tuya.smart.login.base.bean.CountryDataRespBean;
import com.tuya.smart.login.base.utils.CountryUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CountryListLoader {

    public void loadCountryList(String countryCode, final IGetCountryListCallback callback) {
        LoginBusiness business = new LoginBusiness();
        business.queryCountryList(countryCode, new Business.ResultListener<ArrayList<CountryDataRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CountryDataRespBean> countries, String errorMessage) {
                handleFailure(bizResponse, countries, errorMessage);
            }

            private void handleFailure(BusinessResponse bizResponse, ArrayList<CountryDataRespBean> countries, String errorMessage) {
                if (null != callback) {
                    callback.onError(bizResponse.getErrorCode(),
                            bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CountryDataRespBean> countries, String errorMessage) {
                handleSuccess(bizResponse, countries, errorMessage);
            }

            // countries is final so the background Runnable can read it after this method returns.
            private void handleSuccess(BusinessResponse bizResponse, final ArrayList<CountryDataRespBean> countries, String errorMessage) {
                if (null != callback) {
                    callback.onSuccess(CountryUtils.toCountryList(countries));
                }
                // cache the country list as JSON in the background
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        L.i("CountryManager", "run");
                        // fastjson turns the bean list into a JSON array, and its toString becomes
                        // the file content.
                        Object countryJson = JSONArray.toJSON(countries);
                        try {
                            FileStorageUtils.writeFile(AppContextProvider.getAppContext(), AppUtils2.getCacheFilePath(AppContextProvider.getAppContext(), true, false), countryJson.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
