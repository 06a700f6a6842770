/*
 * Turns a web-container request for media or album access into Android runtime permission
 * handling. Each public entry first checks for a component context and, if it is missing, reports
 * a container-invalid error through the completion handler. Otherwise it posts a task to that
 * context. The task builds a MediaPickerHandler, wraps it in a PermissionCallbackAdapter
 * registered for both permission and activity results, and then either asks for the missing
 * permissions or starts the picker at once.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.jsbridge.data.ErrorResponseData;
import com.tuya.smart.jsbridge.dsbridge.CompletionHandler;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;

import java.util.List;

public class PermissionRequester {

    /**
     * Chooses the permission set by SDK level: on 33 and above, images alone, or images and video
     * when isVideoIncluded is set; below 33, the single READ_EXTERNAL_STORAGE is used and
     * isVideoIncluded has no effect.
     */
    private static String[] getPermissions(boolean isVideoIncluded) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            if (isVideoIncluded) {
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                };
            } else {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }

        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        return permissions;
    }

    /**
     * Requests the media read permissions and opens the media picker once they are granted.
     *
     * @param isVideoIncluded      whether video access is requested as well
     * @param videoMaxSize         max video size
     * @param enableImageCompresse enable image compression
     * @param isOriginalResult     whether error results are wrapped in JSON.stringify
     * @param componentContext     componentContext
     * @param requestCode          requestCode
     * @param completionHandler    completionHandler
     */
    public static void requestMediaPermission(
            final boolean isVideoIncluded,
            final String videoMaxSize,
            final boolean enableImageCompresse,
            final boolean isOriginalResult,
            final ComponentContext componentContext,
            final int requestCode,
            final CompletionHandler<Object> completionHandler) {
        // Without a context there is nothing to post to or request through, so the error goes
        // straight back through the handler and the method returns.
        if (componentContext == null) {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            // With isOriginalResult set, a serialized payload J is sent as the text
            // JSON.stringify(J); otherwise J itself is sent.
            if (isOriginalResult) {
                String json = JSON.toJSONString(errorResponseData);
                String callStr = String.format("JSON.stringify(%s)", json);
                completionHandler.b(callStr);
            } else {
                completionHandler.b(JSON.toJSONString(errorResponseData));
            }
            return;
        }
        // Everything past the null check runs inside the posted Runnable, so this call returns
        // before any permission request or picker start.
        componentContext.post(new Runnable() {
            @Override
            public void run() {
                // picker type 3 or 4, depending on the compression flag
                MediaPickerHandler mediaPickerHandler = new MediaPickerHandler(componentContext, isVideoIncluded,
                        enableImageCompresse ? 3 : 4, videoMaxSize, enableImageCompresse,
                        isOriginalResult, requestCode, false, completionHandler);

                PermissionCallbackAdapter callbackAdapter =
                        new PermissionCallbackAdapter(mediaPickerHandler, componentContext);
                // The adapter is registered before any request is made, so it is in place before a
                // permission result or an activity result can arrive.
                componentContext.addPermissionListener(callbackAdapter);
                componentContext.addResultListener(callbackAdapter);

                String[] permissions = getPermissions(isVideoIncluded);
                // Asks only on API 23 and above, with a permission requester present and at least
                // one permission not held; every other case, including devices before 23, starts
                // the picker directly.
                if (Build.VERSION.SDK_INT >= 23
                        && componentContext.getPermissionRequester() != null
                        && !com.tuya.tyutils.typermission.PermissionsChecker.hasPermissions(componentContext.getActivity(), permissions)) {
                    // Request code 2 is used for the permission step; the caller's requestCode
                    // goes to the picker handler instead.
                    requestPermissions(componentContext, 2, callbackAdapter, permissions);
                } else {
                    mediaPickerHandler.start();
                }
            }
        });

    }

    /**
     * Get album permission
     */
    public static void requestAlbumPermission(
            final ComponentContext componentContext,
            final boolean enableImageCompresse,
            final boolean isOriginalResult,
            final int requestCode,
            final CompletionHandler<Object> completionHandler) {
        if (componentContext == null) {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            if (isOriginalResult) {
                String json = JSON.toJSONString(errorResponseData);
                String callStr = String.format("JSON.stringify(%s)", json);
                completionHandler.b(callStr);
            } else {
                completionHandler.b(JSON.toJSONString(errorResponseData));
            }
            return;
        }
        componentContext.post(new Runnable() {
            @Override
            public void run() {
                // Album mode turns video off, leaves the max video size empty, and passes true for
                // the flag after requestCode, where the media path passes false.
                MediaPickerHandler mediaPickerHandler =
                        new MediaPickerHandler(componentContext, false, 5, "",
                                enableImageCompresse,
                                isOriginalResult, requestCode, true,
                                completionHandler);
                PermissionCallbackAdapter callbackAdapter =
                        new PermissionCallbackAdapter(mediaPickerHandler, componentContext);
                componentContext.addPermissionListener(callbackAdapter);
                componentContext.addResultListener(callbackAdapter);

                // False means the image permission alone on 33 and above, or READ_EXTERNAL_STORAGE
                // below it.
                String[] permissions = getPermissions(false);

                if (Build.VERSION.SDK_INT >= 23
                        && componentContext.getPermissionRequester() != null
                        && !com.tuya.tyutils.typermission.PermissionsChecker.hasPermissions(componentContext.getActivity(), permissions)) {
                    requestPermissions(componentContext, 2, callbackAdapter, permissions);
                } else {
                    mediaPickerHandler.start();
                }
            }
        });

    }

    /**
     * Without an activity no dialog can be shown, so the context's permission requester takes the
     * request with the adapter as callback; with an activity, a PermissionDialog is built and
     * shown.
     */
    private static void requestPermissions(final ComponentContext componentContext, final int requestCode, final PermissionCallbackAdapter callbackAdapter, String... permissions) {
        Activity activity = componentContext.getActivity();
        if (activity == null) {
            componentContext.getPermissionRequester().requestPermissions(permissions, 2, callbackAdapter);
        } else {
            new com.tuya.smart.typermission.ui.PermissionDialog.PermissionDialogBuilder(activity).setPermissions(permissions).setListener(new PermissionUIListener() {
                @Override
                public void onGranted(List<String> unGranted, boolean animator) {

                }

                @Override
                public void onPermissionOriginResult(String[] originalPermissions, int[] originalGrantResult) {
                    // Only this callback reaches the adapter, so grant and denial are both judged
                    // from the raw permission and result arrays.
                    callbackAdapter.onRequestPermissionsResult(requestCode, originalPermissions, originalGrantResult);
                }

                @Override
                public void onDenied(List<String> denied) {

                }
            }).build().request();
        }
    }

}
