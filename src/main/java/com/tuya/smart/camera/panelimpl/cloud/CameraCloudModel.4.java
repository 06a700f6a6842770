package com.tuya.smart.camera.panelimpl.cloud;

import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuyasmart.stencil.utils.MessageUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private boolean isInitCamera;

    private List<TimePieceBean> mTimePieceList = new ArrayList<>();

    private List<TimeRangeBean> mTimeRangeList = new ArrayList<>();
    private List<CloudTimeRangeGroupBean> mTimeRangeGroupList = new LinkedList<>();

    private List<Integer> mPrefixs = new ArrayList<>();

    private List<CloudDayBean> mDayBeanList = new ArrayList<>();

    private int lastMultiple = 1;

    private void clearCache() {
        mDayBeanList.clear();
        mTimePieceList.clear();
        mTimeRangeList.clear();

        mPrefixs.clear();

        // Play position returns to 0 and the camera is marked uninitialised, so the next load
        // starts fresh.
        setCurrentPlayTimestamp(0);
        isInitCamera = false;

    }



    /**
     * 按小时将录像分组
     */
    private List<CloudTimeRangeGroupBean> getTimeRangeGroups(List<TimeRangeBean> timeRangeList) {
        // LinkedHashMap keeps groups in the order each hour first appears in timeRangeList, so
        // output order follows input order, not sorted hour.
        Map<String, CloudTimeRangeGroupBean> groupMap = new LinkedHashMap<>();
        String devId = getDevId();
        for (int i = 0; i < timeRangeList.size(); i++) {
            TimeRangeBean bean = timeRangeList.get(i);
            // Start times are seconds; multiplied by 1000 for milliseconds, then formatted in the
            // device's time zone, not the phone's.
            String hour = CameraTimeUtil.timeHourFormat(bean.getStartTime() * 1000l, devId);
            L.e("CameraCloudModel", "getTimeRangeGroups: " + hour);
            if (groupMap.containsKey(hour)) {
                groupMap.get(hour).putTimeRange(bean);
            } else {
                // A group's start time is the start of the first range seen for that hour.
                CloudTimeRangeGroupBean groupBean = new CloudTimeRangeGroupBean(hour, bean.getStartTime(), new LinkedList<>());
                groupBean.putTimeRange(bean);
                groupMap.put(hour, groupBean);
            }
        }
        L.e("CameraCloudModel", "getTimeRangeGroups: " + groupMap.size());
        L.e("CameraCloudModel", "getTimeRangeGroups: keys=" + groupMap.keySet());

        LinkedList<CloudTimeRangeGroupBean> groupList = new LinkedList<>(groupMap.values());
        L.e("CameraCloudModel", "getTimeRangeGroups: 1" + groupList);
        return groupList;
    }

    public static long getTodayEnd(long timestamp) {
        // Uses the phone's default time zone, unlike the device-zone formatting elsewhere.
        return getTodayEnd(timestamp, TimeZone.getDefault());
    }

    @Override
    public void deleteSelectCloudData(boolean isAll, long startTime, long endTime) {
        // Without a cloud camera nothing is sent to mHandler, so no 2210 result arrives.
        if (mCloudCamera == null) return;
        String timeZoneId = CameraTimeUtil.getTimeZone(getDevId()).getID();
        mCloudCamera.deleteCloudVideo(
                getDevId(),
                startTime,
                endTime,
                isAll,
                CameraTimeUtil.getTimezoneGCMById(timeZoneId),
                new ITuyaResultCallback<String>() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // arg1 is 1 on error and 0 on success.
                        mHandler.sendMessage(MessageUtil.getMessage(2210, 1, errorMessage));
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Any pending 2078 is dropped before success is reported.
                        mHandler.removeMessages(2078);
                        mHandler.sendMessage(MessageUtil.getMessage(2210, 0));
                    }
                });
    }

}
