/*
 * Holds the data of one bound push message and answers the app and home state questions that push
 * handling needs. A subclass calls bindPushData first, which copies the message id, link, parsed
 * link Uri, MQTT flag, bean and spec into protected fields. getUriParam reads query values from
 * that Uri, and launchIntent later hands the same bean and spec to parser and starts the Intent it
 * yields from the application context. The activity checks read two separate activity stacks,
 * while isCurrentProject, isCurrentHouse and isHomeBeanNull look up the current home's house bean
 * through the family service on every call, and registerCommunityPush binds this instance to the
 * community push service.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.base.api.push.AbsCommunityPushService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

public abstract class CommunityPushSpec extends AbstractPushSpec {
    /**
     * In this class these message fields are written only by bindPushData, and they keep their
     * defaults (null or false) until the first bind with a non-null bean.
     */
    protected String msgId;
    protected String link;
    /**
     * Parsed form of link, kept in step with it: bindPushData sets it to null whenever link is
     * null or empty, so getUriParam can treat null as meaning there is no usable link.
     */
    protected Uri linkUri;
    protected boolean fromMqtt;
    /**
     * launchIntent needs both pushBean and pushSpec to be set, and does nothing while either one
     * is still null.
     */
    protected PushCenterBean pushBean;
    protected IPushSpec pushSpec;
    /**
     * Looked up lazily and then cached; if the lookup returns null the field stays null, and the
     * next registerCommunityPush call tries again.
     */
    private AbsCommunityPushService communityPushService;

    /**
     * Each call invokes onBind with this instance again, even when an earlier call already bound
     * it; when no service is registered the method returns without an error.
     */
    public void registerCommunityPush() {
        if (communityPushService == null)
            communityPushService = (AbsCommunityPushService) com.tuya.smart.api.MicroContext.findService(AbsCommunityPushService.class.getName());
        if (communityPushService != null) {
            communityPushService.onBind(this);
        }
    }

    /**
     * True when the ActivityStackUtil list is null or holds no activities, false otherwise.
     * getActivityList is called twice, and the null test has to stay first so that isEmpty never
     * runs on null. This checks a different stack from isForegroundRunning, which asks
     * ActivityStack instead.
     */
    protected boolean isExiting() {
        boolean isExit;
        if (com.tuya.community.base.utils.ActivityStackUtil.getActivityList() == null || com.tuya.community.base.utils.ActivityStackUtil.getActivityList().isEmpty()) {
            isExit = true;
        } else {
            isExit = false;
        }
        String message = "[checkExit] is exit = " + isExit;
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        return isExit;

    }

    /**
     * True only when ActivityStack has a current activity; only non-null is tested, and the
     * activity's lifecycle state is not inspected here.
     */
    protected boolean isForegroundRunning() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Activity activity = ActivityStack.getCurrentActivity();
        boolean isForegroundRunning = activity != null;
        String message = "[checkForegroundRunning] checkForegroundRunning = " + isForegroundRunning;
        return isForegroundRunning;
    }

    /**
     * Returns the top of the ActivityStackUtil stack exactly as given, which may be null, so
     * callers have to check before dereferencing it.
     */
    protected Activity getStackTopActivity() {
        Activity activity = com.tuya.community.base.utils.ActivityStackUtil.getTopActivity();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        return activity;
    }

    /**
     * Never returns null: an empty string stands both for no bound link and for a key missing from
     * the query, so a key present with an empty value looks the same as an absent one. For a link
     * whose query is room=5, getUriParam("room") gives "5" and getUriParam("block") gives "".
     * Uri.getQueryParameter throws UnsupportedOperationException on an opaque Uri such as one with
     * the mailto scheme, so the bound link has to be hierarchical.
     */
    protected String getUriParam(String key) {
        if (linkUri != null && linkUri.getQueryParameter(key) != null) {
            return linkUri.getQueryParameter(key);
        } else {
            return "";
        }
    }


    /**
     * Returns null unless an activity with the class name com.community.app.MainActivity is in
     * ActivityStack, so no source is offered when that screen is gone. When it is present, the
     * result is the current activity from ActivityStack, or failing that the top of the
     * ActivityStackUtil stack; the main activity serves only as the presence test and is not
     * itself returned.
     */
    protected Activity getRouteSourceActivity() {
        Activity targetActivity = ActivityStack.findActivity("com.community.app.MainActivity");
        if (targetActivity == null) {
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            return null;
        }
        // Prefers the resumed activity, and falls back to getStackTopActivity only when
        // ActivityStack reports none.
        Activity resumeActivity = ActivityStack.getCurrentActivity();
        if (resumeActivity == null) {
            resumeActivity = getStackTopActivity();
            String stackTopMessage = "[getRouteSourceActivity] stackTopActivity is " + resumeActivity.getLocalClassName();
        }
        String message = "[getRouteSourceActivity] activity=" + resumeActivity.getLocalClassName();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        return resumeActivity;
    }

    /**
     * Does nothing until bindPushData has stored a bean and a spec, and also nothing when parser
     * yields no meta or a meta without an intent. Each call parses again and calls startActivity
     * again.
     */
    public void launchIntent() {
        if (pushBean != null && pushSpec != null) {
            CommonMeta commonMeta = parser(pushBean, pushSpec);
            if (commonMeta != null && commonMeta.getIntent() != null) {
                String message = "[invoke] commonMeta intent = " + commonMeta.getIntent();
                Intent intent = commonMeta.getIntent();
                // The start goes through the Application context rather than an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that, throwing
                // AndroidRuntimeException without it. setFlags replaces every flag that parser may
                // have set on the intent rather than adding this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                com.tuya.smart.api.MicroContext.getApplication().startActivity(intent);
            }
        }
    }

    /**
     * True only when blockId equals, case-sensitively, the community id of the house bean for the
     * current home. A null or empty blockId, a missing family service or a missing house bean each
     * give false, and a null community id never matches because blockId is non-empty by that
     * point.
     */
    public boolean isCurrentProject(String blockId) {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        if (TextUtils.isEmpty(blockId)) {
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark();
            return false;
        }
        // Looked up on every call rather than cached, unlike communityPushService, so a service
        // that is registered later is still found.
        AbsFamilyService communityHomeService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findService(AbsFamilyService.class.getName());
        if (communityHomeService != null) {
            long homeId = communityHomeService.getCurrentHomeId();
            // The house bean for the current home id may be null, and that case falls through to
            // the false result below.
            TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(homeId).getHouseBean();
            if (houseBean != null) {
                String communityId = houseBean.getCommunityId();
                if (blockId.equals(communityId)) {
                    String message = "[isCurrentProject] communityId=" + blockId + " return " + true;
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    return true;
                }
            }
        }
        String message = "[isCurrentProject] blockId=" + blockId + " return " + false;
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        return false;
    }

    /**
     * Returns true both when the current home has no house bean and when the family service cannot
     * be found, so callers cannot tell the two cases apart. False is returned only when a house
     * bean exists.
     */
    public boolean isHomeBeanNull() {
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        // Same lookup chain as isCurrentProject and isCurrentHouse: family service, then current
        // home id, then the house bean for that id.
        AbsFamilyService communityHomeService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findService(AbsFamilyService.class.getName());
        if (communityHomeService != null) {
            long homeId = communityHomeService.getCurrentHomeId();
            TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(homeId).getHouseBean();
            String message = "[isCurrentHomeBeanIsNull] return " + (houseBean == null);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark(0);
            return houseBean == null;
        }
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        return true;
    }

    /**
     * Same lookup as isCurrentProject, but compares currentRoomId with the house bean's room id. A
     * null or empty id returns false before any lookup, and a missing service or house bean also
     * gives false.
     */
    public boolean isCurrentHouse(String currentRoomId) {
        if (TextUtils.isEmpty(currentRoomId)) {
            return false;
        }
        AbsFamilyService communityHomeService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findService(AbsFamilyService.class.getName());
        if (communityHomeService != null) {
            long homeId = communityHomeService.getCurrentHomeId();
            TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(homeId).getHouseBean();
            if (houseBean != null) {
                String roomId = houseBean.getRoomId();
                if (currentRoomId.equals(roomId)) {
                    String message = "[isCurrentHouse] roomId=" + currentRoomId + " return " + true;
                    return true;
                }
            }
        }
        String message = "[isCurrentHouse] roomId=" + currentRoomId + " return " + false;
        return false;
    }

    /**
     * A null bean returns before any field changes, so earlier push data stays bound and spec is
     * ignored. spec itself may be null and is stored as given. An empty link overwrites link and
     * clears linkUri.
     */
    protected void bindPushData(PushCenterBean bean, IPushSpec spec) {
        if (bean == null) return;
        this.pushBean = bean;
        this.pushSpec = spec;
        this.msgId = bean.getMsgId();
        this.link = bean.getLink();
        this.fromMqtt = bean.isFromMQTT();
        // TextUtils.isEmpty treats null like "", so a message without a link also clears linkUri,
        // and getUriParam cannot read the query of a previous message.
        if (!TextUtils.isEmpty(this.link)) {
            this.linkUri = Uri.parse(link);
        } else {
            this.linkUri = null;
        }
    }

    /**
     * Builds a router action carrying the url extra and a params bundle whose category is "2", and
     * sets it as commonMeta's intent. With a null commonMeta the intent is built and then dropped,
     * and nothing is started here in either case.
     */
    public void applyMessageCenterIntent(CommonMeta commonMeta) {
        Intent intent = new Intent("com.tuya.smart.action.router");
        intent.putExtra("url", "tuyaSmart://messageCenter");
        Bundle param = new Bundle();
        param.putString("category", "2");
        intent.putExtra("params", param);
        // setPackage limits resolution of this implicit router action to components in the app's
        // own package, so another app that declares the same action is not chosen.
        intent.setPackage(com.tuya.smart.api.MicroContext.getApplication().getPackageName());
        if (commonMeta != null) {
            commonMeta.setIntent(intent);
        }
    }
}
