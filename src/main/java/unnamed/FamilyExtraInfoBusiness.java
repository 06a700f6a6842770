/*
 * Fetches the family extended-info list from the cloud API and passes it to the listener as a map
 * of FamilyExtraInfoBean values keyed by string.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;

import java.util.Map;

public class FamilyExtraInfoBusiness extends Business {

    public void getFamilyExtraInfoList(ResultListener<Map<String, FamilyExtraInfoBean>> listener){
        ApiParams apiParams = new ApiParams("tuya.m.location.extend.list","1.0");
        asyncHashMap(apiParams, FamilyExtraInfoBean.class,
                listener);
    }
}
