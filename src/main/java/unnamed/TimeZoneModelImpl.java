/*
 * Loads the cloud's time zone list for the picker and saves the user's chosen zone through the
 * SDK. Results travel as codes: 2 for a loaded list and 1 for a failed load, 4 for a saved zone
 * and 3 for a failed save. The chosen id is kept in memory only after the server accepts it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.ITimeZoneInter;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneModelImpl extends BaseModel implements ITimeZoneInter.ITimeZoneModel {
    private List<TimezoneeBean> timezones = new ArrayList<>();
    /**
     * Holds only the id saved in this instance; it starts as "" and is not read from the SDK user.
     */
    private String currentTimezoneId = "";

    private TimeZoneListModel timezoneModel = new TimeZoneListModel();

    public TimeZoneModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void requestTimeZones() {
        timezoneModel.requestTimeZoneList(new Business.ResultListener<ArrayList<TimezoneeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TimezoneeBean> o, String s) {
                resultError(1, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TimezoneeBean> o, String s) {
                // May store null; getTimeZones() guards against that by returning an empty list.
                timezones = o;
                resultSuccess(2, null);
            }
        });
    }

    @Override
    public List<TimezoneeBean> getTimeZones() {
        // Returns the stored list itself, so changes by the caller affect later calls.
        if (null != timezones) {
            return timezones;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void saveTimeZone(final String timezoneId) {
        // An empty or null id returns at once, and no result code is sent.
        if (TextUtils.isEmpty(timezoneId)) {
            return;
        }
        TuyaHomeSdk.getUserInstance().updateTimeZone(timezoneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // On a failed save, neither the local id nor the SDK user is changed.
                resultError(3, code, error);
            }

            @Override
            public void onSuccess() {
                // The local id and the SDK user are updated only after the server accepts the
                // change. getTimeZoneId() returns "" until the first successful update.
                saveTimezoneId(timezoneId);
                TuyaHomeSdk.getUserInstance().getUser().setTimezoneId(timezoneId);
                resultSuccess(4, null);
            }
        });
    }

    private void saveTimezoneId(String timezoneId) {
        currentTimezoneId = timezoneId;
    }

    @Override
    public String getTimeZoneId() {
        return currentTimezoneId;
    }

    @Override
    public void onDestroy() {
        // Stops the time zone list request model.
        timezoneModel.onDestroy();
    }
}
