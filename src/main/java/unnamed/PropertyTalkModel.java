/*
 * Wraps the talk-request and free-check network calls behind IPropertyTalkModel, creating one
 * CentralDeviceBusiness on first use and reusing it for every later call. onDestroy clears the
 * handler and tears down that business object only if a request ever created it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.model.IPropertyTalkModel;

public class PropertyTalkModel extends BaseModel implements IPropertyTalkModel {
    /**
     * Stays null until the first request, which is why both request methods create it on demand
     * and onDestroy null-checks it.
     */
    private CentralDeviceBusiness talkModel;

    public PropertyTalkModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including ones
        // posted by other code that shares it.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (null != talkModel) {
            talkModel.onDestroy();
        }
    }

    @Override
    public void sendTalkRequest(String projectId, String devId, String talkId, String spaceTreeId, int type, Business.ResultListener<Object> listener) {
        if (null == talkModel) {
            talkModel = new CentralDeviceBusiness();
        }
        talkModel.sendDevice(projectId, devId, talkId, spaceTreeId, type, listener);
    }

    @Override
    public void checkFree(String projectId, String devId, Business.ResultListener<Object> listener) {
        if (null == talkModel) {
            talkModel = new CentralDeviceBusiness();
        }
        talkModel.hasFreeDevice(projectId, devId, listener);
    }



}
