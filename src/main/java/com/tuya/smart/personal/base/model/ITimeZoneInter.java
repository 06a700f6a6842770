package com.tuya.smart.personal.base.model;

import com.tuya.smart.android.mvp.model.IModel;
import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.List;

/** The time zone screen and its data. */
public interface ITimeZoneInter {

    interface ITimeZoneView {
        /** Shows the time zones to choose from. */
        void showTimeZones(List<TimezoneeBean> timezones);

        /** The user's time zone is now {@code timezoneId}. */
        void onTimeZoneSaved(String timezoneId);
    }

    interface ITimeZoneModel extends IModel {
        /** Loads the time zones. */
        void requestTimeZones();

        List<TimezoneeBean> getTimeZones();

        /** Makes {@code timezoneId} the user's time zone. */
        void saveTimeZone(String timezoneId);

        /** The time zone last saved. */
        String getTimeZoneId();
    }
}
