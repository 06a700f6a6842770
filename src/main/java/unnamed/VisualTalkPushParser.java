/*
 * Turns a push payload into a notification meta that opens the visual talk call screen, or returns
 * null when no notification should be shown. For a PushCenterBean, it binds the payload, reads the
 * community, sn, device and room values, and packs them into a Bundle. Outside the exiting and
 * MQTT cases it may navigate directly from the stack-top activity; otherwise it attaches a router
 * intent carrying that Bundle to the superclass meta.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

/**
 * description:
 *   推送接口
 */

public class VisualTalkPushParser extends CommunityPushSpec {

    @Override
    public CommonMeta parser(Object o, IPushSpec iPushSpec) {
        // While the app runs in the foreground, no notification is produced.
        if (isForegroundRunning()) {
            return null;
        }
        // 1.获取消息实体
        CommonMeta commonMeta = null;
        if (o instanceof PushCenterBean) {
            PushCenterBean pushCenterBean = (PushCenterBean) o;
            // 2.绑定消息中的值
            bindPushData(pushCenterBean, iPushSpec);

            String communityId = getUriParam("communityId");
            String compoundId = getUriParam("sn");
            String deviceId = getUriParam("deviceId");
            String protocolDeviceId = getUriParam("roomId");

            Bundle bundle = new Bundle();
            bundle.putString("device_id", deviceId);
            bundle.putString("sn", compoundId);
            // The community ID goes under two keys, so readers of either key get the same value.
            bundle.putString(BundleKeys.roomIdKey(), protocolDeviceId);
            bundle.putString("msg_id", msgId);
            bundle.putString(BundleKeys.communityIdKey(), communityId);
            bundle.putString(BundleKeys.communityIdAliasKey(), communityId);

            // 3.通用消息中心传递的数据
            commonMeta = super.parser(o, iPushSpec);

            // Direct navigation is tried only when the app is not exiting and the push did not
            // arrive over MQTT.
            if (!(isExiting() || fromMqtt)) {
                // A current activity on the stack suppresses both navigation and the notification.
                if (ActivityStack.getCurrentActivity() != null) {
                    return null;
                }
                // 有栈顶 Activity 时，直接前台跳转可视对讲
                Activity activity = getStackTopActivity();
                if (activity != null && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(protocolDeviceId)) {
                    RouteRequest request = new RouteRequest(activity, "VISUAL_TALK_BY_PUSH");
                    request.setParams(bundle);
                    Router.navigate(request);
                    return null;
                }
            }
            // Without both the device ID and the room ID, the call screen cannot be opened, so no
            // notification is shown.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(protocolDeviceId)) {
                return null;
            }
            if (commonMeta != null) {
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", "tuyaSmart://VISUAL_TALK_BY_PUSH");
                intent.putExtra("params", bundle);
                intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
                commonMeta.setIntent(intent);
            }
        }
        // Non-PushCenterBean payloads, or a null first meta, fall back to the superclass result.
        if (commonMeta == null) {
            commonMeta = super.parser(o, iPushSpec);
        }
        return commonMeta;
    }

    @Override
    public String setMessageType() {
        return "callingcloudvideo";
    }
}
