/*
 * Lets the user take a photo or pick a local image, crops it, and passes the saved file to a
 * listener. showChooseDialog stores the listener and shows a three-button dialog. The camera path
 * writes the photo to a fixed file and starts capture with request code 1; the host must forward
 * that result to handleActivityResult, which sends the photo on to the crop screen. The local path
 * opens the crop screen directly. The cropped bitmap arrives through onEvent on the SDK event bus,
 * and is either saved at once or held in pendingBitmap until handleActivityResult sees request
 * code 3.
 */
package com.tuya.smart.community.common.model.choose_pic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.common.R;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.multimedia.crop.IBitmapEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;
import com.tuyasmart.stencil.utils.DialogUtil;

import java.io.File;

import unnamed.BitmapEventBean;
import unnamed.BitmapUtils;
import unnamed.Constants;
import unnamed.FileUtils;
import unnamed.PhotoPathUtils;
import unnamed.StorageUtils;
import unnamed.ToastUtils;

public class ChoosePicManager implements IBitmapEvent {
    /**
     * Holds the cropped bitmap between onEvent and request code 3 in handleActivityResult while
     * read permission is not yet granted; it is cleared once taken.
     */
    private Bitmap pendingBitmap;
    /**
     * Base name shared by the capture and saved-result paths: with "img", the photo goes to
     * <dir>img and the saved crop to <dir>tempimg.
     */
    private String fileName = "img";
    private Activity activity;
    /**
     * Set by showChooseDialog; while it is null, saveBitmap writes the file but reports to no one.
     */
    private ChoosePicResultListener listener;

    public ChoosePicManager(Activity activity) {
        this.activity = activity;
    }

    public void showChooseDialog(final ChoosePicResultListener resultListener) {
        this.listener = resultListener;

        LinearLayout dialogView = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choose_pic_layout, null);
        final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog_Animation_Fullscreen);

        dialogView.findViewById(R.id.choose_from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The && short-circuits, so storage permission is only checked once camera
                // permission passes. The dialog closes either way, so a denied permission leaves
                // nothing open.
                if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.CAMERA, 13,
                        activity.getString(R.string.ty_set_photo))
                        && CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 5,
                        activity.getString(R.string.ty_set_read_external_permission))) {
                    startCamera();
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.choose_from_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (CheckPermissionUtils.checkSinglePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 6,
                        activity.getString(R.string.ty_set_read_external_permission))) {
                    // Passing null sets no data on the intent, so the crop screen opens without a
                    // preset image.
                    startCrop(null);
                }
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (resultListener != null) {
                    resultListener.onCancel();
                }
                dialog.dismiss();
            }
        });

        DialogUtil.showDialog(dialog, dialogView, activity);

    }

    private void startCrop(File file) {
        // Registration must come before the launch so onEvent gets the crop result; onEvent
        // unregisters after the first event.
        TuyaSdk.getEventBus().register(this);
        Intent intent = new Intent("com.tuyasmart.action.CROP");
        if (file != null) {
            intent.setData(Uri.fromFile(file));
        }
        // handleActivityResult does nothing for request code 2, because the cropped bitmap arrives
        // through onEvent instead.
        intent.putExtra("return-data", true);
        intent.putExtra("outputX", 50);
        intent.putExtra("outputY", 50);
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Despite its name this is the photo file at getImagePath. It is deleted so no earlier
        // capture remains at that path, and createImageDirectory then makes sure its parent
        // exists.
        File imageDirectory = new File(getImagePath());
        if (imageDirectory.exists()) {
            FileUtils.deleteFile(imageDirectory);
        }
        createImageDirectory();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, imageDirectory));
        activity.startActivityForResult(intent, 1);
    }

    private static Uri getFileUri(Context mContext, File file) {
        Uri imageUri = null;
        // Returns null when there is no external cache dir, so the capture intent then carries a
        // null output extra.
        if (mContext.getExternalCacheDir() == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    private String getImageDirectory() {
        String dir;
        String path = "";
        // On N and above this uses the root path. Below N it uses the app cache dir, or the root
        // path if that is null. The result always ends in a separator, so a file name can be
        // appended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dir = StorageUtils.getRootPath() + Constants.IMAGE_DIR + File.separator;
        } else {
            File file = StorageUtils.getCacheDir(activity, null);
            if (file != null) {
                path = file.getAbsolutePath();
                dir = (path + Constants.IMAGE_DIR + File.separator);
            } else {
                dir = StorageUtils.getRootPath() + Constants.IMAGE_DIR + File.separator;
            }
        }

        return dir;
    }

    private String getImagePath() {
        return getImageDirectory() + this.fileName;
    }

    private String getTempImagePath() {
        return getImageDirectory() + "temp" + this.fileName;
    }


    /**
     * Returns true if the directory already exists, otherwise the result of mkdirs; startCamera
     * ignores the result.
     */
    private boolean createImageDirectory() {
        boolean done = true;
        File dir = new File(this.getImageDirectory());
        if (!dir.exists()) {
            done = dir.mkdirs();
        }
        return done;
    }

    /**
     * Scales through BitmapUtils.scaleBitmap with 200 before writing. A null input or a failed
     * write shows image_load_failure and skips onPicked.
     */
    public void saveBitmap(Bitmap photo) {
        if (photo != null) {
            photo = BitmapUtils.scaleBitmap(photo, 200);
            boolean done = FileUtils.saveBitmap(photo, getTempImagePath());
            if (done) {
                if (listener != null) {
                    listener.onPicked(new File(getTempImagePath()));
                }
            } else {
                ToastUtils.showToast(activity, R.string.image_load_failure);
            }
        } else {
            ToastUtils.showToast(activity, R.string.image_load_failure);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        CheckPermissionUtils utils = new CheckPermissionUtils(activity);
        // -1 is Activity.RESULT_OK. Any other result, including a cancelled camera or crop,
        // returns here without calling onCancel.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
                String imgPath = getImagePath();
                // Resolves the capture path through PhotoPathUtils, then starts the crop on that
                // file, which registers for the crop event again.
                String fullPath = PhotoPathUtils.resolvePath(imgPath, Uri.fromFile(new File(imgPath)), activity);
                startCrop(new File(fullPath));
                break;
            case 2:
                break;
            case 3:
                // If permission is still missing, pendingBitmap is kept and nothing is saved.
                if (utils.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Bitmap bitmap = null;
                    try {
                        // The cropped bitmap kept in onEvent is saved; a missing one falls
                        // through to saveBitmap(null), which shows the failure toast.
                        bitmap = pendingBitmap;
                        pendingBitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    saveBitmap(bitmap);
                }
                break;
            case 4:
                break;
            // 199 finishes the host activity; any code not listed shows the network error toast.
            case 199:
                activity.finish();
                break;
            default:
                ToastUtils.showToast(activity, R.string.ty_network_error);
        }

    }

    @Override
    public void onEvent(BitmapEventBean event) {
        TuyaSdk.getEventBus().unregister(this);
        CheckPermissionUtils utils = new CheckPermissionUtils(activity);
        // Only a RESULT_OK crop is used; a cancelled crop leaves pendingBitmap unchanged.
        if (event.getResultCode() == -1) {
            // If requestPermission returns true the bitmap is saved now; otherwise it waits for
            // request code 3.
            if (utils.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 3)) {
                saveBitmap(event.getBitmap());
            } else {
                pendingBitmap = event.getBitmap();
            }
        }
    }

    /**
     * onPicked receives the file from saveBitmap; onCancel is called only by the dialog's cancel
     * button.
     */
    public interface ChoosePicResultListener {
        void onPicked(File file);

        void onCancel();
    }

}
