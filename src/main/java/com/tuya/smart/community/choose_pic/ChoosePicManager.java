/*
 * Lets the user choose an image from the camera or the gallery, optionally crop it, and hands a
 * compressed image file to a listener. showDialog checks runtime permissions and starts openCamera
 * (request 1) or pickFromLocal, which opens either CropActivity (request 2) or the gallery
 * (request 7). The host activity must forward its onActivityResult and onRequestPermissionsResult
 * calls here so the flow can continue after each external screen or permission prompt. Crop
 * results come back through the event bus in onEvent. Gallery and camera images are decoded off
 * the main thread by BitmapLoadTask, and every path ends in saveBitmapToFile, which writes the
 * temp file and calls listener.onPicked.
 */
package com.tuya.smart.community.choose_pic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.multimedia.crop.IBitmapEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.DialogUtil;

import java.io.File;

import unnamed.ChoosePicConfig;
import unnamed.CameraImageUtils;
import unnamed.BitmapEventBean;
import unnamed.BitmapDecodeUtils;
import unnamed.BitmapUtils;
import unnamed.Constants;
import unnamed.FileUtils;
import unnamed.StorageUtils;
import unnamed.ToastUtils;

public class ChoosePicManager implements IBitmapEvent {

    /**
     * Base name shared by the camera capture file and the saved temp file; setFileName replaces
     * it.
     */
    private String fileName = "img";
    private Activity activity;
    /**
     * Bitmap from a crop result that arrived before storage permission was granted;
     * onStoragePermissionGranted saves it and clears it.
     */
    private Bitmap pendingBitmap;
    /**
     * Never null after construction, because a default config is built when null is passed.
     */
    private ChoosePicConfig config;

    /**
     * Set by showDialog and null until then, so every use checks for null.
     */
    private ChoosePicResultListener listener;

    public interface ChoosePicResultListener {
        void onPicked(File destFile);
        void onCancel();
    }

    public ChoosePicManager(Activity activity, ChoosePicConfig config) {
        this.activity = activity;
        if (config == null) {
            this.config = new ChoosePicConfig.ChoosePicConfigBuilder().build();
        } else {
            this.config = config;
        }
    }

    /**
     * Keeps the listener for later results and shows a full-screen dialog with camera, gallery and
     * cancel choices; the dialog is dismissed after each choice whether or not permission was
     * already held.
     */
    public void showDialog(final ChoosePicResultListener listener) {
        this.listener = listener;
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogView = (LinearLayout) mLayoutInflater.inflate(R.layout.choose_pic_layout, null);

        final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog_Animation_Fullscreen);
        dialogView.findViewById(R.id.choose_from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The && short-circuits, so storage permission (request 5) is only checked once
                // camera permission (request 13) passes; if either prompt is shown,
                // onRequestPermissionsResult resumes the flow under that code.
                if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.CAMERA, 13,
                        activity.getString(R.string.ty_set_photo))
                        && CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 5,
                        activity.getString(R.string.ty_set_read_external_permission))
                        ) {
                    openCamera();
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.choose_from_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Request code 6 is matched in onRequestPermissionsResult, which calls
                // pickFromLocal once storage access is granted.
                if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 6,
                        activity.getString(R.string.ty_set_read_external_permission))) {
                    pickFromLocal();
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });

        // DialogUtil attaches the inflated view to the dialog and shows it.
        DialogUtil.showDialog(dialog, dialogView, activity);
    }

    /**
     * onActivityResult rebuilds the camera path from this name, so changing it between launching
     * the camera and getting the result makes the result read a different file.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * With skipCrop, a given file is decoded directly and a null file opens the gallery (request
     * 7); without skipCrop, CropActivity is started on the file if one is given, with its result
     * delivered to onEvent.
     */
    private void pickFromLocal(File imgFile) {
        if (config.isSkipCrop()) {
            if (imgFile != null) {
                Uri uri = Uri.fromFile(imgFile);
                loadTask = new BitmapLoadTask(activity.getApplicationContext());
                loadTask.execute(uri);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Failures to start the picker are only logged, so the listener gets no
                    // callback in that case.
                    activity.startActivityForResult(intent, 7);
                } catch (Throwable e) {
                    L.e("CropActivity", "pickImage error: " + e);
                }
            }
        } else {
            // Registered before CropActivity starts so onEvent receives its result; onEvent
            // unregisters on arrival.
            TuyaSdk.getEventBus().register(this);

            Intent cropIntent = new Intent("com.tuyasmart.action.CROP");
            if (imgFile != null) {
                cropIntent.setData(Uri.fromFile(imgFile));
            }

            // A missing size or any non-positive side falls back to 50x50; for example, a
            // configured 300x0 produces outputX 50 and outputY 50.
            if (config.getCropSize() != null && config.getCropSize().getWidth() > 0 && config.getCropSize().getHeight() > 0) {
                cropIntent.putExtra("outputX", config.getCropSize().getWidth());
                cropIntent.putExtra("outputY", config.getCropSize().getHeight());
            } else {
                cropIntent.putExtra("outputX", 50);
                cropIntent.putExtra("outputY", 50);
            }
            cropIntent.putExtra("return-data", true);
            cropIntent.setClass(activity, CropActivity.class);
            // Request 2 is an empty case in onActivityResult, because the cropped bitmap arrives
            // through onEvent instead.
            activity.startActivityForResult(cropIntent, 2);
        }
    }

    /**
     * Launches the system camera to write into getImageFilePath; the result is handled as request
     * 1 in onActivityResult.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(getImageFilePath());
        // 如果文件存在，先删除原本的图片文件
        if (f.exists()) {
            FileUtils.deleteFile(f);
        }
        // The directory must exist before the camera app tries to write the output file.
        ensureImageDirectory();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, f));
        activity.startActivityForResult(intent, 1);
    }

    private void onCameraPermissionGranted() {
        openCamera();
    }

    private static Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        if (context.getExternalCacheDir() != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
        }
        return fileUri;
    }

    /**
     * Public entry that opens the gallery or CropActivity without a preselected file.
     */
    public void pickFromLocal() {
        pickFromLocal(null);
    }

    /**
     * Path that saveBitmapToFile overwrites on each save; with the default name it ends in
     * "tempimg".
     */
    private String getTempFilePath() {
        return getImageDirectory() + "temp" + fileName;
    }

    private String getImageFilePath() {
        return getImageDirectory() + fileName;
    }

    /**
     * On Android N and newer this is always under the storage root path; older versions use the
     * app cache dir and fall back to the root path when it is null. The trailing separator lets
     * file names be appended directly.
     */
    private String getImageDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return StorageUtils.getRootPath() + Constants.IMAGE_DIR + File.separator;
        } else {
            File filesDir = StorageUtils.getCacheDir(activity, null);
            if (filesDir == null) {
                return StorageUtils.getRootPath() + Constants.IMAGE_DIR + File.separator;
            } else {
                return filesDir.getAbsolutePath() + Constants.IMAGE_DIR + File.separator;
            }
        }
    }

    /**
     * Returns true if the directory already existed or mkdirs succeeded; openCamera ignores the
     * result.
     */
    private boolean ensureImageDirectory() {
        boolean exist = true;
        File imgDir = new File(getImageDirectory());
        if (!imgDir.exists()) {
            exist = imgDir.mkdirs();
        }
        return exist;
    }

    /**
     * Clearing pendingBitmap after saving prevents a later grant from saving the same image again.
     */
    public void onStoragePermissionGranted(){
        if(pendingBitmap != null){
            saveBitmapToFile(pendingBitmap);
             pendingBitmap= null;
        }
    }

    /**
     * Compresses the bitmap with BitmapUtils, writes it to the temp path and reports that file to
     * the listener; a null bitmap or a failed write shows a load-failure toast instead.
     */
    public void saveBitmapToFile(Bitmap bm) {
        if (bm != null) {
            bm = BitmapUtils.compressBitmap(bm, 200);
            boolean saved = FileUtils.saveBitmap(bm, getTempFilePath());
            if (saved) {
                if (listener != null) {
                    listener.onPicked(new File(getTempFilePath()));
                }
            } else {
                ToastUtils.showToast(activity, R.string.image_load_failure);
            }
        } else {
            ToastUtils.showToast(activity, R.string.image_load_failure);
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery screen produces no listener
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CheckPermissionUtils permissionUtils = new CheckPermissionUtils(activity);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // The captured file is run through CameraImageUtils.processImage, and the
                    // returned path goes back through pickFromLocal, so camera photos are cropped
                    // or decoded just like gallery picks.
                    final String croppedPath = CameraImageUtils.processImage(getImageFilePath(), Uri.fromFile(new File(getImageFilePath())), activity);
                    pickFromLocal(new File(croppedPath));
                    break;
                case 2:
                    break;
                case 3:
                    // Reads the "data" bitmap extra; any exception leaves bitmap null, which
                    // saveBitmapToFile reports with a toast.
                    if (!permissionUtils.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = (Bitmap) data.getExtras().get("data");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        saveBitmapToFile(bitmap);
                    }
                    break;
                case 4:
                    break;
                case 199:
                    activity.finish();
                    break;
                case 7:
                    // Decoding of the picked gallery URI starts only when requestPermission
                    // returns true.
                    if (permissionUtils.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 3)) {
                        Uri uri = data.getData();
                        loadTask = new BitmapLoadTask(activity.getApplicationContext());
                        loadTask.execute(uri);
                    }
                    break;
                // Any other request code that returns RESULT_OK shows a tip.
                default:
                    ToastUtils.showTip(activity, R.string.ty_network_error);
            }
        }
    }

    /**
     * Each request code matches one passed to a permission check in this class; an empty
     * grantResults array is treated as a denial.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 6:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromLocal();
                } else {
                    ToastUtils.showToastMessage(activity, activity.getString(R.string.ty_set_read_external_permission));
                }
                break;
            case 13:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // granted
                    if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 5, activity.getString(R.string.ty_set_read_external_permission))) {
                        onCameraPermissionGranted();
                    }
                } else {
                    // no granted
                    ToastUtils.showToastMessage(activity, activity.getString(R.string.ty_set_photo));
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionGranted();
                } else {
                    ToastUtils.showToastMessage(activity, activity.getString(R.string.ty_set_read_external_permission));
                }
                break;
            // Code 3 resumes a crop result held in pendingBitmap by onEvent.
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onStoragePermissionGranted();
                } else {
                    ToastUtils.showTipMessage(activity, activity.getString(R.string.ty_set_read_external_permission));
                }
                break;
        }
    }

    /**
     * Longer side of the screen in pixels, for example 1920 on a 1080x1920 display, used as the
     * decode size bound.
     */
    private int getScreenMaxSize() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return Math.max(dm.heightPixels, dm.widthPixels);
    }

    /**
     * Holds the most recently started decode task; each new pick replaces it.
     */
    private BitmapLoadTask loadTask = null;

    /**
     * Decodes and rotates the image in doInBackground, then saves it in onPostExecute on the main
     * thread. maxSize is read from the display when the task is created.
     */
    class BitmapLoadTask extends AsyncTask<Uri, Void, Bitmap> {
        int maxSize = getScreenMaxSize();
        Context context;
        public BitmapLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(Uri... params) {
            return decodeImage(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            onDecoded(result);
        }

        /**
         * Only the first URI is used. A positive EXIF-style rotation from BitmapDecodeUtils is
         * applied with a filtered matrix copy, and the unrotated bitmap is returned if that copy
         * is null.
         */
        protected Bitmap decodeImage(Uri... params) {
            final Uri imageUri = params[0];
            Bitmap resultBitmap = BitmapDecodeUtils.decodeBitmap(imageUri, activity, maxSize, new Rect(), false);
            int degree = BitmapDecodeUtils.getRotationDegree(context, imageUri);
            if (degree > 0 && resultBitmap != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);
                Bitmap rotateBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(),
                        resultBitmap.getHeight(), matrix, true);
                if (null != rotateBitmap) {
                    return rotateBitmap;
                }
            }
            return resultBitmap;
        }

        /**
         * A null decode result is dropped without a toast or a listener callback.
         */
        protected void onDecoded(Bitmap bmp) {
            if (null != bmp) {
                saveBitmapToFile(bmp);
            }
        }
    }

    /**
     * Unregisters first, so each crop launch delivers at most one event here. On RESULT_OK the
     * bitmap is saved now, or kept in pendingBitmap when requestPermission returns false.
     */
    @Override
    public void onEvent(BitmapEventBean eo) {
        TuyaSdk.getEventBus().unregister(this);
        CheckPermissionUtils permissionUtils = new CheckPermissionUtils(activity);
        if (Activity.RESULT_OK == eo.getResultCode()) {
            if (!permissionUtils.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 3)) {
                pendingBitmap = eo.getBitmap();
            } else {
                saveBitmapToFile(eo.getBitmap());
            }
        }
    }

}
