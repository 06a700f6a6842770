/*
 * Runs a horizontal picture strip: a RecyclerView whose adapter list holds the selected pictures
 * and offers add, preview and delete taps. Adding opens ChoosePicManager's picker dialog with a
 * fresh unique file name; a picked file is then uploaded with ChoosePicUploader by first fetching
 * a token for the configured subject type and then sending the file, and only a successful upload
 * adds the picture to the list. The adapter's list is the single record of selection, read by the
 * getters and the change callback. The host activity must forward onActivityResult and
 * onRequestPermissionsResult here so picker, permission and preview results are handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.choose_pic.ChoosePicGroupAdapter;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.community.choose_pic.R;
import com.tuya.smart.community.choose_pic.activity.PicPreviewActivity;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.choose_pic.bean.TokenInfoBean;
import com.tuya.smart.community.choose_pic.listener.OnChoosePicPreviewListener;
import com.tuya.smart.community.choose_pic.listener.OnChoosePictureChangeListener;
import com.tuya.smart.community.choose_pic.listener.OnUploadFileListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class ChoosePicHelper {

    private Activity activity;
    /**
     * Every file name handed out by generateFileName, kept for the helper's lifetime so later
     * names never repeat; clear does not empty it.
     */
    private Set<String> selectedNames = new HashSet<>();
    private RecyclerView recyclerView;
    private ChoosePicGroupAdapter adapter;
    private ChoosePicManager picManager;
    private ChoosePicUploader uploader;
    private ChoosePicConfig config;
    private OnChoosePicPreviewListener previewListener;
    private OnChoosePictureChangeListener changeListener;
    private Runnable openListener;

    private ChoosePicHelper() {

    }

    /**
     * A null config falls back to a default built by ChoosePicConfigBuilder, so config is never
     * null after construction.
     */
    public ChoosePicHelper(RecyclerView recyclerView, Activity activity, ChoosePicConfig config) {
        if (config == null) {
            this.config = new ChoosePicConfig.ChoosePicConfigBuilder().build();
        } else {
            this.config = config;
        }
        this.recyclerView = recyclerView;
        this.activity = activity;
        setupPicker(this.config);
    }


    private void setupPicker(ChoosePicConfig config) {
        // With no activity or RecyclerView, setup stops here and adapter, picManager and uploader
        // stay null; onActivityResult's forwarding, onRequestPermissionsResult and clear check for
        // that.
        if (this.activity == null || this.recyclerView == null) {
            return;
        }
        initRecyclerView();

        picManager = new ChoosePicManager(activity, config);
        uploader = new ChoosePicUploader();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(manager);

        // A divider is added only for spacing above 0; it is a white rectangle as wide as the
        // spacing converted from dp to pixels and of zero height, so it only pads between items.
        if (config.getItemSpacing() > 0) {
            // Orientation 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout
            // manager.
            DividerItemDecoration decoration = new DividerItemDecoration(activity, 0);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(activity.getResources().getColor(R.color.white));
            drawable.setSize(DensityUtils.dp2px(activity, config.getItemSpacing()), 0);
            decoration.setDrawable(drawable);
            recyclerView.addItemDecoration(decoration);
        }


        adapter = new ChoosePicGroupAdapter(this.activity, config);
        this.recyclerView.setAdapter(adapter);

        adapter.setListener(new ChoosePicGroupAdapter.OnChoosePicGroupListener() {
            @Override
            public void onPicClick(ChoosePicBean picBean, int position) {
                // The open listener fires before either preview path, so the host hears of it
                // first.
                notifyOpened();
                if (previewListener != null) {
                    previewListener.onPreview(picBean);
                } else {
                    // Without a preview listener, PicPreviewActivity gets every picture's path or
                    // URL and the tapped position; the allow-drop flag is added only when the
                    // config enables it.
                    ArrayList<String> paths = getSelectedPaths();
                    Intent intent = new Intent(activity,
                            PicPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("data_preview_data", paths);
                    bundle.putBoolean("data_show_page", true);
                    bundle.putInt("data_current_position", position);
                    if (config.isAllowDrop()) {
                        bundle.putBoolean("data_allow_drop", true);
                    }
                    intent.putExtra("data_bundle", bundle);
                    // Request code 0xc9 ties this launch to the removal branch in
                    // onActivityResult.
                    activity.startActivityForResult(intent, 0xc9);
                }

            }

            @Override
            public void onAddClick() {
                notifyOpened();
                openPicker();
            }

            @Override
            public void onDeleteClick(ChoosePicBean picBean, int position) {
                // Positions past the end of the list are ignored, so a stale tap after a removal
                // cannot throw.
                if (adapter.getPicList() != null && adapter.getPicList().size() > position) {
                    adapter.getPicList().remove(position);
                    adapter.notifyDataSetChanged();
                    notifyPicturesChanged();
                }
            }
        });


    }


    /**
     * 打开选照片
     */
    private void openPicker() {
        // A new unique name is set before each dialog, so each pick gets a file name this helper
        // has not used before.
        picManager.setFileName(generateFileName());
        picManager.showDialog(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicked(final File file) {
                // A null file is ignored and cancelling does nothing, so the list changes only
                // after an upload succeeds.
                if (file != null) {
                    uploadFile(file);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(final File file) {
        //上传文件
        if (TextUtils.isEmpty(config.getUploadSubjectType())) {
            // Without a subject type nothing is uploaded and no loading dialog appears; the picked
            // file is dropped with a log line.
            L.e("ChoosePicGroupHelper", "please set upload subject type");
            return;
        }
        // The loading dialog stays up across both network steps and is dismissed on token failure,
        // upload failure or upload success.
        LoadingDialogUtils.showLoading(activity);
        uploader.requestToken(config.getUploadSubjectType(), new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TokenInfoBean tokenInfoBean, String s) {
                LoadingDialogUtils.dismissLoading();
                if (businessResponse != null) {
                    ToastUtils.showToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final TokenInfoBean tokenInfoBean, String s) {
                uploader.uploadFile(tokenInfoBean, file, new OnUploadFileListener() {
                    @Override
                    public void onSuccess(String fileId) {
                        // Switching to the UI thread keeps the list change, the change callback
                        // and the adapter notifications on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogUtils.dismissLoading();
                                ChoosePicBean picBean = new ChoosePicBean();
                                picBean.setPicPath(file.getAbsolutePath());
                                // The picture keeps both the local path, used for preview, and the
                                // temporary file id returned by the upload.
                                picBean.setPicTmpFileId(fileId);
                                if (adapter.getPicList() != null) {
                                    adapter.getPicList().add(picBean);
                                    notifyPicturesChanged();
                                    // When this addition reaches the maximum, position maxCount,
                                    // just past the last picture, is refreshed instead of
                                    // inserted; for maxCount 3, a list going from 2 to 3 refreshes
                                    // position 3. Below the maximum the new last position is
                                    // inserted, for example position 1 when the list grows to 2.
                                    if (adapter.getPicList().size() >= config.getMaxCount()) {
                                        adapter.notifyItemChanged(config.getMaxCount());
                                    } else {
                                        adapter.notifyItemInserted(adapter.getPicList().size() - 1);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showUploadFailure();


                    }
                });

            }
        });
    }

    private void showUploadFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogUtils.dismissLoading();
                ToastUtils.showToastRes(activity, R.string.image_load_failure);
            }
        });
    }


    /**
     * Draws names until one is not in selectedNames, then records it; with 62 characters over 8
     * places a repeat is rare, so the recursion almost always returns on the first try.
     */
    private String generateFileName() {
        String fileName = "CHOOSE_PIC_TEMP_" + randomString(8) + ".png";
        if (selectedNames.contains(fileName)) {
            return generateFileName();
        } else {
            selectedNames.add(fileName);
            return fileName;
        }
    }

    private String randomString(int length) {

        String randomString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        // A fresh Random per call; each of the length characters is drawn uniformly from the
        // 62-character alphabet.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            sb.append(randomString.charAt(random.nextInt(randomString.length())));
        }

        return sb.toString();
    }

    /** Tells listener of each picture added or deleted. */
    public void setOnChoosePictureChangeListener(OnChoosePictureChangeListener listener) {
        changeListener = listener;
    }

    private void notifyPicturesChanged() {
        if (changeListener != null) {
            // Fires after each deletion and each successful upload, not after addPictures or
            // clear.
            changeListener.onPictureChanged(getSelectedPics());
        }
    }

    /** Tells listener when this group opens a picker or a preview, whose results its host hands back here. */
    public void setOnOpenListener(Runnable listener) {
        openListener = listener;
    }

    private void notifyOpened() {
        if (openListener != null) {
            openListener.run();
        }
    }

    /** Shows pictures kept from before (a rental's own, from their URLs) ahead of those added. */
    public void addPictures(List<ChoosePicBean> pictures) {
        // Appends to the end of the current list and refreshes the whole view without calling the
        // change listener.
        adapter.getPicList().addAll(pictures);
        adapter.notifyDataSetChanged();
    }

    public ArrayList<ChoosePicBean> getPictures() {
        return getSelectedPics();
    }

    public ArrayList<ChoosePicBean> getSelectedPics() {
        return adapter.getPicList();
    }


    /**
     * Order matches the adapter list, so index i in paths is the item at position i. A picture
     * kept from before has no path, so its URL stands in its place.
     */
    public ArrayList<String> getSelectedPaths() {
        List<ChoosePicBean> picBeans = adapter.getPicList();
        ArrayList<String> paths = new ArrayList<>();
        for (ChoosePicBean picBean : picBeans) {
            paths.add(TextUtils.isEmpty(picBean.getPicPath()) ? picBean.getPicUrl() : picBean.getPicPath());
        }
        return paths;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from the preview launched with 0xc9 carries the position to remove,
        // defaulting to 0 when absent; that position is bounds-checked like a delete tap. Every
        // other request goes to picManager for picker results.
        if (requestCode == 0xc9 && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            if (adapter.getPicList() != null && adapter.getPicList().size() > position) {
                adapter.getPicList().remove(position);
                adapter.notifyDataSetChanged();
                notifyPicturesChanged();
            }
        } else {
            if (picManager != null) {
                picManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only picManager consumes permission results; nothing happens when setup stopped early.
        if (picManager != null) {
            picManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empties the list and refreshes the view without calling the change listener or forgetting
     * the names in selectedNames.
     */
    public void clear() {
        if (adapter != null && adapter.getPicList() != null) {
            adapter.getPicList().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
