package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Method;

/**
 * A call's JSON parameters as the plugin method's first parameter (its bean); JSON as it is for a
 * method without parameters; null if they don't parse.
 */
public class ParamParser {

    public static Object parse(String params, Method method) {
        try {
            Class<?>[] types = method.getParameterTypes();
            return types.length > 0 ? JSON.parseObject(params, types[0]) : JSON.parse(params);
        } catch (JSONException e) {
            return null;
        }
    }
}
