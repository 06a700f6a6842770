package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Turns a list of ids into the one post value the security APIs take: its JSON array text. A null
 * list stays null, which the APIs read as "leave the list as it is".
 */
public class IdListConverter {

    public static String toUserIdsParam(List<String> userIds) {
        return userIds == null ? null : JSON.toJSONString(userIds);
    }

    public static String toDeviceIdsParam(List<String> deviceIds) {
        return deviceIds == null ? null : JSON.toJSONString(deviceIds);
    }
}
