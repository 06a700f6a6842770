/*
 * Drives cloud-stored video for one camera device. It asks the cloud for the service status and
 * the recorded days, loads the timeline pieces and motion ranges for a span, and then plays,
 * pauses, resumes, stops, downloads, records, snapshots and sets mute or speed through the
 * inherited mCloudCamera. Most results come back later as numbered messages posted to mHandler,
 * usually with 0 on the success path and 1 on the failure path, while getters expose the lists and
 * flags those callbacks fill. The play controls issue their requests on RxJava new threads and
 * hold playState at PREVIEW_PLAY while a request is pending, before moving it to PLAYING,
 * PLAY_PAUSE, PLAY_END or PLAY_ERROR. onResume and onPause switch isFont, which gates playback and
 * motion queries, and register or remove this object as the camera listener. Frame callbacks track
 * the play timestamp and stop a local recording when the picture changes, and onDestroy releases
 * the camera and clears the caches.
 */
package com.tuya.smart.camera.panelimpl.cloud;

import android.content.Context;
import android.content.Intent;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;
import com.tuyasmart.stencil.utils.MessageUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import unnamed.Tracer;

/**
 * Cloud playback model behind ICameraCloudModel. The state lives in plain fields that SDK and
 * network callbacks write and the panel reads through getters, so a getter returns whatever the
 * last callback stored. None of the shown requests blocks the caller for its result. A caller that
 * needs to know when data is ready must wait for the matching handler message instead of polling
 * the getters straight after a request.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private static final int LIMIT = -1;
    private static final String TAG = "CameraCloudModel";

    /**
     * Pieces of the timeline for the span last passed to getTimeLineInfo. The list object is kept
     * and only cleared and refilled, so a reference taken from getmTimePieceList sees every later
     * refill.
     */
    private List<TimePieceBean> mTimePieceList = new ArrayList<>();
    /**
     * Motion-detection ranges from the last non-empty getMotionDetectByRange answer. It is cleared
     * and refilled in place, never replaced, and an empty answer leaves the previous content
     * untouched.
     */
    private List<TimeRangeBean> mTimeRangeList = new ArrayList<>();
    /**
     * Hour groups built from mTimeRangeList by getTimeRangeGroups. Unlike the other lists this
     * field is replaced by a new list on each successful motion query, so a reference taken
     * earlier keeps the old groups.
     */
    private List<CloudTimeRangeGroupBean> mTimeRangeGroupList = new LinkedList<>();
    private List<Integer> mPrefixs = new ArrayList<>();
    /**
     * Offset passed straight to getMotionDetectionInfo with each motion query; the shown code
     * keeps it at its initial 0.
     */
    private int offset = 0;

    /**
     * Scheme and app domain of the "ipc" entry from the last getCloudStorageUrl answer, stored
     * without the query string that is sent in the 2092 message.
     */
    private String mIpcUrl;

    /**
     * True from a successful download start until the finish callback, a stop callback or a failed
     * start; onSessionStatusChanged reads it to decide whether to stop a running download.
     */
    private boolean isDownloading;

    /**
     * Width, height and codec id of the last decoded frame, compared in the frame callback to
     * detect a format change. All three start at 0, so the first real frame always counts as a
     * change.
     */
    private int curHeight;
    private int curWidth;
    private int codecId;
    /**
     * Mute value as last known: 1 at start, refreshed from the camera in getMuteValue and from the
     * reply in setMuteValue. setResumeMute sends it back after setPauseMute has forced 1, and
     * switchMuteValue flips it.
     */
    private int muteValue = 1;

    /**
     * Playback state for the panel. Each play, pause, resume or stop request sets PREVIEW_PLAY
     * before it is sent and its callback moves it on; onDestroy puts it back to NONE.
     */
    private CloudVideoPlayStatus.PlayStatus playState = CloudVideoPlayStatus.PlayStatus.NONE;

    /**
     * Timestamp of the last frame delivered by the YUV callback that carries one, reset to 0 by
     * clearCache.
     */
    private long mCurrentPlayTimestamp;

    /**
     * Set only when createCloudDevice succeeds. It makes initCloudCamera run once per lifetime,
     * and clearCache resets it so the camera can be created again.
     */
    private boolean isInitCamera;

    /**
     * True only between a successful startRecordLocalMp4 and either stop callback; session changes
     * and format changes stop the recording while it is set.
     */
    private boolean isRecording;

    /**
     * True while a getMotionDetectByRange request is in flight, cleared by both of its callbacks.
     */
    private boolean isRequestMotionDetect;

    /**
     * Day chosen through setCurrentCloudBean; it is stored even when no day in the list matches
     * it.
     */
    private CloudDayBean mCurrentDayBean;
    /**
     * Created on the first getCloudStorageUrl call and reused by later calls; onDestroy calls its
     * onDestroy.
     */
    private CloudBusiness mHBusiness;
    /**
     * The isClick value of the last pause that succeeded; a failed pause and resumePlayCloudVideo
     * leave it unchanged.
     */
    private boolean mIsClick;
    /**
     * Piece that playback starts from when both times passed to playCloudDataWithStartTime are -1.
     * getTimeLineInfo sets it to the first piece or to null, and setWaitingTimePiece can overwrite
     * it.
     */
    private TimePieceBean mWaitingTimePiece;
    /**
     * Recorded days from the last getCloudStorageDayList success, each stamped with the device
     * time zone id. setCurrentCloudBean marks their selection status in place.
     */
    private List<CloudDayBean> mDayBeanList = new ArrayList<>();
    /**
     * Key from the last successful cloud status query, read back through getEncryptKey.
     */
    private String mEncryptKey = "";
    /**
     * Speed multiple confirmed by the last successful setPlayCloudDataSpeed call; it stays at 1
     * until a speed change succeeds.
     */
    private int lastMultiple = 1;
    /**
     * Disposed in onDestroy; under RxJava rules anything added after that is disposed at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * The base constructor runs first, so mCloudCamera and mDeviceBean are already in whatever
     * state it leaves. The status query then fires straight away, so a 2100 message is posted for
     * every new model, with 10006 when there is no cloud camera.
     */
    public CameraCloudModel(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
        getCloudStorageState();
    }

    /**
     * Drops the cached days, pieces, ranges and prefixes and resets the playback timestamp and the
     * init flag, so the next initCloudCamera call creates the cloud device again.
     */
    private void clearCache() {
        mDayBeanList.clear();
        mTimePieceList.clear();
        mTimeRangeList.clear();

        mPrefixs.clear();

        // Goes through the setter rather than the field, so the same path sets the timestamp here
        // as in the frame callback.
        setCurrentPlayTimestamp(0);
        isInitCamera = false;

    }



    /**
     * 按小时将录像分组
     */
    private List<CloudTimeRangeGroupBean> getTimeRangeGroups(List<TimeRangeBean> timeRangeList) {
        // A LinkedHashMap keeps the groups in the order their hours first appear. If the input is
        // sorted by start time, the output is sorted too.
        Map<String, CloudTimeRangeGroupBean> groupMap = new LinkedHashMap<>();
        String devId = getDevId();
        for (int i = 0; i < timeRangeList.size(); i++) {
            TimeRangeBean bean = timeRangeList.get(i);
            // Start times are in seconds and the formatter takes milliseconds; the long literal
            // makes the product long, so a value such as 1.7 billion seconds does not overflow int
            // when multiplied by 1000.
            String hour = CameraTimeUtil.timeHourFormat(bean.getStartTime() * 1000l, devId);
            L.e("CameraCloudModel", "getTimeRangeGroups: " + hour);
            // Ranges sharing an hour key join one group even when other hours lie between them.
            // For example, starts at 10:05, 11:10 and 10:40 give two groups, with the 10:40 range
            // added to the first group after the 10:05 range.
            if (groupMap.containsKey(hour)) {
                groupMap.get(hour).putTimeRange(bean);
            } else {
                // The group takes its start time from the first range seen for that hour, not from
                // the top of the hour.
                CloudTimeRangeGroupBean groupBean = new CloudTimeRangeGroupBean(hour, bean.getStartTime(), new LinkedList<>());
                groupBean.putTimeRange(bean);
                groupMap.put(hour, groupBean);
            }
        }
        L.e("CameraCloudModel", "getTimeRangeGroups: " + groupMap.size());
        L.e("CameraCloudModel", "getTimeRangeGroups: keys=" + groupMap.keySet());

        // A fresh LinkedList is built from the map values, so later changes to the map or to the
        // input list do not reach the returned groups.
        LinkedList<CloudTimeRangeGroupBean> groupList = new LinkedList<>(groupMap.values());
        L.e("CameraCloudModel", "getTimeRangeGroups: 1" + groupList);
        return groupList;
    }

    /**
     * Uses the phone's default time zone. Playback uses the two-argument form with the device's
     * zone instead, so the two can differ when the phone and the camera are in different zones.
     */
    public static long getTodayEnd(long timestamp) {
        return getTodayEnd(timestamp, TimeZone.getDefault());
    }

    /**
     * Deletes cloud video between startTime and endTime, or every stored video when isAll is set,
     * using the device time zone converted to a GMT offset by CameraTimeUtil. The result is posted
     * as 2210: 0 on success, or 1 with the server's message on failure. It does nothing when there
     * is no cloud camera.
     */
    @Override
    public void deleteSelectCloudData(boolean isAll, long startTime, long endTime) {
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
                        mHandler.sendMessage(MessageUtil.getMessage(2210, 1, errorMessage));
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Queued 2078 messages that have not yet been delivered are dropped before
                        // the success is posted, so a pending resume notice does not arrive after
                        // the deletion result.
                        mHandler.removeMessages(2078);
                        mHandler.sendMessage(MessageUtil.getMessage(2210, 0));
                    }
                });
    }

    /**
     * Loads the days that have cloud video and posts 2072 with a status code chosen from whether
     * any day exists and from servedStatus. With no device bean it returns without a message; with
     * no cloud camera, and on a server error, it posts 2072 with 1 and 10006.
     */
    @Override
    public void getCloudStorageDayList(int servedStatus) {
        if (mDeviceBean == null) {
            return;
        }
        if (mCloudCamera == null) {
            mHandler.sendMessage(MessageUtil.getMessage(2072, 1, 10006));
            return;
        }

        final String timezoneId = CameraTimeUtil.getTimeZone(getDevId()).getID();
        // The same zone id is requested here and stamped onto every returned day, so later date
        // formatting for a day uses the zone its list was built in.
        mCloudCamera.getCloudDays(mDeviceBean.getDevId(), timezoneId, new ITuyaResultCallback<List<CloudDayBean>>() {
            @Override
            public void onSuccess(List<CloudDayBean> cloudDayBeans) {
                // The list is cleared only after the answer arrives, so a failed request keeps the
                // previous days.
                mDayBeanList.clear();
                for (CloudDayBean cloudDayBean : cloudDayBeans) {
                    cloudDayBean.setTimeZoneId(timezoneId);
                }
                mDayBeanList.addAll(cloudDayBeans);
                // Result code depends on whether days exist and on the served status
                int status;
                // servedStatus 10010 with days gives 10003 and without days gives 10002; any other
                // servedStatus gives 10004 with days and 10005 without. For example, servedStatus
                // 10011 and an empty list post 10005.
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
                mHandler.sendMessage(MessageUtil.getMessage(2072, 0, status));
            }

            @Override
            public void onError(String s, String s1) {
                mHandler.sendMessage(MessageUtil.getMessage(2072, 1, 10006));
            }
        });

    }

    /**
     * Returns the live list itself; setCurrentCloudBean changes its entries in place and a later
     * day-list load clears and refills it.
     */
    @Override
    public List<CloudDayBean> getCloudStorageDays() {
        return mDayBeanList;
    }

    /**
     * Queries the cloud service status. On success it stores the key and posts 2100 with 0 and the
     * status; on error it posts 2100 with 1 and the numeric error code; with no cloud camera it
     * posts 2100 with 1 and 10006.
     */
    @Override
    public void getCloudStorageState() {
        if (mCloudCamera != null) {
            mCloudCamera.queryCloudServiceStatus(mDeviceBean.getDevId(), new ITuyaResultCallback<CloudStatusBean>() {
                @Override
                public void onSuccess(CloudStatusBean cloudStatus) {
                    // Stored before the message is posted, so a handler that reacts to 2100 can
                    // already read the key through getEncryptKey.
                    mEncryptKey = cloudStatus.getKey();
                    mHandler.sendMessage(MessageUtil.getMessage(2100, 0, cloudStatus.getStatus()));
                }

                @Override
                public void onError(String s, String s1) {
                    mHandler.sendMessage(MessageUtil.getMessage(2100, 1, Integer.valueOf(s)));
                }
            });
        } else {
            // Same code the day-list path uses when there is no cloud camera.
            mHandler.sendMessage(MessageUtil.getMessage(2100, 1, 10006));
        }
    }

    /**
     * Builds the cloud-storage page address from the "ipc" entry of the URL list and posts it as
     * 2092 with 0. The query carries the instance UUID, the cloud device id, the phone language, a
     * fixed serve type and the given homeId. A null list or a network failure posts 2092 with 1.
     */
    @Override
    public void getCloudStorageUrl(final long homeId) {
        // Created lazily and then reused, so repeated calls share one business object until
        // onDestroy.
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
                            // Only the app domain is used here; the https scheme is added in front
                            // of it.
                            mIpcUrl = "https://" + cloudUrlBean.getAppDomain();
                            // Values are joined into the query as they are, without URL encoding,
                            // so each of them must already be safe to place in a query string.
                            String query = "?instanceId=" + getUUID()
                                    + "&deviceId=" + getDevIdForCloudUrl()
                                    + "&lang=" + Locale.getDefault().getLanguage()
                                    + "&serveType=cloud_storage"
                                    + "&homeId=" + homeId;
                            mHandler.sendMessage(MessageUtil.getMessage(2092, 0, mIpcUrl + query));
                            return;
                        }
                    }
                } else {
                    // A non-null list with no "ipc" entry falls through the loop without reaching
                    // this branch, so in that case no message is sent at all.
                    mHandler.sendMessage(MessageUtil.getMessage(2092, 1));
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String s) {
                mHandler.sendMessage(MessageUtil.getMessage(2092, 1));
            }
        });
    }

    /**
     * Passes the view listener to the cloud camera to create its view. Any object that is not an
     * IRegistorIOTCListener is ignored without a message, as is every call made while there is no
     * cloud camera.
     */
    @Override
    public void generateMonitor(final Object obj) {
        if (mCloudCamera == null) {
            return;
        }

        if(obj instanceof IRegistorIOTCListener) {
            mCloudCamera.generateCloudCameraView((IRegistorIOTCListener)obj);
        }
    }


    /**
     * Returns the provider value kept by the base class.
     */
    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    /**
     * Fetches the video URLs for start..end, turns them into a JSON array of objects with a single
     * "url" key, writes it to the log in pieces and then hands the whole text to a system share
     * activity. Errors and empty answers are only logged.
     */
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
                // A result of three URLs becomes [{"url":...},{"url":...},{"url":...}] in the
                // order the server returned them.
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

                    // length stays fixed while maxSize grows by 2000 per pass. For a
                    // 4500-character text the passes print 0..2000, 2000..4000 and finally
                    // 4000..4500, then stop. Text beyond 100 pieces, 200000 characters, is not
                    // logged, but the share intent still carries all of it.
                    if (length <= maxSize) {
                        String substring = urlStr.substring(from, length);
                        L.i("CameraCloudModel", "getCloudUrls data=" + substring);
                        break;
                    } else {
                        String substring = urlStr.substring(from, maxSize);
                        L.i("CameraCloudModel", "getCloudUrls data=" + substring);

                    }
                    // The next piece starts where the last one ended, so the pieces cover the text
                    // with no gap or overlap.
                    from = maxSize;
                    maxSize += 2000;
                }

                L.i("CameraCloudModel", "getCloudUrls end");
                // Starts ACTION_SEND with the full JSON as plain text, so the user picks where to
                // send the URL list.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, urlStr);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.getContext().startActivity(sendIntent);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("CameraCloudModel", "getCloudUrls error: " + errorMessage);
            }
        });
    }

    /**
     * Day last passed to setCurrentCloudBean, or null before any call.
     */
    @Override
    public CloudDayBean getCurrentCloudBean() {
        return mCurrentDayBean;
    }

    /**
     * Timestamp of the latest frame seen by the YUV callback, or 0 after clearCache.
     */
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

    /**
     * Requests motion ranges for from..to, only while isFont is set; in the background it returns
     * without a message. On success with data it replaces the ranges, rebuilds the hour groups and
     * posts 2073 with 0; an empty or null answer posts 2073 with -1 and keeps the old data; an
     * error posts 2073 with 1.
     */
    @Override
    public void getMotionDetectByRange(long from, long to) {
        if (!isFont) {
            return;
        }
        // Set before the request so isRequestMotionDetect reports true for the whole time it is in
        // flight; each of the two callbacks clears it.
        isRequestMotionDetect = true;
        // The -1 is the same value as LIMIT and is passed unchanged to the camera SDK.
        mCloudCamera.getMotionDetectionInfo(mDeviceBean.getDevId(), from, to, offset, -1, new ITuyaResultCallback<List<TimeRangeBean>>() {
            @Override
            public void onSuccess(List<TimeRangeBean> result) {
                if (result == null || result.isEmpty()) {
                    mHandler.sendMessage(MessageUtil.getMessage(2073, -1));
                } else {
                    // Cleared and refilled in place, so a list obtained earlier through
                    // getmTimeRangeList shows the new ranges.
                    mTimeRangeList.clear();
                    mTimeRangeList.addAll(result);
                    // Groups are rebuilt from the new ranges before 2073 is posted, so a handler
                    // reacting to it reads matching ranges and groups.
                    mTimeRangeGroupList = getTimeRangeGroups(mTimeRangeList);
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

    /**
     * Asks the cloud camera for the current mute value and caches it in muteValue. With no cloud
     * camera it returns 1 and leaves the cached value unchanged.
     */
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

    /**
     * True only after a successful recording start and until either stop callback.
     */
    @Override
    public boolean isRecording() {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        return isRecording;
    }

    /**
     * True from a motion request until its callback arrives.
     */
    @Override
    public boolean isRequestMotionDetect() {
        boolean isRequestMotionDetect = this.isRequestMotionDetect;
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        return isRequestMotionDetect;
    }

    /**
     * Tears down in a fixed order: the base class first, then playState goes back to NONE, the
     * cloud camera is de-initialised, the URL business object is destroyed, the caches are cleared
     * and the disposable set is disposed.
     */
    @Override
    public void onDestroy() {
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        super.onDestroy();
        playState = CloudVideoPlayStatus.PlayStatus.NONE;
        if (mCloudCamera != null) {
            // Runs before clearCache resets isInitCamera, so after this a new initCloudCamera call
            // creates the cloud device again.
            mCloudCamera.deinitCloudCamera();
        }
        if (mHBusiness != null) {
            mHBusiness.onDestroy();
        }
        clearCache();
        // A disposed CompositeDisposable cannot be reused, so this model is not meant to run again
        // after onDestroy.
        mCompositeDisposable.dispose();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
    }

    /**
     * Marks the model as in the background and stops receiving camera callbacks. While isFont is
     * false, playCloudDataWithStartTime and getMotionDetectByRange return without doing anything.
     */
    @Override
    public void onPause() {
        this.isFont = false;
        if (mCloudCamera != null) {
            // Matches the registration in onResume; frame and session callbacks stop arriving
            // until onResume registers this object again.
            mCloudCamera.removeOnP2PCameraListener();
        }
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
    }


    /**
     * Passes the frame to the base class and then records its timestamp, so
     * getCurrentPlayTimestamp follows the playback position frame by frame.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object extra) {
        super.onReceiveFrameYUVData(sessionId, yBuffer, uBuffer, vBuffer, width, height, frameRate, isKeyFrame, timestamp, progress, duration, extra);
        setCurrentPlayTimestamp(timestamp);
    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer buffer, int size) {
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
    }

    /**
     * Marks the model as in the foreground and registers this object for camera callbacks; both
     * are needed before playback, motion queries and frame callbacks work.
     */
    @Override
    public void onResume() {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        this.isFont = true;
        if (mCloudCamera != null) {
            mCloudCamera.registorOnP2PCameraListener(this);
        }
    }

    /**
     * After the base class handles the change, any running local recording and any running
     * download are stopped, whatever sessionStatus holds. Both flags are cleared later in the stop
     * callbacks, not here.
     */
    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        super.onSessionStatusChanged(camera, sessionId, sessionStatus);
        if (isRecording) {
            stopCloudRecordLocalMP4();
        }
        if (isDownloading) {
            stopCloudDataDownload();
        }
    }

    /**
     * Pauses playback on a new thread. On success it stores isClick for isClickPause, sets
     * PLAY_PAUSE and posts 2077 with 0 and the SDK data. A failure only sets PLAY_ERROR and posts
     * nothing. With no cloud camera it returns before any state changes.
     */
    @Override
    public void pausePlayCloudVideo(boolean isClick) {
        Tracer.mark(0);
        if (mCloudCamera == null) return;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // PREVIEW_PLAY marks the pause request as pending until one of its callbacks sets
                // the final state.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;

                mCloudCamera.pausePlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                    }

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        // Stored only when the pause succeeds, so isClickPause describes the last
                        // pause that actually took effect.
                        mIsClick = isClick;
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_PAUSE;

                        mHandler.sendMessage(MessageUtil.getMessage(2077, 0, data));
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                        Tracer.mark(0);
                        Tracer.trace();
                    }
                });
                // Completes right after the request is sent, without waiting for its callback; the
                // result arrives through the callback alone.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();


    }


    /**
     * Starts cloud playback at startTime (seconds) and always plays to the end of that day in the
     * device's time zone. Only while isFont is set; a missing waiting piece gives PLAY_ERROR and
     * 2076 with 1. The first callback set reports the start as 2076 and PLAYING or PLAY_ERROR; the
     * second reports the end of playback as 2079, always with PLAY_END.
     */
    @Override
    public void playCloudDataWithStartTime(final int startTime, final int endTime, final boolean isEvent) {
        if (isFont) {
            // The waiting piece must exist even when explicit times are given, so calling this
            // before getTimeLineInfo has found a piece always fails with 2076 and 1.
            if (mWaitingTimePiece == null) {
                playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                mHandler.sendMessage(MessageUtil.getMessage(2076, 1));
                return;
            }
            // -1 for both times starts from the waiting time piece
            final int tempStartTime = (startTime == -1 && endTime == -1) ? mWaitingTimePiece.getStartTime() : startTime;
            // endTime is not used here; the end comes from tempStartTime. For a start at 10:00:00
            // in the device zone, getTodayEnd returns the next midnight in milliseconds, which is
            // divided down to seconds and reduced by 1 to give 23:59:59 of the same day.
            final int tempEndTime = (int) (getTodayEnd(tempStartTime * 1000L, CameraTimeUtil.getTimeZone(getDevId())) / 1000) - 1;
            // This check follows the waiting-piece check, so with no cloud camera the call returns
            // without any message or state change.
            if (mCloudCamera == null) return;
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    // Set on the worker thread just before the request, so between the call and
                    // this line playState still holds its previous value.
                    playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                    // Only both times being -1 selects the waiting piece; a single -1 is passed
                    // through as a real start time.
                    mCloudCamera.playCloudDataWithStartTime(tempStartTime, tempEndTime, isEvent, new OperationCallBack() {
                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                            mHandler.sendMessage(MessageUtil.getMessage(2076, 1));
                        }

                        @Override
                        public void onSuccess(int sessionId, int requestId, String data, Object bean) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            // PLAYING is set before 2076 with 0 is posted, so the handler that
                            // receives it already reads the new state.
                            playState = CloudVideoPlayStatus.PlayStatus.PLAYING;
                            mHandler.sendMessage(MessageUtil.getMessage(2076, 0));
                        }
                    }, new OperationCallBack() {
                        // This second callback reports the end of playback. Both of its branches
                        // set PLAY_END and differ only in posting 2079 with 1 or with 0.
                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                            mHandler.sendMessage(MessageUtil.getMessage(2079, 1));
                        }

                        @Override
                        public void onSuccess(int sessionId, int requestId, String data, Object bean) {
                            playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                            mHandler.sendMessage(MessageUtil.getMessage(2079, 0));
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                            Tracer.trace();
                            Tracer.mark(0);
                            Tracer.mark(0);
                            Tracer.trace();
                        }
                    });
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.trace();
                    Tracer.mark(0);
                    Tracer.trace();
                }
            }).subscribeOn(Schedulers.newThread()).subscribe();
        }
    }

    /**
     * Resumes paused playback on a new thread. On success it sets PLAYING and posts 2078 with 0; a
     * failure only sets PLAY_ERROR. With no cloud camera it returns without a message or state
     * change.
     */
    @Override
    public void resumePlayCloudVideo() {
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        if (mCloudCamera == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                // PREVIEW_PLAY marks the resume request as pending until one of its callbacks sets
                // the final state.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                mCloudCamera.resumePlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        // The state is set before the 2078 message; deleteSelectCloudData removes
                        // 2078 messages that are still waiting in the handler queue.
                        playState = CloudVideoPlayStatus.PlayStatus.PLAYING;
                        mHandler.sendMessage(MessageUtil.getMessage(2078, 0));
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_ERROR;
                    }
                });
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe();
    }

    /**
     * Stores the chosen day and marks every day in the cached list SELECT or UN_SELECT by
     * comparing upload days. If no entry matches, all end as UN_SELECT. The argument and its
     * upload day must not be null, because the comparison is called on them.
     */
    @Override
    public void setCurrentCloudBean(CloudDayBean currentDayBean) {
        mCurrentDayBean = currentDayBean;
        // Days with an equal upload day are all marked SELECT, so duplicates in the list would
        // show more than one selected day.
        for (int i = 0; i < getCloudStorageDays().size(); i++) {
            if (currentDayBean.getUploadDay().equals(getCloudStorageDays().get(i).getUploadDay())) {
                getCloudStorageDays().get(i).setStatus(CloudDayBean.STATUS.SELECT);
            } else {
                getCloudStorageDays().get(i).setStatus(CloudDayBean.STATUS.UN_SELECT);
            }
        }
    }

    /**
     * Called by the YUV frame callback with each frame's timestamp and by clearCache with 0.
     */
    @Override
    public void setCurrentPlayTimestamp(long timestamp) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        mCurrentPlayTimestamp = timestamp;
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
    }

    /**
     * Sends the mute value to the cloud camera. On success the cached muteValue becomes the value
     * parsed from the reply and 2024 is posted with 0 and the requested value; on failure 2024
     * with 1 is posted and the cache stays. With no cloud camera nothing happens.
     */
    @Override
    public void setMuteValue(int mute) {
        if (mCloudCamera == null) {
            return;
        }
        mCloudCamera.setCloudMute(mute, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                // The cache takes the value the camera reports, which may differ from the
                // requested mute carried in the message.
                muteValue = Integer.parseInt(data);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0, mute));
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1));
            }
        });
    }

    /**
     * Forces mute 1 with no callback and leaves muteValue alone, so setResumeMute can restore the
     * value in use before the pause.
     */
    @Override
    public void setPauseMute() {
        if (mCloudCamera != null) {
            mCloudCamera.setCloudMute(1, null);
        }
    }

    /**
     * Asks the cloud camera to change the playback speed. lastMultiple changes only on success,
     * before 2211 with 0 is posted; a failure posts 2211 with 1 and keeps the previous multiple.
     * With no cloud camera there is no message.
     */
    @Override
    public void setPlayCloudDataSpeed(int multiple) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        if (mCloudCamera == null) {
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            return;
        }
        mCloudCamera.setPlayCloudDataSpeed(multiple, new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object data1) {
                L.e("CameraCloudModel", " setPlayCloudDataSpeed  onSuccess");
                // Stored before the message, so a handler that reacts to 2211 already reads the
                // new multiple through getLastMultiple.
                lastMultiple = multiple;
                mHandler.sendMessage(MessageUtil.getMessage(2211, 0));
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object data) {
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                L.e("CameraCloudModel", " setPlayCloudDataSpeed  onFailure= " + errCode);
                mHandler.sendMessage(MessageUtil.getMessage(2211, 1));
            }
        });
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /**
     * Sends the cached muteValue back to the camera with no callback, undoing setPauseMute. The
     * cache is not refreshed from the camera here.
     */
    @Override
    public void setResumeMute() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        if (mCloudCamera != null) {
            mCloudCamera.setCloudMute(muteValue, null);
        }
    }

    /**
     * Overrides the piece chosen by getTimeLineInfo; null here makes the next
     * playCloudDataWithStartTime call fail with 2076 and 1.
     */
    @Override
    public void setWaitingTimePiece(TimePieceBean mWaitingTimePiece) {
        this.mWaitingTimePiece = mWaitingTimePiece;
    }

    /**
     * Saves a snapshot of the playing video under the device's snapshot path. Success posts 2017
     * with 0 and the SDK user data; with no cloud camera nothing happens.
     */
    @Override
    public void snapshot() {
        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            return;
        }
        mCloudCamera.snapshot(IPCCameraUtils.recordSnapshotPath(getDevId()), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String userData) {
                mHandler.sendMessage(MessageUtil.getMessage(2017, 0, userData));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // errCode is not passed on.
                mHandler.sendMessage(MessageUtil.getMessage(2017, 1));
            }
        });
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Downloads startTime plus duration of cloud video into the device's record folder. Three
     * callback sets follow the job: the start (2200, isDownloading true on success), progress
     * updates (2201 with the value) and the finish (2202 with the file path or the error code,
     * clearing isDownloading).
     */
    @Override
    public void startCloudDataDownload(long startTime, long duration) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        if (mCloudCamera == null) {
            return;
        }
        // The file name is "download_" followed by the current milliseconds, so two downloads
        // started in the same millisecond would get the same name.
        mCloudCamera.startCloudDataDownload(startTime, duration,
                IPCCameraUtils.recordPathSupportQ(getDevId()),
                "download_" + System.currentTimeMillis(), new OperationCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String s, Object o) {
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        L.e("CameraCloudModel", " startCloudDataDownload onSuccess");
                        // Set only once the start is confirmed, so a session change between the
                        // call and this callback does not trigger stopCloudDataDownload.
                        isDownloading = true;
                        mHandler.sendMessage(MessageUtil.getMessage(2200, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object o) {
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        L.e("CameraCloudModel", " startCloudDataDownload onFailure= " + errCode);
                        isDownloading = false;
                        mHandler.sendMessage(MessageUtil.getMessage(2200, 1, errCode));
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                    }
                }, new ProgressCallBack() {
                    // Posted for every progress report, so the handler receives one 2201 message
                    // per update.
                    @Override
                    public void onProgress(int sessionId, int requestId, int progress, Object userData) {
                        L.e("CameraCloudModel", " startCloudDataDownload onProgress= " + progress);
                        mHandler.sendMessage(MessageUtil.getMessage(2201, 0, progress));
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                    }
                }, new OperationCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String path, Object userData) {
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        L.e("CameraCloudModel", " startCloudDataDownload Finished onSuccess");
                        // Cleared on both finish paths, so a session change after the file is done
                        // does not try to stop a download that has ended.
                        isDownloading = false;
                        mHandler.sendMessage(MessageUtil.getMessage(2202, 0, path));
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                        Tracer.step();
                        Tracer.mark(0);
                        Tracer.step();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object userData) {
                        L.e("CameraCloudModel", " startCloudDataDownload Finished onFailure= " + errCode);
                        isDownloading = false;
                        mHandler.sendMessage(MessageUtil.getMessage(2202, 1, errCode));
                    }
                });
    }

    /**
     * Records the playing cloud video to a local MP4 in the device's record folder, named by the
     * current milliseconds. Success sets isRecording and posts an empty 2019; failure clears it
     * and posts an empty 2018. With no cloud camera nothing happens.
     */
    @Override
    public void startCloudRecordLocalMP4() {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();

        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            return;
        }

        mCloudCamera.startRecordLocalMp4(IPCCameraUtils.recordPath(getDevId()),
                String.valueOf(System.currentTimeMillis()), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // From here on, session changes and frame format changes stop this recording
                // through stopCloudRecordLocalMP4.
                isRecording = true;
                mHandler.sendEmptyMessage(2019);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                isRecording = false;
                mHandler.sendEmptyMessage(2018);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
            }
        });
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
    }

    /**
     * Stops the running download. Both callbacks clear isDownloading and post 2203, with 0 on
     * success or 1 on failure. With no cloud camera it returns and the flag stays as it was.
     */
    @Override
    public void stopCloudDataDownload() {
        if (mCloudCamera == null) {
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.mark(0);
            Tracer.step();
            Tracer.step();
            return;
        }
        mCloudCamera.stopCloudDataDownload(new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String s, Object o) {
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onSuccess");
                isDownloading = false;
                mHandler.sendMessage(MessageUtil.getMessage(2203, 0));
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object o) {
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onFailure= " + errCode);
                isDownloading = false;
                mHandler.sendMessage(MessageUtil.getMessage(2203, 1));
            }
        });
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
    }

    /**
     * Stops the local MP4 recording. Both callbacks clear isRecording, then post 2020: with 0 and
     * the SDK data on success, or with 1 on failure. With no cloud camera nothing changes.
     */
    @Override
    public void stopCloudRecordLocalMP4() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        if (mCloudCamera == null) return;
        mCloudCamera.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isRecording = false;
                mHandler.sendMessage(MessageUtil.getMessage(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // Cleared on failure as well, so a failed stop is never retried by the session or
                // format-change paths.
                isRecording = false;
                mHandler.sendMessage(MessageUtil.getMessage(2020, 1));
            }
        });
    }

    /**
     * Stops playback on a new thread. Either callback sets PLAY_END and posts 2079, with 0 on
     * success or 1 on failure; with no cloud camera nothing happens.
     */
    @Override
    public void stopPlayCloudVideo() {
        if (mCloudCamera == null) {
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            return;
        }
        // The emitter never emits and completes once the stop is requested; the Observable only
        // moves the stop call off the caller's thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                // PREVIEW_PLAY marks the stop request as pending until one of its callbacks sets
                // PLAY_END.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                mCloudCamera.stopPlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        // 2079 is the same message the end-of-playback callback of
                        // playCloudDataWithStartTime posts, so the handler sees a stop and a
                        // natural end the same way.
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                        mHandler.sendMessage(MessageUtil.getMessage(2079, 0));
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                        mHandler.sendMessage(MessageUtil.getMessage(2079, 1));
                    }
                });
                e.onComplete();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
    }


    /**
     * Same stop sequence as stopPlayCloudVideo, but it posts no handler message; only playState
     * moves from PREVIEW_PLAY to PLAY_END on both callbacks.
     */
    @Override
    public void stopPlayCloudVideoWithoutCall() {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        if (mCloudCamera == null) {
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Still set here, so until a callback arrives the panel sees the same pending
                // state as for a normal stop.
                playState = CloudVideoPlayStatus.PlayStatus.PREVIEW_PLAY;
                mCloudCamera.stopPlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                        Tracer.mark(0);
                        Tracer.tick();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = CloudVideoPlayStatus.PlayStatus.PLAY_END;
                    }
                });
                e.onComplete();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
    }

    /**
     * Flips the cached mute value and sends it: 1 becomes 0 and any other value becomes 1. For
     * example, a cached 0 sends 1. The flip uses muteValue as cached, not the value the camera
     * reports now.
     */
    @Override
    public void switchMuteValue() {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        int value = 0;
        if (muteValue != 1) {
            value = 1;
        }
        setMuteValue(value);
    }

    /**
     * Returns the start of the next day after timeStamp in the given zone, in milliseconds. For
     * 10:30:15 on a day in that zone, the calendar is set back to 00:00:00 of that day and then
     * moved one day forward.
     */
    public static long getTodayEnd(long timeStamp,TimeZone timeZone)
    {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // Calendar.getInstance with a zone makes the day boundary follow that zone rather than the
        // phone's default.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(new Date(timeStamp));
        // MILLISECOND is left as in the input, so only a whole-second timestamp gives an exact
        // midnight; the playback caller always passes whole seconds times 1000.
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        // Adding one DATE after zeroing the time lets the Calendar handle month and year ends; the
        // last day of a month rolls to the first of the next.
        calendar.add(Calendar.DATE,1);
        long timeInMillis = calendar.getTimeInMillis();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return timeInMillis;
    }


    /**
     * After the base class handles the frame, a null frame info returns early. The first frame
     * posts 2111, and a change of width, height or codec id is stored for the next comparison.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, TuyaVideoFrameInfo videoFrameInfo, Object camera) {
        super.onReceiveFrameYUVData(sessionId, y, u, v, videoFrameInfo, camera);
        if (videoFrameInfo == null) {
            return;
        }
        // Posted before the format check, so the handler receives 2111 for a first frame even when
        // that frame also stops a recording.
        if (videoFrameInfo.isFirstFrame()) {
            mHandler.sendMessage(MessageUtil.getMessage(2111));
        }
        // a change of size or codec ends a running local recording
        if (this.curWidth != videoFrameInfo.nWidth || this.curHeight != videoFrameInfo.nHeight || this.codecId != videoFrameInfo.codecId) {
            this.curWidth = videoFrameInfo.nWidth;
            this.curHeight = videoFrameInfo.nHeight;
            this.codecId = videoFrameInfo.codecId;
            // The new format is stored before the stop, so later frames of the same format do not
            // repeat 2029 and the stop request.
            if (this.isRecording) {
                mHandler.sendMessage(MessageUtil.getMessage(2029, 0));
                stopCloudRecordLocalMP4();
            }
        }
    }

    @Override
    public void onReceiveAudioBufferData(int sessionId, int audioBuffer, int length, long timeStamp,long l,long l1) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

    /** Makes the cloud camera ready for the camera, once. */
    @Override
    public void initCloudCamera() {
        // Skipped when there is no cloud camera or after a successful create. A failure leaves the
        // flag false so a later call tries again; a second call made before the first callback
        // arrives sends another create request.
        if (mCloudCamera == null || isInitCamera) {
            return;
        }
        mCloudCamera.createCloudDevice(getDevId(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isInitCamera = true;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isInitCamera = false;
            }
        });
    }

    /**
     * Loads the pieces of start..end: 2074 with the first piece (null when there is none), which waits to be
     * played; with a piece, 2075 asks for it to be played.
     */
    @Override
    public void getTimeLineInfo(long start, long end) {
        if (mCloudCamera == null) {
            return;
        }
        // The span is passed to the SDK unchanged; the answer replaces the stored pieces and the
        // waiting piece together.
        mCloudCamera.getTimeLineInfo(getDevId(), start, end, new ITuyaResultCallback<List<TimePieceBean>>() {
            @Override
            public void onSuccess(List<TimePieceBean> result) {
                mTimePieceList.clear();
                mTimePieceList.addAll(result);
                // Replaced on every success, so an empty span clears a waiting piece set earlier,
                // and the next playback that needs it fails with 2076 and 1.
                mWaitingTimePiece = result.isEmpty() ? null : result.get(0);
                mHandler.sendMessage(MessageUtil.getMessage(2074, 0, mWaitingTimePiece));
                if (mWaitingTimePiece != null) {
                    mHandler.sendMessage(MessageUtil.getMessage(2075, 0));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mHandler.sendMessage(MessageUtil.getMessage(2074, 1));
            }
        });
    }

    /**
     * Returns the live list that getTimeLineInfo clears and refills.
     */
    @Override
    public List<TimePieceBean> getmTimePieceList() {
        return mTimePieceList;
    }

    /**
     * Returns the live list that a non-empty motion answer clears and refills.
     */
    @Override
    public List<TimeRangeBean> getmTimeRangeList() {
        return mTimeRangeList;
    }

    /**
     * Returns the group list built by the last successful motion query; each success replaces the
     * field with a new list.
     */
    @Override
    public List<CloudTimeRangeGroupBean> getTimeRangeGroupList() {
        return mTimeRangeGroupList;
    }

    /**
     * First piece from the last timeline load, or the piece set through setWaitingTimePiece, or
     * null.
     */
    @Override
    public TimePieceBean getWaitingTimePiece() {
        return mWaitingTimePiece;
    }

    /** Whether the last pause was the user's. */
    @Override
    public boolean isClickPause() {
        return mIsClick;
    }

    /**
     * True from a confirmed download start until it finishes, fails, is stopped or fails to start.
     */
    @Override
    public boolean isDownloading() {
        return isDownloading;
    }
}
