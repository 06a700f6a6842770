/*
 * Lets a web page pick an image or a video and answers through a CompletionHandler with JSON text.
 * showSourceChooser launches a crop screen, the system image picker or a video gallery, and the
 * host passes the returned Intent to onActivityResult, handleImageResult or handleVideoResult.
 * Images come back as JPEG bytes or are written to a file, uploaded and answered with a cloudKey;
 * videos are uploaded and answered with the cloudKey, a poster frame and a duration. picName and
 * requestCode are set while the chooser runs and are read later, so the chooser must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.internal.ByteStreams;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.gallery.GalleryPickerAct;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.jsbridge.R;
import com.tuya.smart.jsbridge.data.ErrorResponseData;
import com.tuya.smart.jsbridge.data.ResponseData;
import com.tuya.smart.jsbridge.dsbridge.CompletionHandler;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class MediaPickerHandler {

    /**
     * Host wrapper used for resources, the content resolver, posting to the UI thread and reaching
     * the result host that launches pickers.
     */
    ComponentContext activity;
    /**
     * Every answer text is passed to its b method. It may be null, and respondError and the result
     * checks test for that.
     */
    CompletionHandler<Object> callback;
    /**
     * When true, each answer is sent as the text JSON.stringify(<json>) rather than as the bare
     * JSON.
     */
    boolean wrapInJsonStringify;
    /**
     * Performs the image and video uploads. It is created once per handler and shut down by
     * release.
     */
    private MediaUploadBusiness uploader;
    private String sessionId;
    /**
     * Request code for launched pickers. Choosing video overwrites it with 6, and the field keeps
     * that value for any later pick on this handler.
     */
    private int requestCode;
    /**
     * Name of the cropped file. It is set when the crop screen is launched and reused by
     * handleImageResult to rebuild the same content URI.
     */
    private String picName;
    /**
     * Picks the crop screen over the system picker, and in handleImageResult picks reading the
     * crop output over the returned Uri.
     */
    private boolean useCrop;
    /**
     * In handleImageResult, sends JPEG bytes back directly instead of uploading the image.
     */
    private boolean sendRawBytes;
    /**
     * Code sent by respondErrorCode when the chooser is cancelled or a picker returns a non-OK
     * result.
     */
    private int errorCode;
    private boolean allowVideo;

    public MediaPickerHandler(ComponentContext activity, boolean allowVideo, int requestCode, String sessionId, boolean useCrop,
                              boolean wrapInJsonStringify, int errorCode, boolean sendRawBytes, CompletionHandler<Object> callback) {
        this.activity = activity;
        this.uploader = new MediaUploadBusiness(activity);
        this.sessionId = sessionId;
        this.useCrop = useCrop;
        this.sendRawBytes = sendRawBytes;
        this.errorCode = errorCode;
        this.callback = callback;
        this.requestCode = requestCode;
        this.wrapInJsonStringify = wrapInJsonStringify;
        this.allowVideo = allowVideo;
    }

    /**
     * The bitmap is encoded as lossless PNG, where the quality value is ignored, and then as
     * Base64 with DEFAULT flags, which wrap lines. A null bitmap gives an empty string, so a video
     * with no frame still gets a poster field.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        if (null == bitmap) {
            return "";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }

    /**
     * The image is compressed and written on the thread pool. The loading dialog and the upload
     * start from the UI thread, and each answer is posted back to it. A success answers with only
     * the cloudKey, and a failed file write answers with the image load failure message.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        com.tuya.smart.asynclib.schedulers.ThreadPoolHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                final byte[] imgBytes = os.toByteArray();
                String fileName = null;
                // The file name is the user id, then the current millis, then a number from 0 to
                // 99, then ".jpg". For example, uid "u1", millis 1000 and 42 give "u1100042.jpg".
                // Without a user instance the uid prefix is dropped.
                ITuyaUserPlugin service = PluginManager.service(ITuyaUserPlugin.class);
                if (null != service && null != service.getUserInstance()) {
                    fileName = service.getUserInstance().getUser().getUid() +
                            System.currentTimeMillis() +
                            (int) (Math.random() * 100) +
                            ".jpg";
                } else {
                    fileName = System.currentTimeMillis() +
                            (int) (Math.random() * 100) +
                            ".jpg";
                }

                // The file goes in an "h5" folder under FileStorage's directory for this context.
                final String filePath = FileStorage.getDirPath(activity) + "h5" + File.separator + fileName;

                if (com.tuya.smart.utils.FileUtils.writeBytes(imgBytes, filePath)) {
                    // fileName is assigned in two branches, so it is not effectively final.
                    // Copying it into a final local lets the inner classes capture it.
                    final String capturedName = fileName;
                    activity.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtils.showLoading(activity, "");
                            uploader.uploadFile(capturedName, new File(filePath), "image", sessionId, new Business.ResultListener() {
                                // This typed overload is reached from the generic onSuccess below.
                                // It dismisses the loading dialog, then answers success with a
                                // data map that holds only cloudKey.
                                public void onSuccess(BusinessResponse businessResponse, final MediaUploadBusiness.UploadResult result, String errorMsg) {
                                    activity.postToUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialogUtils.dismissLoading();
                                            ResponseData response = new ResponseData();
                                            response.setSuccess(true);
                                            Map r = new HashMap<>();
                                            r.put("cloudKey", result.cloudKey);
                                            response.setData(r);
                                            if (wrapInJsonStringify) {
                                                callback.b(String.format("JSON.stringify(%s)", JSON.toJSONString(response)));
                                            } else {
                                                callback.b(JSON.toJSONString(response));
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                                    // A failure reports businessResponse's own error message, not
                                    // the s argument.
                                    onUploadFailed(businessResponse, (MediaUploadBusiness.UploadResult) o, s);
                                }

                                @Override
                                public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                                    // The cast makes this call resolve to the typed overload
                                    // above. Without the cast it would resolve to this method and
                                    // recurse.
                                    onSuccess(businessResponse, (MediaUploadBusiness.UploadResult) o, s);
                                }

                                public void onUploadFailed(final BusinessResponse businessResponse, MediaUploadBusiness.UploadResult result, String error) {
                                    activity.postToUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialogUtils.dismissLoading();
                                            // The dialog is dismissed before the answer, so the
                                            // page never gets a result while the spinner is still
                                            // shown.
                                            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, businessResponse.getErrorMsg());
                                        }
                                    });
                                }

                            });
                        }
                    });

                } else {
                    activity.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(activity, R.string.image_load_failure);
                            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, activity.getString(R.string.image_load_failure));
                        }
                    });

                }

            }
        });

    }

    /**
     * Returns a new bitmap turned clockwise by degree, with filtering on. createBitmap sizes the
     * result to the rotated bounds, so a 400x300 picture turned 90 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap retBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        return retBitmap;
    }

    /**
     * Answers success with the given byte array as data. Callers pass either re-encoded JPEG
     * output or the source's original bytes.
     */
    private void respondBytes(byte[] raw) {
        ResponseData data = new ErrorResponseData();
        data.setSuccess(true);
        data.setData(raw);

        if (wrapInJsonStringify) {
            callback.b(String.format("JSON.stringify(%s)", JSON.toJSONString(data)));
        } else {
            callback.b(JSON.toJSONString(data));
        }
    }

    /**
     * Sets only the configured errorCode and leaves success and the message as ErrorResponseData's
     * defaults.
     */
    private void respondErrorCode() {
        ErrorResponseData response = new ErrorResponseData();
        response.setErrorCode(errorCode);
        if (wrapInJsonStringify) {
            callback.b(String.format("JSON.stringify(%s)", JSON.toJSONString(response)));
        } else {
            callback.b(JSON.toJSONString(response));
        }
    }

    /**
     * Lets the uploader free its resources. Call it once the host is done with this handler.
     */
    public void release() {
        if (null != uploader) {
            uploader.onDestroy();
        }
    }

    /** Starts the pick: the user chooses where the picture or video comes from. */
    public void start() {
        showSourceChooser();
    }

    /**
     * Position 0 is always the image choice, with or without video, and only the second entry,
     * present when allowVideo is set, opens the video gallery. The chosen Intent starts only when
     * a result host exists; otherwise nothing is launched and no answer is sent. Cancelling the
     * dialog answers with errorCode.
     */
    public void showSourceChooser() {
        String[] chooseList;
        if (allowVideo) {
            chooseList = new String[2];
            chooseList[0] = activity.getResources().getString(R.string.select_image_from_album);
            chooseList[1] = activity.getResources().getString(R.string.select_video_from_album);
        } else {
            chooseList = new String[1];
            chooseList[0] = activity.getResources().getString(R.string.my_profile_choose_pic_from_local);
        }
        FamilyDialogUtils.showSingleChooseDialog(activity.getActivityContext(), chooseList, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int position) {
                Intent intent = null;
                if (position == 0) {
                    intent = new Intent();
                    if (useCrop) {
                        ITuyaUserPlugin service = PluginManager.service(ITuyaUserPlugin.class);
                        if(null != service && null != service.getUserInstance()){
                            // picName must live in the field because the crop result arrives in a
                            // later call, handleImageResult.
                            picName = service.getUserInstance().getUser().getUid() +
                                    System.currentTimeMillis() +
                                    (int) (Math.random() * 100) +
                                    ".jpg";
                        }else{
                            picName = System.currentTimeMillis() +
                                    (int) (Math.random() * 100) +
                                    ".jpg";
                        }
                        Uri cropCachedUri = Uri.parse(String.format("content://%s.hybrid.imageCrop?", activity.getPackageName())+
                                "pic_name" + "=" + picName);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropCachedUri);
                        intent.setClass(activity.getActivityContext(), CropActivity.class);
                    } else {
                        // Without cropping, the system picker puts the chosen image's Uri in the
                        // result Intent.
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                    }
                } else {
                    requestCode = 6;
                    intent = new Intent(activity, GalleryPickerAct.class);
                    // The gallery is asked to list videos only and to skip its cutter step.
                    intent.putExtra("isShowVideo", true);
                    intent.putExtra("isShowImage", false);
                    intent.putExtra("isSkipCutter", true);
                }
                if (null != activity.getResultHost()) {
                    activity.getResultHost().startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onCancelClick() {
                respondErrorCode();
            }
        });
    }

    /**
     * Answers with the bytes behind the returned Uri and ignores useCrop and sendRawBytes. A
     * missing callback, Intent or Uri, or a non-OK result, shows a toast and sends a server-fail
     * error; with no callback, respondError sends nothing.
     */
    public void onActivityResult(final Intent dataIn, int resultCode) {
        if (null == callback || null == dataIn || dataIn.getData() == null || resultCode != Activity.RESULT_OK) {
            ToastUtils.showToast(activity, R.string.image_load_failure);
            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, activity.getString(R.string.image_load_failure));
            return;
        }
        try {
            InputStream in = activity.getContentResolver().openInputStream(dataIn.getData());
            // The rotation is read from the same Uri through BitmapDecodeUtils, separately from
            // the open stream.
            int degree = BitmapDecodeUtils.getRotationDegree(activity, dataIn.getData());
            byte in2[];
            // A picture whose orientation asks for a turn (90, 180 or 270) is turned by that much.
            if (degree != 0) {
                // The picture is decoded at full size here, with no sampling, and then re-encoded
                // as JPEG at quality 100.
                Bitmap b = rotateBitmap(degree, BitmapFactory.decodeStream(in));
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, os);
                in2 = os.toByteArray();

            } else {
                // Without a rotation the original bytes are sent unchanged, in whatever format the
                // source holds.
                in2 = ByteStreams.toByteArray(in);
            }
            respondBytes(in2);
        } catch (IOException e) {
            // A failure to open or read the Uri answers with the load-failure message.
            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, activity.getString(R.string.image_load_failure));
        }
    }

    /**
     * Answers failure with the given code and message, and does nothing without a callback. The
     * errorCode parameter shadows the field, so the configured code is not used here.
     */
    public void respondError(int errorCode, String error) {
        if (null != callback) {
            ErrorResponseData data = new ErrorResponseData();
            data.setSuccess(false);
            data.setErrorCode(errorCode);
            data.setErrorMsg(error);

            if (wrapInJsonStringify) {
                callback.b(String.format("JSON.stringify(%s)", JSON.toJSONString(data)));
            } else {
                callback.b(JSON.toJSONString(data));
            }
        }
    }

    /**
     * A non-OK result answers with the configured errorCode. Otherwise the crop output is decoded
     * at full size without rotation, or the picked Uri is downsampled and rotated; the bitmap is
     * then returned as JPEG bytes or uploaded. Any exception while decoding becomes a load-failure
     * error, including a null Intent on the non-crop path.
     */
    public void handleImageResult(final Intent data, int resultCode) {
        if (Activity.RESULT_OK != resultCode) {
            if (null != callback) {
                respondErrorCode();
            }
            return;
        }

        Bitmap bitmap = null;
        try {
            if (useCrop) {
                // The URI is rebuilt from picName exactly as showSourceChooser built it. The two
                // must match for the crop output to be found.
                InputStream in = activity.getContentResolver().openInputStream(Uri.parse(String.format("content://%s.hybrid.imageCrop?",activity.getPackageName())+
                        "pic_name" + "=" + picName));
                BitmapFactory.Options options = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeStream(in,null, options);
            } else {
                Uri imageUri = data.getData();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass only reads the size into options and returns no bitmap. The
                // stream is opened again for the real decode because this one has been consumed.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);
                int width = options.outWidth;
                int ranking = 1;
                int maxWidth = 512;
                // halve the sample size until the decoded width fits
                while (width > maxWidth) {
                    ranking *= 2;
                    width /= 2;
                }
                options.inJustDecodeBounds = false;
                // BitmapFactory uses power-of-two sample sizes, and this loop only ever produces
                // those.
                options.inSampleSize = ranking;
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);

                int degree = BitmapDecodeUtils.getRotationDegree(activity, data.getData());

                if (degree != 0) {
                    // The rotated bitmap replaces the sampled one, so the turned picture is what
                    // gets returned or uploaded.
                    bitmap = rotateBitmap(degree, bitmap);
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, activity.getString(R.string.image_load_failure));
            return;
        }

        // A null bitmap, for example from an undecodable crop file, shows a toast and answers with
        // a load-failure error.
        if (null != bitmap) {
            if (sendRawBytes) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Raw mode answers with JPEG bytes at quality 100 of the decoded and possibly
                // rotated bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                respondBytes(os.toByteArray());
            } else {
                uploadBitmap(bitmap);
            }

        } else {
            ToastUtils.showToast(activity, R.string.image_load_failure);
            respondError(ErrorResponseData.REQUEST_SERVER_FAIL, activity.getString(R.string.image_load_failure));
        }
    }

    /**
     * Reads the gallery's videoListJson extra and uses only the first entry's videoUri, as a file
     * path. It returns early with no answer when the Intent, the list, the entry or the file is
     * missing. Otherwise it checks the size, shows the loading dialog and uploads the file with
     * the "video" type.
     */
    public void handleVideoResult(Intent dataIn) {
        if (null != dataIn) {
            JSONArray videos = JSON.parseArray(dataIn.getStringExtra("videoListJson"));
            if (null == videos) {
                return;
            }
            final JSONObject video = videos.getJSONObject(0);
            if (null == video) {
                return;
            }
            String videoUri = video.getString("videoUri");
            File file = new File(videoUri);
            if (!file.exists()) {
                return;
            } else {
                double length = file.length();
                // Bytes are converted to MiB. 41,943,040 bytes is exactly 40.0 and passes; one
                // byte more only shows a toast and stops.
                double sizeMb = length / 1024 / 1024;
                if (sizeMb > 40) {
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.video_size_limit_40MB));
                    return;
                }
                LoadingDialogUtils.showLoading(activity, "");
                String.valueOf(sizeMb);
                // The callback carries the local path so a poster and a duration can be read from
                // the file after the upload.
                uploader.uploadFile(file.getName(), file, "video", sessionId, new VideoUploadCallback(this, videoUri));
            }
        }
    }

    /**
     * Ties an upload to its handler and its video path. A success runs VideoPosterTask on the
     * thread pool, which posts VideoResultTask to the UI thread, and a failure posts
     * UploadFailureTask. Each path dismisses the loading dialog before answering.
     */
    class VideoUploadCallback implements Business.ResultListener {
        final MediaPickerHandler handler;
        final String videoUri;

        VideoUploadCallback(MediaPickerHandler handler, String videoUri) {
            this.handler = handler;
            this.videoUri = videoUri;
        }

        @Override
        public void onSuccess(BusinessResponse businessResponse, Object o, String errorMsg) {
            onUploadSucceeded(businessResponse, (MediaUploadBusiness.UploadResult) o, errorMsg);
        }

        @Override
        public void onFailure(BusinessResponse businessResponse, Object o, String errorMsg) {
            onUploadFailed(businessResponse, (MediaUploadBusiness.UploadResult) o, errorMsg);
        }

        /**
         * params starts empty. It is filled on a pool thread and read on the UI thread only after
         * the post, so the two threads never use it at the same time.
         */
        public void onUploadSucceeded(final BusinessResponse businessResponse, final MediaUploadBusiness.UploadResult result, String errorMsg) {
            final Map<String, Object> params = new HashMap<>();
            com.tuya.smart.asynclib.schedulers.ThreadPoolHolder.getExecutor().execute(new VideoPosterTask(this, params, result));
        }

        public void onUploadFailed(final BusinessResponse businessResponse, MediaUploadBusiness.UploadResult result, String errorMsg) {
            handler.activity.postToUiThread(new UploadFailureTask(this, businessResponse));
        }

        /**
         * Reads a frame and the duration from the local video off the UI thread, then hands params
         * to VideoResultTask.
         */
        class VideoPosterTask implements Runnable {
            final VideoUploadCallback uploadCallback;
            final Map params;
            final MediaUploadBusiness.UploadResult result;

            VideoPosterTask(VideoUploadCallback uploadCallback, Map params, MediaUploadBusiness.UploadResult result) {
                this.uploadCallback = uploadCallback;
                this.params = params;
                this.result = result;
            }

            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // get duration，poster
                    retriever.setDataSource(uploadCallback.videoUri);
                    // With no time given, getFrameAtTime picks a representative frame. It may
                    // return null, which encodeBitmap turns into "".
                    Bitmap bitmap = retriever
                            .getFrameAtTime();
                    String timeString = retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (!TextUtils.isEmpty(timeString)) {
                        // Duration metadata is in milliseconds, and integer division keeps whole
                        // seconds, so "12345" gives 12. With no duration value the key is left
                        // out.
                        long time = Long.parseLong(timeString);
                        params.put("duration", time / 1000);
                    }
                    String posterBitmapToBase64 = MediaPickerHandler.encodeBitmap(bitmap);
                    params.put("poster", posterBitmapToBase64);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // release has its own catch, so an error while releasing cannot stop the
                        // result from being posted.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                uploadCallback.handler.activity.postToUiThread(new VideoResultTask(this));
            }

            /**
             * Runs on the UI thread. It adds cloudKey to the same params map, so a full answer
             * holds duration, poster and cloudKey.
             */
            class VideoResultTask implements Runnable {
                final VideoPosterTask posterTask;

                VideoResultTask(VideoPosterTask posterTask) {
                    this.posterTask = posterTask;
                }

                @Override
                public void run() {
                    LoadingDialogUtils.dismissLoading();
                    ResponseData response = new ResponseData();
                    response.setSuccess(true);
                    posterTask.params.put("cloudKey", posterTask.result.cloudKey);
                    response.setData(posterTask.params);

                    if (posterTask.uploadCallback.handler.wrapInJsonStringify) {
                        posterTask.uploadCallback.handler.callback.b(String.format("JSON.stringify(%s)", JSON.toJSONString(response)));
                    } else {
                        posterTask.uploadCallback.handler.callback.b(JSON.toJSONString(response));
                    }
                }
            }

        }

        /**
         * Runs on the UI thread. It dismisses the loading dialog and answers with the error
         * message from the server's response.
         */
        class UploadFailureTask implements Runnable {
            final VideoUploadCallback uploadCallback;
            final BusinessResponse response;

            UploadFailureTask(VideoUploadCallback uploadCallback, BusinessResponse response) {
                this.uploadCallback = uploadCallback;
                this.response = response;
            }

            @Override
            public void run() {
                LoadingDialogUtils.dismissLoading();
                uploadCallback.handler.respondError(ErrorResponseData.REQUEST_SERVER_FAIL, response.getErrorMsg());
            }
        }

    }
}
