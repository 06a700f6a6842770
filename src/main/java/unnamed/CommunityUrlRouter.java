/*
 * Keeps a singleton registry of page keys that a user's house state may block: guest, pending and
 * moved-out. Each state has its own map from page key to an optional interceptor callback. The
 * three interceptor classes ask whether a URL is listed for their state, then fetch the callback
 * for that page. A separate list holds interceptors added from outside. Within this code every map
 * value is null, so callers always fall back to their own in-place handling.
 */
package unnamed;

import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityUrlRouter {

    /**
     * 访客
     */
    private Map<String, ICommunityUrlInterceptorCallback> guestCallbacks = new HashMap<>();

    /**
     * 未入住
     */
    private Map<String, ICommunityUrlInterceptorCallback> pendingCallbacks = new HashMap<>();

    /**
     * 迁出
     */
    private Map<String, ICommunityUrlInterceptorCallback> movedOutCallbacks = new HashMap<>();

    /**
     * 外部拦截器
     */
    private List<ICommunityUrlInterceptorCallback> interceptors = new ArrayList<>();

    /**
     * 可能打开 社区服务 内的页面
     */
    private final String[] communityServiceKeys = {
            "community_service_pay",
            "community_service_work_order",
            "community_service_message",
            "community_service_comm_mobile",
            "community_service_feedback",
            "community_service_survey",
            "community_service_my_car",
            "community_interaction_main",
            "community_service_visitors",
            "community_service_door_control",
            "community_smart_experience_main",
            "community_house_security_main",
            "community_service_camera",
            "community_service_public_monitor",
            "community_service_elevator_control",
            "community_service_environment_info",
            "community_urgent_help",
    };

    /**
     * Private so instances come only from SingletonHolder. All three maps share the 17 service
     * keys, then each state adds its own extras: pending ends with 22 keys, guest with 21 and
     * moved-out with 19.
     */
    private CommunityUrlRouter() {
        //初始化
        Map<String, ICommunityUrlInterceptorCallback> tmp = new HashMap<>();
        for (String key : communityServiceKeys) {
            tmp.put(key, null);
        }
        // putAll copies entries, so later puts on one map do not affect the others.
        guestCallbacks.putAll(tmp);
        pendingCallbacks.putAll(tmp);
        movedOutCallbacks.putAll(tmp);

        // Pending adds five pages. personal_info is added only here, so a guest or moved-out user
        // is not stopped from reaching it.
        pendingCallbacks.put("family_location_setting", null);
        pendingCallbacks.put("personal_info", null);

        pendingCallbacks.put("ty_sq_car_info_module_binding_car_list", null);
        pendingCallbacks.put("ty_community_face_pic", null);

        pendingCallbacks.put("smarting_add_device_scene", null);

        // Guest adds the pending extras except personal_info.
        guestCallbacks.put("family_location_setting", null);
        guestCallbacks.put("ty_sq_car_info_module_binding_car_list", null);
        guestCallbacks.put("ty_community_face_pic", null);
        guestCallbacks.put("smarting_add_device_scene", null);

        // Moved-out adds only the car binding list and the add-device scene page.
        movedOutCallbacks.put("ty_sq_car_info_module_binding_car_list", null);
        movedOutCallbacks.put("smarting_add_device_scene", null);

    }

    /**
     * The holder class is initialised only when getInstance first reads INSTANCE, which gives lazy
     * creation through the JVM's class initialisation.
     */
    static class SingletonHolder {
        public static CommunityUrlRouter INSTANCE = new CommunityUrlRouter();
    }

    public static CommunityUrlRouter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 公开api
     * 判断页面是不是 pending 页面
     */
    public boolean isPendingUrl(String url) {
        // containsKey is used instead of get because every stored value is null; a listed page
        // still counts.
        return pendingCallbacks.containsKey(url);
    }

    /**
     * 公开api
     * 判断页面是不是 访客 页面
     */
    public boolean isGuestUrl(String url) {
        return guestCallbacks.containsKey(url);
    }

    /**
     * 公开api
     * 判断页面是不是 迁出 页面
     */
    public boolean isMovedOutUrl(String url) {
        return movedOutCallbacks.containsKey(url);
    }

    /** Whether a house state stops the page: a page of the pending, guest or moved-out list. */
    public boolean shouldIntercept(String url) {
        return isPendingUrl(url) || isGuestUrl(url) || isMovedOutUrl(url);
    }

    /** The pending state's own interception of the page, null when the page is stopped in place. */
    public ICommunityUrlInterceptorCallback getPendingCallback(String url) {
        // get returns null both for an unlisted page and for a listed page with no callback. Call
        // isPendingUrl first to tell them apart.
        return pendingCallbacks.get(url);
    }

    /**
     * 获取 guest 的拦截方案
     */
    public ICommunityUrlInterceptorCallback getGuestCallback(String url) {
        return guestCallbacks.get(url);
    }

    /**
     * 获取 moveout 的拦截方案
     */
    public ICommunityUrlInterceptorCallback getMovedOutCallback(String url) {
        return movedOutCallbacks.get(url);
    }

    /**
     * Null is ignored. Duplicates are not checked, so adding the same interceptor twice stores it
     * twice.
     */
    public void addInterceptor(ICommunityUrlInterceptorCallback interceptor) {
        if (interceptor == null) {
            return;
        }
        interceptors.add(interceptor);
    }

    /**
     * ArrayList.remove drops only the first matching entry.
     */
    public void removeInterceptor(ICommunityUrlInterceptorCallback interceptor) {
        if (interceptor == null) {
            return;
        }
        interceptors.remove(interceptor);
    }

    /**
     * 获取外部拦截器列表
     */
    public List<ICommunityUrlInterceptorCallback> getInterceptors() {
        // Returns the live internal list, so changes made through it alter the router's state.
        return interceptors;
    }
}
