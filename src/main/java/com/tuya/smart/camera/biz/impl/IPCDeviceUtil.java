/*
 * Reads the resolutions a camera reports through its ipc_res_change data point and maps a
 * resolution type to a width and height pair. getSupportViewResolution parses the point's JSON
 * into a list, which callers then pass to getCustomResolutionsByClarity. Both return null or zeros
 * rather than throwing when the data is absent or malformed.
 */
package com.tuya.smart.camera.biz.impl;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDpHelper;
import com.tuya.smart.android.camera.sdk.bean.SupportResolution;

import java.util.List;

public class IPCDeviceUtil {
       public  static String DP_RES_CHANGE ="ipc_res_change";

    /**
     * This function is used to obtain the video display specifications returned by the dp point of the
     * device
     * 此函数用于获取设备的dp点返回的视频显示规格
     */
    public static List<SupportResolution.VideoResolution> getSupportViewResolution(String deviceId) {
        ITuyaIPCDpHelper tuyaIPCDpHelper = TuyaIPCSdk.createIPCDpHelper(deviceId);
        String dpStr = null;
        List<SupportResolution.VideoResolution> mVideoResolutionList = null;
        if (tuyaIPCDpHelper != null) {
            dpStr = tuyaIPCDpHelper.getCurrentValue(DP_RES_CHANGE, String.class);
            // The helper is created for this one read and released right after it.
            tuyaIPCDpHelper.onDestroy();
        }
        if (dpStr != null) {
            try {
                // Any parse failure is swallowed here, which leaves the returned list null.
                SupportResolution supportResolution = JSON.parseObject(dpStr, SupportResolution.class);
                mVideoResolutionList = supportResolution.getVideo();
            } catch (Exception e) {
            }
        }

        return mVideoResolutionList;
    }

    /**
     * This function is used to get the custom setting item for videostream display
     * 此函数用于获取videostream显示的自定义设置项
     */
    public static int[] getCustomResolutionsByClarity(int restype, List<SupportResolution.VideoResolution> mVideoResolutionList) {
        // Zeros in both slots mean no match. An entry whose type matches but has no asterisk also
        // returns zeros and ends the search.
        int[] reses = new int[2];
        if (mVideoResolutionList != null) {
            for (SupportResolution.VideoResolution videoResolution : mVideoResolutionList) {
                try {
                    if (Integer.parseInt(videoResolution.getRestype()) == restype) {
                        String res = videoResolution.getNewres();
                        if (res.contains("*")) {
                            // The asterisk is escaped because split takes a regex, so "1280*720"
                            // yields 1280 and 720.
                            String[] resSplit = res.split("\\*");
                            reses[0] = Integer.parseInt(resSplit[0]);
                            reses[1] = Integer.parseInt(resSplit[1]);
                            return reses;
                        }
                        return reses;
                    }
                } catch (Exception e) {
                    // malformed entries are skipped
                }
            }
        }
        return reses;
    }
}
