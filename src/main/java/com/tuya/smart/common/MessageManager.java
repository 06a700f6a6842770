/*
 * Implements ITuyaMessage by building ApiParams for message endpoints and sending them through one
 * shared FeedbackBusiness2. Each method wraps the caller's callback in a ResultListener that casts
 * the parsed response to the expected type, or forwards the error code and message. The
 * tuya.m.msg.list version picks the variant: 2.0 returns a plain list, 3.0 is paged with an
 * optional time range, 4.0 filters by message type, and 5.0 or 5.1 filter by source id and type.
 * Every request here requires a session, and cancelAll cancels whatever is still pending on the
 * shared business.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaMessage;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

public class MessageManager implements ITuyaMessage {

    /**
     * Shared by every request below; cancelAll works by cancelling through this one object.
     */
    public FeedbackBusiness2 business = new FeedbackBusiness2();

    /**
     * This class never assigns this field.
     */
    public static volatile MessageManager instance;

    /**
     * 获取消息列表，不带页数和分页
     */
    @Override
    public void getMessageList(final ITuyaDataCallback<List<MessageBean>> callback) {
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // The response arrives as a raw ArrayList and is handed on unchecked as the
                // List<MessageBean> the callback expects.
                ArrayList result = (ArrayList) o;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.list", "2.0");
        params.setSessionRequire(true);
        // asyncArrayList parses the reply as a list of MessageBean rather than as a single object.
        business.asyncArrayList(params, MessageBean.class, listener);
    }

    @Override
    public void getMessageList(int offset, int limit, ITuyaDataCallback<MessageListBean> callback) {
        MessageListResultListener listener = new MessageListResultListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.msg.list", "3.0");
        params.setSessionRequire(true);
        // offset and limit are sent as given, with no range check on the client side.
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        business.asyncRequest(params, MessageListBean.class, listener);
    }

    @Override
    public void getMessageList(int offset, int limit, long gmtStart, long gmtEnd, ITuyaDataCallback<MessageListBean> callback) {
        MessageListResultListener listener = new MessageListResultListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.msg.list", "3.0");
        params.setSessionRequire(true);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        // The time range is only sent when both bounds are set
        if (gmtStart > 0L && gmtEnd > 0L) {
            params.putPostData("startTime", gmtStart);
            params.putPostData("endTime", gmtEnd);
        }
        // With gmtStart 1000 and gmtEnd 0 the condition fails, and this request is identical to
        // the two-argument paged call.
        business.asyncRequest(params, MessageListBean.class, listener);
    }

    @Override
    public void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, ITuyaDataCallback<MessageListBean> callback) {
        // A null type throws NullPointerException here, before any request is built.
        int msgType = type.getValue();
        MessageSrcListResultListener listener = new MessageSrcListResultListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.msg.list", "5.0");
        params.setSessionRequire(true);
        params.putPostData("msgSrcId", msgSrcId);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        params.putPostData("msgType", msgType);
        business.asyncRequest(params, MessageListBean.class, listener);
    }

    @Override
    public void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, boolean isNewDeviceSupport, final ITuyaDataCallback<MessageListBean> callback) {
        // True sends version 5.1 with an inline listener, false sends version 5.0 exactly as the
        // five-argument overload does; both carry the same four fields.
        if (isNewDeviceSupport) {
            int msgType = type.getValue();
            Business.ResultListener listener = new Business.ResultListener() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                    if (callback != null) {
                        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                    MessageListBean result = (MessageListBean) o;
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            };
            TuyaApiParams params = new ApiParams("tuya.m.msg.list", "5.1");
            params.setSessionRequire(true);
            params.putPostData("msgSrcId", msgSrcId);
            params.putPostData("offset", offset);
            params.putPostData("limit", limit);
            params.putPostData("msgType", msgType);
            business.asyncRequest(params, MessageListBean.class, listener);
        } else {
            int msgType = type.getValue();
            MessageSrcListResultListener listener = new MessageSrcListResultListener(this, callback);
            // Same request as the five-argument overload, so both paths with the same inputs
            // differ only in the version string.
            TuyaApiParams params = new ApiParams("tuya.m.msg.list", "5.0");
            params.setSessionRequire(true);
            params.putPostData("msgSrcId", msgSrcId);
            params.putPostData("offset", offset);
            params.putPostData("limit", limit);
            params.putPostData("msgType", msgType);
            business.asyncRequest(params, MessageListBean.class, listener);
        }
    }

    @Override
    public void getMessageListByMsgType(int offset, int limit, MessageType type, final ITuyaDataCallback<MessageListBean> callback) {
        // Version 4.0 filters only by message type; no source id is sent.
        int msgType = type.getValue();
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                MessageListBean result = (MessageListBean) o;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.list", "4.0");
        params.setSessionRequire(true);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        params.putPostData("msgType", msgType);
        business.asyncRequest(params, MessageListBean.class, listener);
    }

    @Override
    public void getMessageMaxTime(final ITuyaDataCallback<Integer> callback) {
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // The maximum time comes back parsed as an Integer; a non-integer reply would fail
                // this cast.
                Integer result = (Integer) o;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.maxtime", "1.0");
        params.setSessionRequire(true);
        business.asyncRequest(params, Integer.class, listener);
    }

    @Override
    public void requestMessageNew(final ITuyaDataCallback<MessageHasNew> callback) {
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                MessageHasNew result = (MessageHasNew) o;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.new", "1.0");
        params.setSessionRequire(true);
        // The reply is parsed into a MessageHasNew bean and passed on as-is.
        business.asyncRequest(params, MessageHasNew.class, listener);
    }

    @Override
    public void deleteMessages(List<String> msgIds, final IBooleanCallback callback) {
        // Ids are joined with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c".
        // An empty list gives an empty string, which is still sent, and a null list throws
        // NullPointerException.
        StringBuilder idsBuilder = new StringBuilder();
        int size = msgIds.size();
        for (int i = 0; i < size; i++) {
            idsBuilder.append(msgIds.get(i));
            if (i != size - 1) {
                idsBuilder.append(",");
            }
        }
        String ids = idsBuilder.toString();
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                // Unlike the other listeners here, callback is used without a null check, so a
                // null callback throws NullPointerException when the reply arrives.
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                callback.onSuccess();
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.remove", "1.0");
        params.setSessionRequire(true);
        params.putPostData("ids", ids);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void deleteMessageWithType(int msgType, List<String> msgIds, List<String> srcIds, final IBooleanCallback callback) {
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder srcIdsBuilder = new StringBuilder();
        // A null list simply leaves its builder empty, so either list may be omitted.
        if (msgIds != null) {
            int size = msgIds.size();
            for (int i = 0; i < size; i++) {
                idsBuilder.append(msgIds.get(i));
                if (i != size - 1) {
                    idsBuilder.append(",");
                }
            }
        }
        if (srcIds != null) {
            int size = srcIds.size();
            for (int i = 0; i < size; i++) {
                srcIdsBuilder.append(srcIds.get(i));
                if (i != size - 1) {
                    srcIdsBuilder.append(",");
                }
            }
        }
        // toString never returns null, so an empty string is the only way to mean no ids.
        String ids = idsBuilder.toString();
        String msgSrcIds = srcIdsBuilder.toString();
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        TuyaApiParams params = new ApiParams("tuya.m.msg.remove", "2.0");
        params.setSessionRequire(true);
        params.putPostData("msgType", msgType);
        // Each id field is sent only when at least one id was joined. With both lists null or
        // empty, only msgType is sent, for example msgType 1 with nothing else.
        if (ids != null && !ids.isEmpty()) {
            params.putPostData("ids", ids);
        }
        if (msgSrcIds != null && !msgSrcIds.isEmpty()) {
            params.putPostData("msgSrcIds", msgSrcIds);
        }
        // asyncRequestBoolean takes no result class, so the listener's result object is ignored
        // and only success or failure is reported.
        business.asyncRequestBoolean(params, listener);
    }

    @Override
    public void cancelAll() {
        // Cancels only the requests pending on this manager's business, not those of other
        // instances.
        if (business != null) {
            business.cancelAll();
        }
    }
}
