/*
 * Requests the user SDK's common-services config and reports the bean or the error through
 * BaseModel's resultSuccess and resultError. The two fetch methods make the same SDK call and
 * differ only in the codes they report: 1003/1004 for fetchCommonServices and 1005/1006 for
 * fetchCommonServiceConfig. The listener can therefore tell which request answered. The
 * CommonConfigBusiness field is used only in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class CommonConfigModel extends BaseModel {
    private CommonConfigBusiness business = new CommonConfigBusiness();

    public CommonConfigModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void fetchCommonServices(){
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                resultSuccess(1003, commonConfigBean);
            }

            @Override
            public void onError(String code, String message) {
                resultError(1004, code, message);
            }
        });
    }

    public void fetchCommonServiceConfig(){
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                resultSuccess(1005, commonConfigBean);
            }

            @Override
            public void onError(String code, String message) {
                resultError(1006, code, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The field is assigned only at its declaration, so this check guards onDestroy alone.
        if (business != null){
            business.onDestroy();
        }
    }
}
