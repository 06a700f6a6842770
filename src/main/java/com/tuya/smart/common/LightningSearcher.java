/*
 * Runs a polling loop on the presenter's handler: startSearch posts POLL, the model's token query
 * answers on that same handler with a result code, and each answer of 9, or of 8 without token
 * expiry, posts the next POLL two seconds later. Two id sets carry state from poll to poll, so
 * each device is found, and reported online, at most once per searcher.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Watches the cloud for the devices activated with a pairing token: asks every two seconds
 * (DeviceConfigModel's codes: 9 the devices, 18 those refused, 8 an error) and tells the listener
 * of the new ones, of each that comes online once, and of the refused ones; an expired token ends
 * the watch.
 */
public class LightningSearcher extends BasePresenter implements ICheckDevAcitveStatusByToken {
    /**
     * The handler code that starts a poll; it must differ from the model's result codes 8, 9 and
     * 18, which arrive on the same handler.
     */
    private static final int POLL = 23;
    private static final int POLL_GAP = 2 * 1000;
    public final String token;
    public final ICheckDevActiveStatusByTokenListener listener;
    public final DeviceConfigModel model;
    public HttpRequestParams trackData = new HttpRequestParams(new HashMap<String, Object>(), new HashMap<String, Object>(), new HashMap<String, Object>());
    /**
     * Ids already passed to onFind; Set.add returns false for a repeat, which keeps a device out
     * of later onFind calls.
     */
    public final Set<String> foundIds = new HashSet<>();
    public final Set<String> onlineIds = new HashSet<>();
    /**
     * Starts true, so handleMessage ignores every message until startSearch is called.
     */
    public boolean stopped = true;

    public LightningSearcher(Context context, String token, ICheckDevActiveStatusByTokenListener listener) {
        super(context);
        this.token = token;
        this.listener = listener;
        this.model = new DeviceConfigModel(context, mHandler);
    }

    @Override
    public void startSearch() {
        stopped = false;
        mHandler.sendEmptyMessage(POLL);
    }

    @Override
    public void stopSearch() {
        stopped = true;
        // Removing the queued POLL ends the loop; results already queued are dropped by the
        // stopped check in handleMessage.
        mHandler.removeMessages(POLL);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (stopped) {
            return false;
        }
        switch (msg.what) {
            case POLL:
                model.addDevicesByToken(token);
                break;
            case 9: {
                // The next poll is queued before this answer is handled, so the loop goes on even
                // if the answer has no new devices.
                mHandler.sendEmptyMessageDelayed(POLL, POLL_GAP);
                List<GwDevResp> list = (List<GwDevResp>) ((Result) msg.obj).getObj();
                List<GwDevResp> found = new ArrayList<>();
                for (GwDevResp devResp : list) {
                    if (foundIds.add(devResp.getId())) {
                        found.add(devResp);
                    }
                }
                if (!found.isEmpty()) {
                    listener.onFind(found);
                }
                // Example: if the first answer holds A online and B offline, onFind gets both and
                // onDevOnline gets A; if the next holds both online, there is no onFind and
                // onDevOnline gets only B.
                for (GwDevResp devResp : list) {
                    if (devResp.getIsOnline() && onlineIds.add(devResp.getId())) {
                        listener.onDevOnline(devResp);
                    }
                }
                break;
            }
            // A refused-devices answer reports the list but queues no next poll.
            case 18:
                listener.onFindErrorList((List<ConfigErrorRespBean>) ((Result) msg.obj).getObj());
                break;
            case 8:
                // The error code "EXPIRE" ends polling; any other error retries after two seconds.
                if (!TextUtils.equals(((Result) msg.obj).getErrorCode(), "EXPIRE")) {
                    mHandler.sendEmptyMessageDelayed(POLL, POLL_GAP);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Stopping first clears the pending poll and sets the flag before the model is destroyed.
        stopSearch();
        model.onDestroy();
        super.onDestroy();
    }
}
