/*
 * Wraps door opening, call rejection, talk-record saving and conversation-status queries behind
 * IVisualTalkModel. Each method creates one shared VisualTalkBusiness on first use and passes its
 * arguments and listener straight through. onDestroy tears that object down only if some call
 * created it, and unlike PropertyTalkModel it leaves the handler alone.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.community.visual.model.IVisualTalkModel;

public class VisualTalkModel extends BaseModel implements IVisualTalkModel {
    /**
     * Null until the first request and reused after that, so onDestroy must null-check it.
     */
    private VisualTalkBusiness talkModel;

    public VisualTalkModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
    }

    @Override
    public void onDestroy() {
        if (null != talkModel) {
            talkModel.onDestroy();
        }
    }

    @Override
    public void openDoor(String projectId, String talkId, String deviceId, Business.ResultListener<Object> listener) {
        if (null == talkModel) {
            talkModel = new VisualTalkBusiness();
        }
        talkModel.openDoor(projectId, talkId, deviceId, listener);
    }

    @Override
    public void rejectCall(String projectId, String spaceTreeId, String deviceId, String talkId, Business.ResultListener<String> listener) {
        if (null == talkModel) {
            talkModel = new VisualTalkBusiness();
        }
        // The argument order differs from this method's own: spaceTreeId and deviceId go before
        // projectId, so keep this reordering whenever either signature changes.
        talkModel.rejectCall(spaceTreeId, deviceId, projectId, talkId, listener);
    }

    @Override
    public void saveTalkRecord(TalkRecordSaveBody talkRecordSaveBody, Business.ResultListener<String> listener) {
        if (null == talkModel) {
            talkModel = new VisualTalkBusiness();
        }
        talkModel.saveTalkRecord(talkRecordSaveBody, listener);
    }

    @Override
    public void getConversationStatus(String projectId, String spaceTreeId, String deviceId, String talkId, Business.ResultListener<VisualTalkStatus> listener) {
        if (null == talkModel) {
            talkModel = new VisualTalkBusiness();
        }
        talkModel.getConversationStatus(projectId, spaceTreeId, deviceId, talkId, listener);
    }

}
