/*
 * Push spec for "callingcloudvideo" messages that turns a PushCenterBean into a CommonMeta whose
 * intent opens the community visual-talk route. parser takes the device id and target address from
 * the extras, then lets query parameters in the message link override them and supply sn and
 * projectId. Messages older than 30 seconds, or missing a device id or target address, yield null.
 * Objects that are not a PushCenterBean, or for which the base parser returns null, are passed to
 * super.parser.
 */
package com.tuya.smart.community.visual;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import unnamed.AppContextProvider;

/**
 * @desc: 可视对讲注册推送
 */
public class VisualTalkRegister extends AbstractPushSpec {

    /**
     * Looked up on the first parser call and then kept.
     */
    private PushCenterService pushCenterService;

    public VisualTalkRegister() {
    }

    @Override
    public CommonMeta parser(Object object, IPushSpec iPushSpec) {
        if (pushCenterService == null) {
            pushCenterService = (PushCenterService) AppContextProvider.getInstance().getService(PushCenterService.class.getName());
        }
        CommonMeta commonMeta = null;
        if (object instanceof PushCenterBean) {
            PushCenterBean pushCenterBean = (PushCenterBean) object;
            String msgId = pushCenterBean.getMsgId();
            // Extras values are cast to String; either may be null here and be replaced from the
            // link.
            String deviceId = (String) pushCenterBean.getExtra().get("devId");
            String targetAddress = (String) pushCenterBean.getExtra().get("targetAddress");
            L.d("VisualTalkRegister", "msgId:" + msgId + " deviceId:" + deviceId + " targetAddress:" + targetAddress);
            // An expired message returns null at once, with no fallback to super.parser.
            if (isMessageExpired(pushCenterBean.getTimestamp())) {
                L.e("VisualTalkRegister", "msg time out");
                return null;
            }
            String link = pushCenterBean.getLink();
            String sn = "";
            String projectId = "";
            // A link parameter wins only when present. For example, extras devId "A" with a link
            // carrying deviceId=B gives "B". sn and projectId stay "" without the link.
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                if (uri.getQueryParameter("deviceId") != null) {
                    deviceId = uri.getQueryParameter("deviceId");
                }
                if (uri.getQueryParameter("targetAddress") != null) {
                    targetAddress = uri.getQueryParameter("targetAddress");
                }
                if (uri.getQueryParameter("projectId") != null) {
                    projectId = uri.getQueryParameter("projectId");
                }
                if (uri.getQueryParameter("sn") != null) {
                    sn = uri.getQueryParameter("sn");
                }
            }
            // Both values are required after merging extras and link; either empty gives null.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(targetAddress)) {
                return null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("devId", deviceId);
            bundle.putString("sn", sn);
            bundle.putString("targetAddress", targetAddress);
            bundle.putString("msgId", msgId);
            bundle.putString("project_id",projectId);

            // The base parser builds the meta; only its intent is replaced.
            commonMeta = super.parser(object, iPushSpec);
            if (commonMeta != null) {
                // Router intent limited to this app's package and carrying the route URL and the
                // parameter bundle.
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", "tuyaSmart://" + "community_visual_talk");
                intent.putExtra("params", bundle);
                intent.setPackage(AppContextProvider.getApplication().getPackageName());
                commonMeta.setIntent(intent);
            }
        }
        // Also reached after the base parser returned null above, so super.parser is called a
        // second time in that case.
        if (commonMeta == null) {
            return super.parser(object, iPushSpec);
        } else {
            return commonMeta;
        }

    }


    /**
     * Treats the timestamp as epoch milliseconds. An empty value counts as expired. For example, a
     * message 30000 ms old is still valid, while one 30001 ms old has expired.
     */
    private boolean isMessageExpired(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            long messageTime = Long.parseLong(timeStamp);
            long currentTime = System.currentTimeMillis();
            //消息有效期30s,
            if (currentTime - messageTime <= 30 * 1000) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public String setMessageType() {
        // This string is the message type that ties this spec to its push messages.
        return "callingcloudvideo";
    }
}
