/*
 * Marks an ErrorResponseData as failed with a given error code, turns it into JSON with fastjson
 * and hands it to a CompletionHandler. sendErrorResponse is a shortcut that always passes true for
 * supportGoBack.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.jsbridge.data.ErrorResponseData;
import com.tuya.smart.jsbridge.dsbridge.CompletionHandler;

public class JsErrorResponder {

    /**
     * 回传错误信息.
     *
     * @param error         ErrorResponseData
     * @param errorCode     错误码
     * @param completionCmd 回调
     */
    public static void sendErrorResponse(ErrorResponseData error, int errorCode, CompletionHandler<Object>
            completionCmd) {
        dispatchResponse(error, errorCode, completionCmd, true);
    }


    /**
     * 派发错误事件，并且传递错误信息
     *
     * @param error         ErrorResponseData
     * @param errorCode     错误码
     * @param completionCmd 回调
     * @param supportGoBack 为true时调用b，否则调用a
     */
    public static void dispatchResponse(ErrorResponseData error, int errorCode, CompletionHandler<Object>
            completionCmd, boolean supportGoBack) {
        // The object passed in is changed in place, so the caller's instance still has success
        // false and the new code afterwards. A null error fails here, and a null handler fails at
        // the call below.
        error.setSuccess(false);
        error.setErrorCode(errorCode);
        if (supportGoBack) {
            completionCmd.b(JSON.toJSON(error));
        } else {
            completionCmd.a(JSON.toJSON(error));
        }
    }
}
