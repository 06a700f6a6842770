/*
 * Callers open this screen through startForResult with a list of file paths and a position.
 * onCreate reads both extras, shows the file at that position, and connects the save button to
 * DevicePhotoManager.previewPhoto. The manager's callback then reports the save by toast.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.manager.DevicePhotoManager;
import com.tuya.smart.utils.ToastUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/** One of a door station's photos, full size; the resident may save it to the gallery. */
public class DevicePhotoPreviewActivity extends BaseActivity {

    /**
     * These keys connect startForResult to onCreate, so a change must be made in both places.
     */
    private static final String EXTRA_PATHS = "photo_paths";
    private static final String EXTRA_POSITION = "photo_position";

    /**
     * The whole path list is sent, even though onCreate shows only one entry. requestCode is
     * passed straight to startActivityForResult.
     */
    public static void startForResult(Activity activity, ArrayList<String> paths, int position, int requestCode) {
        Intent intent = new Intent(activity, DevicePhotoPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_photo_preview);
        initToolbar();
        setTitle(R.string.ipc_album_settings);
        setDisplayHomeAsUpEnabled();
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // The position defaults to 0 when the extra is absent. A missing list or a position
        // outside it throws; for example, a list of 3 paths with position 3 raises
        // IndexOutOfBoundsException. The variable is final because the click lambda captures it.
        final File photo = new File(paths.get(getIntent().getIntExtra(EXTRA_POSITION, 0)));
        ((ImageView) findViewById(R.id.iv_photo_preview)).setImageURI(Uri.fromFile(photo));
        TextView save = findViewById(R.id.tv_photo_save);
        // Each tap starts a new call to previewPhoto with the same file; onStart does nothing.
        save.setOnClickListener(v -> DevicePhotoManager.getInstance().previewPhoto(this, photo,
                new DevicePhotoManager.IDevicePhotoPreviewCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // DevicePhotoPreviewActivity.this is needed because plain this inside the
                        // anonymous class is the callback, not the activity.
                        ToastUtils.showToast(DevicePhotoPreviewActivity.this,
                                getString(R.string.ty_community_visual_album_save_success));
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showToast(DevicePhotoPreviewActivity.this, errorMessage);
                    }
                }));
    }

    @Override
    protected String getPageName() {
        return "DevicePhotoPreviewActivity";
    }
}
