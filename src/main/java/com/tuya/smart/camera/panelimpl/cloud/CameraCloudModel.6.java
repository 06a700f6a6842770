package com.tuya.smart.camera.panelimpl.cloud;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;
import com.tuyasmart.stencil.utils.MessageUtil;
import java.util.List;

public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private CloudDayBean mCurrentDayBean;
    private long mCurrentPlayTimestamp;
    private int offset = 0;
    private int muteValue = 1;
    private CloudVideoPlayStatus.PlayStatus playState = CloudVideoPlayStatus.PlayStatus.NONE;
    private boolean isRequestMotionDetect;

    private String mEncryptKey = "";
    private int lastMultiple = 1;


    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public void getCloudUrls(long start, long end) {
        if (mCloudCamera == null) {
            return;
        }

        mCloudCamera.getCloudUrls(getDevId(), start, end, false, new ITuyaResultCallback<CloudUrlsBean>() {
            @Override
            public void onSuccess(CloudUrlsBean result) {
                if (result == null || result.getUrls() == null) {
                    L.d("CameraCloudModel", "getCloudUrls error: result=" + result);
                    return;
                }
                JSONArray urlObjectArray = new JSONArray();
                for (String url : result.getUrls()) {
                    JSONObject urlObject = new JSONObject();
                    urlObject.put("url", url);
                    urlObjectArray.add(urlObject);

                }
                String urlStr = urlObjectArray.toJSONString();
                int length = urlStr.length();
                int maxSize = 2000;
                int from = 0;
                L.i("CameraCloudModel", "getCloudUrls begin");
                // log the JSON in chunks of 2000 characters, at most 100 chunks
                for (int i = 0; i < 100; i++) {

                    if (length <= maxSize) {
                        String substring = urlStr.substring(from, length);
                        L.i("CameraCloudModel", "getCloudUrls data=" + substring);
                        break;
                    } else {
                        String substring = urlStr.substring(from, maxSize);
                        L.i("CameraCloudModel", "getCloudUrls data=" + substring);

                    }
                    from = maxSize;
                    maxSize += 2000;
                }

                L.i("CameraCloudModel", "getCloudUrls end");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, urlStr);
                AppUtils.getContext().startActivity(sendIntent);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("CameraCloudModel", "getCloudUrls error: " + errorMessage);
            }
        });
    }

    @Override
    public CloudDayBean getCurrentCloudBean() {
        return mCurrentDayBean;
    }

    @Override
    public long getCurrentPlayTimestamp() {
        return mCurrentPlayTimestamp;
    }

    @Override
    public String getEncryptKey() {
        return mEncryptKey;
    }

    @Override
    public int getLastMultiple() {
        return lastMultiple;
    }

    @Override
    public void getMotionDetectByRange(long from, long to) {
        if (!isFont) {
            return;
        }
        isRequestMotionDetect = true;
        mCloudCamera.getMotionDetectionInfo(mDeviceBean.getDevId(), from, to, offset, -1, new ITuyaResultCallback<List<TimeRangeBean>>() {
            @Override
            public void onSuccess(List<TimeRangeBean> result) {
                if (result == null || result.isEmpty()) {
                    mHandler.sendMessage(MessageUtil.getMessage(2073, -1));
                } else {
                    mTimeRangeList.clear();
                    mTimeRangeList.addAll(result);
                    mTimeRangeGroupList = calcTimeGroup(mTimeRangeList);
                    mHandler.sendMessage(MessageUtil.getMessage(2073, 0));
                }
                isRequestMotionDetect = false;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mHandler.sendMessage(MessageUtil.getMessage(2073, 1));
                isRequestMotionDetect = false;
            }
        });
    }

    @Override
    public int getMuteValue() {
        if (null == mCloudCamera) {
            return 1;
        } else {
            muteValue = mCloudCamera.getCloudMute();
        }
        return muteValue;
    }

    @Override
    public CloudVideoPlayStatus.PlayStatus getPlayState() {
        return playState;
    }


}
