package com.tuya.smart.camera.panelimpl.cloud;

import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuyasmart.stencil.utils.j;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cloud storage model; every result goes out as a message on mHandler, not as a return value.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private List<CloudDayBean> mDayBeanList = new ArrayList<>();

    private CloudBusiness mHBusiness;

    @Override
    public void getCloudStorageDayList(int servedStatus) {
        if (mDeviceBean == null) {
            return;
        }

        // The zone is read once and stamped on every returned day, so each day records the zone it
        // was queried in.
        final String timezoneId = CameraTimeUtil.getTimeZone(getDevId()).getID();
        mCloudCamera.getCloudDays(mDeviceBean.getDevId(), timezoneId, new ITuyaResultCallback<List<CloudDayBean>>() {
            @Override
            public void onSuccess(List<CloudDayBean> cloudDayBeans) {
                // Cleared before refilling so the list holds only the latest response; on error
                // the previous days stay.
                mDayBeanList.clear();
                for (CloudDayBean cloudDayBean : cloudDayBeans) {
                    cloudDayBean.setTimeZoneId(timezoneId);
                }
                mDayBeanList.addAll(cloudDayBeans);
                // Result code depends on whether days exist and on the served status
                int status;
                // For example, days present with servedStatus 10010 give 10003, while no days with
                // any other servedStatus give 10005.
                if (!cloudDayBeans.isEmpty()) {
                    if (servedStatus == 10010) {
                        status = 10003;
                    } else {
                        status = 10004;
                    }
                } else {
                    if (servedStatus == 10010) {
                        status = 10002;
                    } else {
                        status = 10005;
                    }
                }
                mHandler.sendMessage(j.getMessage(2072, 0, status));
            }

            @Override
            public void onError(String s, String s1) {
                mHandler.sendMessage(j.getMessage(2072, 1, 10006));
            }
        });

    }

    @Override
    public List<CloudDayBean> getCloudStorageDays() {
        // Returns the live field, so callers see it replaced after each successful day query.
        return mDayBeanList;
    }

    @Override
    public void getCloudStorageState() {
        if (mCloudCamera != null) {
            mCloudCamera.queryCloudServiceStatus(mDeviceBean.getDevId(), new ITuyaResultCallback<CloudStatusBean>() {
                @Override
                public void onSuccess(CloudStatusBean cloudStatus) {
                    // The key is stored before the message is posted, so code handling 2100
                    // already sees the new key.
                    mEncryptKey = cloudStatus.getKey();
                    mHandler.sendMessage(j.getMessage(2100, 0, cloudStatus.getStatus()));
                }

                @Override
                public void onError(String s, String s1) {
                    mHandler.sendMessage(j.getMessage(2100, 1, Integer.valueOf(s)));
                }
            });
        } else {
            // Without a cloud camera this reports failure with the same 10006 the day-list error
            // uses.
            mHandler.sendMessage(j.getMessage(2100, 1, 10006));
        }
    }

    @Override
    public void getCloudStorageUrl(final long homeId) {
        // Created on first use and reused for later calls.
        if (mHBusiness == null) {
            mHBusiness = new CloudBusiness();
        }

        mHBusiness.getCloudStorageUrl(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String s) {
                if (cloudUrlBeans != null) {
                    // Only the "ipc" entry yields a URL; without it nothing is sent
                    for (CloudUrlBean cloudUrlBean : cloudUrlBeans) {
                        if ("ipc".equals(cloudUrlBean.getKey())) {
                            mIpcUrl = "https://" + cloudUrlBean.getAppDomain();
                            String query = "?instanceId=" + getUUID()
                                    + "&deviceId=" + getDevIdForCloudUrl()
                                    + "&lang=" + Locale.getDefault().getLanguage()
                                    + "&serveType=cloud_storage"
                                    + "&homeId=" + homeId;
                            mHandler.sendMessage(j.getMessage(2092, 0, mIpcUrl + query));
                            // Stops at the first "ipc" entry, so at most one URL message is
                            // posted.
                            return;
                        }
                    }
                } else {
                    // A null list is reported like a failed request.
                    mHandler.sendMessage(j.getMessage(2092, 1));
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String s) {
                mHandler.sendMessage(j.getMessage(2092, 1));
            }
        });
    }

    @Override
    public void generateMonitor(final Object obj) {
        if (mCloudCamera == null) {
            return;
        }

        // Objects of any other type are ignored.
        if(obj instanceof IRegistorIOTCListener) {
            mCloudCamera.generateCloudCameraView((IRegistorIOTCListener)obj);
        }
    }

}
