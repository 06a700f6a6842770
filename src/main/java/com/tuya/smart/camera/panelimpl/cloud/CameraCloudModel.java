package com.tuya.smart.camera.panelimpl.cloud;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudTimeRangeGroupBean;
import com.tuya.smart.ipc.panel.api.cloud.bean.CloudVideoPlayStatus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Cloud model bound to one device id. Every new instance calls getCloudStorageState() once, from
 * its constructor.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private static final int LIMIT = -1;
    private static final String TAG = "CameraCloudModel";

    private List<TimePieceBean> mTimePieceList = new ArrayList<>();
    private List<TimeRangeBean> mTimeRangeList = new ArrayList<>();
    private List<CloudTimeRangeGroupBean> mTimeRangeGroupList = new LinkedList<>();
    private List<Integer> mPrefixs = new ArrayList<>();
    private int offset = 0;

    private String mIpcUrl;

    private boolean isDownloading;

    private int curHeight;
    private int curWidth;
    private int codecId;
    private int muteValue = 1;

    private CloudVideoPlayStatus.PlayStatus playState = CloudVideoPlayStatus.PlayStatus.NONE;

    private long mCurrentPlayTimestamp;

    private boolean isInitCamera;

    private boolean isRecording;

    private boolean isRequestMotionDetect;

    private CloudDayBean mCurrentDayBean;
    private CloudBusiness mHBusiness;
    private boolean mIsClick;
    private TimePieceBean mWaitingTimePiece;
    private List<CloudDayBean> mDayBeanList = new ArrayList<>();
    private String mEncryptKey = "";
    private int lastMultiple = 1;
    /**
     * One container per model instance, created with the object rather than on first use.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    public CameraCloudModel(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
        // This runs after super(...) and after this class's field initializers. So the lists, play
        // state and disposable container above already exist when it is called.
        getCloudStorageState();
    }

}
