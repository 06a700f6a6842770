package unnamed;

import android.content.Context;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.utils.FileUploadManager;

import java.io.File;

/** Uploads a picture or video the web page picked to the cloud's file storage. */
public class MediaUploadBusiness extends Business {
    private final Context context;
    private boolean destroyed;

    /** What the cloud answers for an uploaded file: the key it keeps the file under. */
    public static class UploadResult {
        public String cloudKey;
    }

    public MediaUploadBusiness(Context context) {
        this.context = context;
    }

    /** Uploads the file as a file of the kind type ("image" or "video"); the listener gets an UploadResult. */
    public void uploadFile(final String fileName, File file, final String type, String sessionId,
                           final Business.ResultListener listener) {
        FileUploadManager.getInstance().upload(type, file.getPath(), new FileUploadManager.UploadListener() {
            @Override
            public void onSuccess(String url) {
                if (destroyed) {
                    return;
                }
                UploadResult result = new UploadResult();
                result.cloudKey = url;
                BusinessResponse response = new BusinessResponse();
                response.setSuccess(true);
                listener.onSuccess(response, result, fileName);
            }

            @Override
            public void onFailure(String code, String error) {
                if (destroyed) {
                    return;
                }
                BusinessResponse response = new BusinessResponse();
                response.setErrorCode(code);
                response.setErrorMsg(error);
                listener.onFailure(response, null, fileName);
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
