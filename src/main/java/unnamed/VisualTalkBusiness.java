/*
 * Wraps the estate cloud-talk server calls used around a visual intercom call. Each method fills
 * an ApiParams with an API name and version, adds its arguments as post data, marks the request as
 * needing a session and sends it asynchronously. The result or error arrives only through the
 * supplied ResultListener, typed to the class the response is decoded into.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

import java.util.ArrayList;

public class VisualTalkBusiness extends Business {

    /**
     * 通话时开锁
     */
    public void openDoor(String deviceId, String projectId, String roomId, ResultListener<Object> resultListener) {
        // The response is decoded as a plain Object, so no typed fields come back to the listener.
        ApiParams params = new ApiParams("tuya.industry.estate.app.open.door","1.0");
        params.putPostData("deviceId", deviceId);
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.setSessionRequire(true);
        asyncRequest(params, Object.class, resultListener);
    }

    /**
     * 获取会话列表
     */
    public void getCallList(String projectId, String roomId, ResultListener<ArrayList<VisualTalkDeviceBean>> resultListener){
        // Uses version 2.0 of its API, unlike the other calls at 1.0. asyncArrayList decodes the
        // response as a list of VisualTalkDeviceBean rather than one object.
        ApiParams params = new ApiParams("tuya.industry.estate.app.call.list","2.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.setSessionRequire(true);
        asyncArrayList(params, VisualTalkDeviceBean.class, resultListener);
    }

    /**
     * 拒绝来电
     */
    public void rejectCall(String projectId, String roomId, String deviceId, String sn, ResultListener<String> resultListener){
        // Both the device id and its sn are sent, and the answer is decoded as a String.
        ApiParams params = new ApiParams("tuya.industry.estate.app.cloudtalk.reject","1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.putPostData("deviceId", deviceId);
        params.putPostData("sn", sn);
        params.setSessionRequire(true);
        asyncRequest(params, String.class, resultListener);
    }

    /**
     * 保存该条视频聊天会话记录
     */
    public void saveTalkRecord(TalkRecordSaveBody talkRecordSaveBody, ResultListener<String> resultListener){
        // Copies six fields out of the body into separate post values instead of sending the body
        // object whole.
        ApiParams params = new ApiParams("tuya.industry.estate.app.cloudtalk.save","1.0");
        params.putPostData("projectId", talkRecordSaveBody.getProjectId());
        params.putPostData("roomId", talkRecordSaveBody.getRoomId());
        params.putPostData("deviceId", talkRecordSaveBody.getDeviceId());
        params.putPostData("callTime", talkRecordSaveBody.getCallTime());
        params.putPostData("talkTime", talkRecordSaveBody.getTalkTime());
        params.putPostData("direction", talkRecordSaveBody.getDirection());
        params.setSessionRequire(true);
        asyncRequest(params, String.class, resultListener);
    }

    /**
     * Sends only device, project and room ids, with no sn, and decodes the reply as Object.
     */
    public void callVideoNumber(String deviceId,String projectId,String roomId, ResultListener<Object> resultListener)
    {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.callVideoNumber","1.0");
        apiParams.putPostData("deviceId",deviceId);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,Object.class,resultListener);
    }

    /**
     * 查询通话状态
     */
    public void getConversationStatus(String deviceId,String projectId,String roomId, String sn,ResultListener<VisualTalkStatus> resultListener){
        // Takes the same ids as rejectCall, sn included, and decodes the reply into a
        // VisualTalkStatus.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.conversationStatus","1.0");
        apiParams.putPostData("deviceId",deviceId);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("sn",sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,VisualTalkStatus.class,resultListener);
    }


}
