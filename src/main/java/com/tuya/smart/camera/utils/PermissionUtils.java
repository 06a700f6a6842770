/*
 * Checks and requests Android runtime permissions for the camera code. Besides a plain grant
 * check, two probes test real access instead of declared grants: one opens an AudioRecord at 8 kHz
 * mono 16-bit and reads one buffer, and the other creates and deletes a file at the external
 * storage root. requestPermission shows a PermissionDialog and forwards its raw result to the
 * hosting activity's onRequestPermissionsResult under the caller's request code.
 */
package com.tuya.smart.camera.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import com.tuya.smart.camera.panelimpl.extend.ContextsKt;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.typermission.ui.PermissionDialog;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;
import com.tuya.tyutils.typermission.PermissionHelper;

import java.io.File;
import java.util.List;

public class PermissionUtils {

    public static final int EXTERNAL_STORAGE_REQ_CODE = 10;
    public static final int EXTERNAL_AUDIO_REQ_CODE = 11;
    private static final String TAG = "PermissionUtils";

    public static boolean checkPermission(Context context, String permString) {
        return PermissionHelper.hasPermission(context, permString);
    }

    @SuppressLint("all")
    public static boolean hasRecordPermission() {
        // If this format is unsupported, a negative error code is returned here, and the
        // AudioRecord constructor below then throws, which yields false.
        int bufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // 640 bytes hold 320 16-bit samples, or 40 ms of audio at 8000 Hz.
        byte[] buffer = new byte[640];

        AudioRecord audioRecord = null;

        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    8000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);

            audioRecord.startRecording();
        } catch (Exception e) {
            // The recorder may already exist when startRecording is what failed, so it is released
            // to free the microphone.
            if (audioRecord != null) {
                audioRecord.release();
            }

            return false;
        }

        // A recorder that did not reach the recording state means the microphone was not obtained.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            return false;
        }

        int audioRead = audioRecord.read(buffer, 0, buffer.length);

        audioRecord.stop();
        audioRecord.release();

        // Zero or a negative error code from read counts as no record permission.
        return audioRead > 0;
    }

    /**
     * Synchronized so that concurrent callers do not race on the same probe file.
     */
    public synchronized static boolean hasStoragePermission() {
        // Under scoped storage the legacy file probe below does not apply
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            return true;
        }

        // The probe file is named a.log and sits at the external storage root.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "a.log";
        try {
            File file = new File(dirPath);
            boolean result;
            boolean fileExists = file.exists();
            // A leftover probe file is removed; a successful delete proves write access.
            if (fileExists) {
                result = file.delete();
                if (!result) {
                    L.e(TAG, "hasStoragePermission method, file exists, delete fail, path: " + dirPath);
                }
                return result;
            }
            // This returns false if the file already exists; an IO or security failure is caught
            // below and also yields false.
            result = file.createNewFile();
            if (!result) {
                return false;
            }

            // A failed delete is only logged, because the successful create already proved write
            // access.
            result = file.delete();
            if (!result) {
                L.e(TAG, "hasStoragePermission method, file not exists, delete fail, path: " + dirPath);
            }

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it shows the dialog and
     * returns false at once, and the outcome arrives later through the activity callback.
     */
    public static boolean requestPermission(Context context, String permString, int requestCode) {
        Activity activity = ContextsKt.getActivity(context);
        if (activity == null) {
            L.e(TAG, "Can't check permissions for null context");
            return false;
        }

        if (!PermissionHelper.hasPermission(activity, permString)) {
            new PermissionDialog.PermissionDialogBuilder(activity)
                    .setPermission(permString)
                    .setListener(new PermissionUIListener() {
                        @Override
                        public void onPermissionOriginResult(String[] permissions, int[] grantResults) {
                            // Activity.onRequestPermissionsResult exists only from API 23, so
                            // older devices get no forwarded result.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
                            }
                        }

                        // The denied and granted callbacks do nothing; the activity learns the
                        // outcome only from the forwarded raw result.
                        @Override
                        public void onDenied(List<String> permissions) {
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                        }
                    })
                    .build()
                    .show();
            return false;
        }

        return true;
    }
}
