/*
 * Uploads a file in two calls that the caller must make in order. requestToken sends the subject
 * type through Business's asyncRequest and hands a TokenInfoBean to the listener. The caller then
 * passes that token and the file to uploadFile, which builds a multipart POST and sends it
 * asynchronously on a shared OkHttp client. uploadFile reports either the temporary file id or an
 * error code and message to an OnUploadFileListener, called from OkHttp's callback thread rather
 * than the main thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.choose_pic.bean.TokenInfoBean;
import com.tuya.smart.community.choose_pic.listener.OnUploadFileListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picked file in two steps: asks the cloud for an upload token for a subject type, then
 * posts the file with that token to the address the token names. The cloud answers with the
 * temporary file id that forms refer to.
 */
public class ChoosePicUploader extends Business {
    /**
     * One client serves every upload, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public void requestToken(String subjectType, ResultListener<TokenInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.file.upload.token", "1.0");
        apiParams.putPostData("subjectType", subjectType);
        asyncRequest(apiParams, TokenInfoBean.class, listener);
    }

    public void uploadFile(TokenInfoBean token, File file, final OnUploadFileListener listener) {
        // The content type is guessed from the file name's extension. When no type is known,
        // image/png is sent.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(contentType != null ? contentType : "image/png"), file))
                .build();
        Request request = new Request.Builder().url(token.getUploadUrl()).post(body)
                .addHeader("file_upload_token", token.getToken()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no HTTP status, so it is reported with code -1.
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer;
                JSONObject result;
                // A body that isn't JSON fails with the HTTP code and the parser's message. A body
                // that parses to null leaves both answer and result null.
                try {
                    answer = JSON.parseObject(response.body().string());
                    result = answer == null ? null : answer.getJSONObject("result");
                } catch (JSONException e) {
                    listener.onFailure(response.code(), e.getMessage());
                    return;
                }
                // A missing result or tmp_file_id counts as a failure, with the answer's errorMsg,
                // or null when there is no answer.
                if (result == null || result.getString("tmp_file_id") == null) {
                    listener.onFailure(response.code(), answer == null ? null : answer.getString("errorMsg"));
                } else {
                    listener.onSuccess(result.getString("tmp_file_id"));
                }
            }
        });
    }
}
