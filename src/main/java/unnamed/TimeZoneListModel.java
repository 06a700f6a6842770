package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.ArrayList;

/**
 * Asks the cloud for the time zones a user can choose.
 */
public class TimeZoneListModel extends Business {

    public void requestTimeZoneList(ResultListener<ArrayList<TimezoneeBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.timezone.list", "1.0");
        asyncArrayList(params, TimezoneeBean.class, listener);
    }
}
