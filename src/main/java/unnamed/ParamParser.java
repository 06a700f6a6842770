package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/** A call's JSON parameters as the plugin method's parameter bean; null if they don't parse. */
public class ParamParser {

    public static Object parse(String params, Class type) {
        try {
            return JSON.parseObject(params, type);
        } catch (JSONException e) {
            return null;
        }
    }
}
