package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.tuya.smart.jsbridge.data.ErrorResponseData;

/**
 * Hands the answers the hosting screen gets on to one media pick: the permission answer starts the
 * picker, and the picked picture or video goes to the handler.
 */
public class PermissionCallbackAdapter implements ComponentContext.PermissionListener, ComponentContext.ResultListener {
    /** The code the media permissions are asked with. */
    private static final int PERMISSION_REQUEST = 2;
    /** The code the gallery's video pick is started with. */
    private static final int VIDEO_REQUEST = 6;

    private final MediaPickerHandler handler;
    private final ComponentContext context;

    public PermissionCallbackAdapter(MediaPickerHandler handler, ComponentContext context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        context.removePermissionListener(this);
        if (grantResults.length == 0) {
            context.removeResultListener(this);
            handler.respondError(ErrorResponseData.PERMISSION_DENIED, "permission denied");
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                context.removeResultListener(this);
                handler.respondError(ErrorResponseData.PERMISSION_DENIED, "permission denied");
                return;
            }
        }
        handler.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VIDEO_REQUEST) {
            handler.handleVideoResult(data);
        } else if (requestCode >= 3 && requestCode <= 5) {
            handler.handleImageResult(data, resultCode);
        } else {
            return;
        }
        context.removeResultListener(this);
        context.removePermissionListener(this);
    }
}
