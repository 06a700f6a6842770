/*
 * Installs two hooks in NetworkInterceptorHolder that redirect the SDK's location requests to
 * estate APIs and rename the answers back. The request hook renames a lone location-list call.
 * Inside a batch call, it swaps the first location-get entry for a location-detail entry that
 * carries the same post data. The response hook renames location-detail responses to location-get
 * at version 3.0, so the list handed back names the API the batch asked for. install must run
 * before such requests are sent.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.modify.runnable.IHomeDetailResponseInterceptor;
import com.tuya.smart.modify.runnable.INetworkInterceptor;

import java.util.ArrayList;
import java.util.List;

public class NetworkInterceptorInstaller {
    public static void install() {
        NetworkInterceptorHolder.networkInterceptor = new INetworkInterceptor() {
            @Override
            public INetworkInterceptor.InterceptResult intercept(String api, String version, JSONObject data) {
                INetworkInterceptor.InterceptResult result = new INetworkInterceptor.InterceptResult();
                // Only the name and version are set in this branch; result.data is left unset.
                if (TextUtils.equals(api, "tuya.m.location.list")) {
                    result.name = "tuya.industry.estate.app.house.list";
                    result.version = "2.0";

                    return result;
                } else if (TextUtils.equals(api, "tuya.m.api.batch.invoke")) {
                    // replace the location request inside the batch in place
                    List<ApiBean> list = (List<ApiBean>) data.get("apis");
                    // The apis entry is cast unchecked to a List of ApiBean and edited in place,
                    // so the data object returned below carries the change.
                    int pos = -1;
                    ApiBean locationDetailApiBean = null;
                    // Built once before the search and used only if a match is found.
                    ApiParams apiParams = new ApiParams("tuya.industry.estate.app.location.detail", "1.0");
                    for (int i = 0; i < list.size(); i++) {
                        ApiBean apiBean = list.get(i);
                        if (TextUtils.equals(apiBean.getA(), "tuya.m.location.get")) {
                            pos = i;
                            // The new request reuses the matched entry's post data, so its
                            // parameters carry over unchanged.
                            apiParams.setPostData(apiBean.getApiParams().getPostData());
                            locationDetailApiBean = new ApiBean(apiParams);
                            // The break stops at the first match; for example, apis of list,
                            // location.get, location.get replaces only index 1.
                            break;
                        }
                    }
                    if(pos != -1 && locationDetailApiBean != null){
                        // Removing and then inserting at the same index keeps the entry's position
                        // in the batch.
                        list.remove(pos);
                        list.add(pos,locationDetailApiBean);
                    }
                    result.data = data;
                    return result;
                }
                // null for any other API means the request is not intercepted.
                return null;
            }
        };

        NetworkInterceptorHolder.homeDetailResponseInterceptor = new IHomeDetailResponseInterceptor() {
            @Override
            public ArrayList<ApiResponeBean> interceptResponses(long homeId, ArrayList<ApiResponeBean> beans) {

                // The list is modified in place and the same object is returned; entries of other
                // APIs pass through untouched.
                ArrayList<ApiResponeBean> list = beans;
                for (ApiResponeBean apiResponeBean : list) {
                    if (TextUtils.equals(apiResponeBean.getApi(), "tuya.industry.estate.app.location.detail")) {
                        apiResponeBean.setApi("tuya.m.location.get");
                        apiResponeBean.setA("tuya.m.location.get");
                        apiResponeBean.setV("3.0");

                    }
                }
                return list;
            }
        };

    }
}
