/*
 * Fetches the user SDK's common-config bean and passes the outcome to BaseModel's resultSuccess or
 * resultError under a pair of codes. Both public fetch methods go through requestCommonConfig and
 * differ only in those codes: 101/102 for fetchCommonConfig and 103/104 for fetchCommonServices.
 * The LoginBusiness field is only checked for null before the request and destroyed in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class CommonConfigCodeModel extends BaseModel {
    private LoginBusiness business = new LoginBusiness();

    public CommonConfigCodeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    public void fetchCommonConfig(String countryCode){
        requestCommonConfig(countryCode, 101, 102);
    }

    /**
     * The codes are final so the anonymous callback can capture them. onSuccess reports the bean
     * under success, and onError reports the server code and message under error.
     */
    private void requestCommonConfig(String countryCode, final int success, final int error){
        if (business != null){
            TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
                @Override
                public void onSuccess(CommonConfigBean commonConfigBean) {
                    resultSuccess(success, commonConfigBean);
                }

                @Override
                public void onError(String code, String message) {
                    resultError(error, code, message);
                }
            });

        }
    }

    public void fetchCommonServices(String countryCode){
        requestCommonConfig(countryCode, 103, 104);
    }

}
