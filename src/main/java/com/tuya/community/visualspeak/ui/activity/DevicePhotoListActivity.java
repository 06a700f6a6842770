/*
 * Shows a device's stored photos in a four-column grid and reloads them after a preview. onCreate
 * sets up the toolbar and views, then reads the "devId" extra and calls loadPhotos. loadPhotos
 * shows a loading dialog and asks the DevicePhotoManager singleton for the list, with this
 * activity as the callback. onPhotosLoaded then fills the grid or shows the empty state. Tapping a
 * photo opens the preview for result, and an OK result reloads the list.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.adapter.PhotoListAdapter;
import com.tuya.community.visualspeak.ui.base.manager.DevicePhotoManager;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  门口机相册列表界面
 */
public class DevicePhotoListActivity extends BaseActivity implements DevicePhotoManager.IDevicePhotoListCallback {

    private RecyclerView albumList;
    private PhotoListAdapter adapter = null;

    private String deviceId;

    private DevicePhotoManager photoManager;

    private TextView emptyText;

    private ImageView emptyImage;

    /**
     * Absolute paths of the last loaded files, in the adapter's order, so a clicked position picks
     * the same photo in the preview.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_photo_list_layout);
        initToolbar();
        setTitle(R.string.ipc_album_settings);
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();

        // Views and adapter must exist before initData starts loading, because the load callback
        // writes to them.
        initView();

        initData();
    }

    private void initData() {
        // Key must match the extra set in start().
        deviceId = getIntent().getStringExtra("devId");
        photoManager = DevicePhotoManager.getInstance();
        loadPhotos();
    }

    private void loadPhotos() {

        LoadingDialogUtils.showLoading(this);
        photoManager.listPhotos(this, deviceId, this);
    }


    private void initView() {
        albumList = findViewById(R.id.rv_album_list);
        emptyText = findViewById(R.id.tv_photo_empty);
        emptyImage = findViewById(R.id.iv_photo_empty);
        adapter = new PhotoListAdapter(this);
        albumList.setLayoutManager(new GridLayoutManager(this, 4));
        albumList.setAdapter(adapter);
        adapter.setOnPhotoClickListener(new PhotoListAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(File file, int position) {
                // Request code 1001 must match the check in onActivityResult.
                DevicePhotoPreviewActivity.startForResult(DevicePhotoListActivity.this, photoPaths, position,1001);
            }
        });
    }

    public static void start(Context context, String devId)
    {
        Intent intent = new Intent(context, DevicePhotoListActivity.class);
        intent.putExtra("devId", devId);
        context.startActivity(intent);
    }

    /**
     * 预览页返回成功后重新加载图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the preview reloads; any other result leaves the grid as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadPhotos();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }


    /**
     * 相册列表加载完成回调
     */
    @Override
    public void onPhotosLoaded(List<File> files) {

        // Closes the dialog opened in loadPhotos, whichever branch follows.
        LoadingDialogUtils.hideLoading();
        // A null or empty list shows the empty image and text and hides the grid.
        if (files != null && files.size() > 0) {
            emptyText.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            adapter.setPhotos(files);
            // Cleared before refilling so a reload replaces the paths rather than appending
            // duplicates.
            photoPaths.clear();
            for (int i = 0; i < files.size(); i++){
                photoPaths.add(files.get(i).getAbsolutePath());
            }
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            albumList.setVisibility(View.GONE);
        }
    }
}
