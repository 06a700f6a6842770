/*
 * The user's messages, answered through callbacks. Offset and limit page a list, gmtStart and
 * gmtEnd bound it in time, and a type or source id narrows it.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.List;

/**
 * The user's messages: the lists (all, by page, by time, by kind, by source), the newest time, whether there are
 * new ones, and deleting them.
 */
public interface ITuyaMessage {
    /**
     * The whole list as plain beans, not the paged MessageListBean the other overloads give.
     */
    void getMessageList(ITuyaDataCallback<List<MessageBean>> callback);

    void getMessageList(int offset, int limit, ITuyaDataCallback<MessageListBean> callback);

    void getMessageList(int offset, int limit, long gmtStart, long gmtEnd, ITuyaDataCallback<MessageListBean> callback);

    void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, ITuyaDataCallback<MessageListBean> callback);

    /**
     * The same query as above, with the isNewDeviceSupport flag passed on.
     */
    void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, boolean isNewDeviceSupport, ITuyaDataCallback<MessageListBean> callback);

    void getMessageListByMsgType(int offset, int limit, MessageType type, ITuyaDataCallback<MessageListBean> callback);

    void getMessageMaxTime(ITuyaDataCallback<Integer> callback);

    void requestMessageNew(ITuyaDataCallback<MessageHasNew> callback);

    /**
     * Answered through a boolean callback, unlike the list calls.
     */
    void deleteMessages(List<String> msgIds, IBooleanCallback callback);

    /**
     * Deletes within one message type, by the message ids and source ids given.
     */
    void deleteMessageWithType(int msgType, List<String> msgIds, List<String> srcIds, IBooleanCallback callback);

    void cancelAll();
}
