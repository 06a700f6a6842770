/*
 * Lists, saves and shares device photos kept under the app's external Pictures directory, through
 * one lazily created shared instance. listPhotos builds a folder path and hands it to a background
 * task, which passes the folder's files, newest first, to a callback on the main thread.
 * previewPhoto checks storage permission, then a second task copies one file to the gallery
 * through ImageSaver and reports start, success or failure. sharePhoto wraps a file in a Uri and
 * opens the system share chooser.
 */
package com.tuya.community.visualspeak.ui.base.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.tuya.community.visualspeak.ui.R;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.ImageSaver;

public class DevicePhotoManager {

    /**
     * 设备的照片文件
     *
     * @param context
     * @param fileName
     */
    public void listPhotos(Context context, String fileName, IDevicePhotoListCallback callback) {
        // The folder is the app's external Pictures directory plus fileName; for example, "dev1"
        // gives ".../Pictures/dev1".
        String photosPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                fileName;
        new DevicePhotoListTask(callback).execute(new String[]{photosPath});
    }

    /**
     * Declared as a raw AsyncTask, so the framework calls the Object-typed doInBackground and
     * onPostExecute, which cast and forward to the typed helpers.
     */
    private static class DevicePhotoListTask extends AsyncTask {

        private IDevicePhotoListCallback callback;

        public DevicePhotoListTask(IDevicePhotoListCallback callback) {
            this.callback = callback;
        }

        protected List<File> loadPhotos(String... files) {
            File file = new File(files[0]);

            // A missing folder yields null, so the callback receives null rather than an empty
            // list.
            if (!file.exists()) return null;

            File[] files1 = file.listFiles();
            // newest first
            Arrays.sort(files1, new Comparator<File>() {
                @Override
                public int compare(File file, File t1) {
                    // The arguments are compared in reverse, so larger timestamps sort first:
                    // files modified at 100 and 200 come out as 200, then 100.
                    return Long.valueOf(t1.lastModified()).compareTo(file.lastModified());
                }
            });
            // Arrays.asList gives a fixed-size list backed by the sorted array.
            List<File> list = Arrays.asList(files1);
            return list;
        }


        /**
         * An overload, not an override; AsyncTask never calls it directly, only through the Object
         * version below.
         */
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            if (callback != null) callback.onPhotosLoaded(files);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Without this override the framework's no-op version would run and the callback would
            // never fire.
            onPostExecute((List<File>) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadPhotos((String[]) objects);
        }
    }

    public interface IDevicePhotoListCallback {
        void onPhotosLoaded(List<File> files);
    }

    /**
     * 预览图片
     *
     * @param context
     * @param imageFile
     */
    public void previewPhoto(Context context, File imageFile, IDevicePhotoPreviewCallback callback) {
        if (callback == null) return;
        // One string resource id serves as both the permission request code and the toast text
        // shown when permission is missing.
        int requestCode = R.string.ty_community_storage_permission_granted;
        if (checkStoragePermission(context, requestCode)) {
            // This rechecks the permission after the request path, so the save starts only once
            // access is actually held.
            if (PermissionChecker.hasStoragePermission()) {
                new DevicePhotoPreviewTask(context, callback).execute(imageFile);
            } else {
                ToastUtils.showToastRes(context, requestCode);
            }
        }
    }

    private boolean checkStoragePermission(Context mContext, int requestCode) {
        // Below Android 13 WRITE_EXTERNAL_STORAGE is requested; from Android 13 on the check is
        // treated as passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return PermissionChecker.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, requestCode);
        } else {
            return true;
        }
    }

    private static class DevicePhotoPreviewTask extends AsyncTask<File, Object, Boolean> {

        private Context context;
        private IDevicePhotoPreviewCallback callback;

        public DevicePhotoPreviewTask(Context context, IDevicePhotoPreviewCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        protected Boolean saveImage(File... files) {
            return ImageSaver.saveToGallery(context, files[0]);
        }


        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (callback != null) {
                // The Boolean from ImageSaver is unboxed here; a false result reports failure with
                // an empty message.
                if (result) callback.onSuccess();
                else callback.onFailure("");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background save, so callers can show progress
            // first.
            if (callback != null) callback.onStart();
        }

        @Override
        protected Boolean doInBackground(File[] files) {
            return saveImage(files);
        }
    }

    public interface IDevicePhotoPreviewCallback {

        void onStart();

        void onSuccess();

        void onFailure(String errorMessage);
    }


    public interface IScreenShotCallback {
    }

    /**
     * 分享图片
     *
     * @param context
     * @param file
     */
    public void sharePhoto(Context context, File file) {
        // A null or missing file makes sharing a silent no-op.
        if (file == null || !file.exists()) return;

        Uri uri = null;
        // From Android N, file Uris cannot be shared directly, so FileProvider builds a content
        // Uri; if it throws, the trace is printed and uri stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                //getUriForFile的第二个参数要和Manifest的provider中authorities名字一样
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            uri = Uri.fromFile(file);
        }

        Intent intent = new Intent();
        // action : 动作
        intent.setAction(Intent.ACTION_SEND);
        // extra ： 额外，额外的内容
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // type 文件类型
        intent.setType("image/*");

        // 开启另外一个 activity(增加系统分享界面)
        context.startActivity(Intent.createChooser(intent, ""));
    }


    /*-----------------------------------单例模式-------------------------------------------*/

    private DevicePhotoManager() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization creates the instance exactly once.
     */
    private static class SingletonHolder {
        public static DevicePhotoManager instance = new DevicePhotoManager();
    }

    public static DevicePhotoManager getInstance() {
        return SingletonHolder.instance;
    }
}
