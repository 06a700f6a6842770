/*
 * The longer sendError reports first and then answers, so the report is made even when there is no
 * callback to answer.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.ModuleCallReporter;
import com.tuya.android.universal.base.UniResultHelper;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

import java.util.HashMap;
import java.util.Map;

/** Answers a plugin call's error callback with the error, and reports the failure. */
public class ChannelErrors {

    public static void sendError(UniContext api, String module, String method, String params,
                                 ITYUniChannelCallback error, TYUniPluginError pluginError) {
        // The report carries one statistic, errorMsg, taken from the plugin error's message.
        Map statistics = new HashMap();
        statistics.put("errorMsg", pluginError.getMessage());
        ModuleCallReporter.reportError(api, module, method, params, statistics);
        sendError(api, error, pluginError);
    }

    public static void sendError(UniContext api, ITYUniChannelCallback error, TYUniPluginError pluginError) {
        if (error != null) {
            // The failure result built from the plugin error, with no data, is serialized to a
            // JSON string by fastjson before the callback gets it; a null callback gets nothing.
            error.onResult(JSON.toJSONString(UniResultHelper.fail(pluginError, null)));
        }
    }
}
