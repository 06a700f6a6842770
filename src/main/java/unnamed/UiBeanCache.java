/*
 * Keeps module UI configuration as JSON objects keyed by module id and converts them into
 * UIBaseBean instances on demand, memoizing each converted bean. init must run first, because
 * getBean returns null until it has. replaceJsonCache swaps in new JSON and discards the converted
 * beans.
 */
package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.bean.UIBaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: ui bean 缓存
 */
public class UiBeanCache {
    private static Map<String,JSONObject> jsonCache;
    private static Map<String,Object> beanCache;
    private static boolean initialized ;
    private static Application appContext;
    static {
        jsonCache =new HashMap<>(4);
        beanCache =new HashMap<>(4);
        initialized =false;
    }

    /**
     * 直接重置jsonCache
     * @param map 新的json缓存
     */
    public static void replaceJsonCache(Map<String,JSONObject> map) {
        // A null or empty map is ignored, so both caches stay as they were.
        if(map==null||map.size()==0) return;

        // The existing beans were built from the old JSON, so they are dropped to make getBean
        // convert again from the new data.
        beanCache.clear();
        jsonCache  =new HashMap<>(map);
    }

    public static <T extends UIBaseBean> T getBean(String moduleId, Class<? extends UIBaseBean> clazz) {
        if(!initialized||jsonCache.isEmpty()||!jsonCache.containsKey(moduleId)) return null;

        if(beanCache.size()>0&&beanCache.containsKey(moduleId)) {
            try {
                return (T) beanCache.get(moduleId);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        Object cacheBean= JSON.toJavaObject(jsonCache.get(moduleId), clazz);

        if(cacheBean!=null){
            beanCache.put(moduleId, cacheBean);
            UIBaseBean uiBean = (UIBaseBean) cacheBean;
            return (T)uiBean;
        }else
            return null;
    }

    public static <T extends UIBaseBean> T getDisabledBean(String moduleId,Class<? extends UIBaseBean> clazz){
        // Looks up the variant stored under the id with a -disable suffix, so module door reads
        // key door-disable.
        return(T)getBean(moduleId+"-disable",clazz);
    }

    public static void init(Application application) {
        if(initialized) return;
        initialized = true;
        UiBeanCache.appContext = application;
    }
}
