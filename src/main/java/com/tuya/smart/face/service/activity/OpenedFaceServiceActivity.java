/*
 * Shows the result of a face bind and, once the service is on, lets the user upload a new photo or
 * turn face recognition off. The success or failure layout is chosen from the intent extras
 * "is_succes" (default true) and "error_msg". Retry runs the same pick, upload and bind cycle
 * through OpenedFacePresenter, but the bind result is redrawn on this screen instead of opening
 * another one. Stopping asks for confirmation and disables the member's or the user's face record.
 * A successful disable marks the rules as accepted, posts the event and returns to
 * NotOpenFaceServiceActivity.
 */
package com.tuya.smart.face.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.face.service.R;
import com.tuya.smart.face.service.view.IOpenedFaceServiceView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.io.File;

import unnamed.OpenedFacePresenter;
import unnamed.LoadingDialogUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;

/**
 * Serves as its own click listener; onClick dispatches retry and stop by view id.
 */
public class OpenedFaceServiceActivity extends BaseActivity implements View.OnClickListener, IOpenedFaceServiceView {

    /**
     * Also returned as the page name.
     */
    private static final String TAG = OpenedFaceServiceActivity.class.getSimpleName();
    //标识是否为成员
    private boolean isMember = false;
    private String roomUserId;
    /**
     * True when the extra is absent, so an intent without it shows the success layout.
     */
    private boolean isSuccess;
    private String errorMsg;
    private TextView retryButton;

    private TextView titleView;
    private TextView tipView;
    private TextView contentView;
    private ImageView faceImage;
    private TextView stopButton;

    private RelativeLayout contentLayout;
    private OpenedFacePresenter presenter;
    private ChoosePicManager picManager;
    private ImageView leftIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_opened_face_service);
        presenter = new OpenedFacePresenter(this,this);
        // Needs onActivityResult forwarding to deliver picked images.
        picManager = new ChoosePicManager(this, null);
        parseIntent();
        initViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        isMember = intent.getBooleanExtra("is_member", false);
        roomUserId = intent.getStringExtra("roomuser_id");
        // "is_succes" must match the key written by NotOpenFaceServiceActivity.
        isSuccess = intent.getBooleanExtra("is_succes", true);
        errorMsg = intent.getStringExtra("error_msg");
    }

    private void initViews() {
        retryButton = (TextView) findViewById(R.id.tv_retry_upload_btn);
        titleView = (TextView) findViewById(R.id.tv_face_upload_title);
        tipView = (TextView) findViewById(R.id.tv_face_upload_tip);
        contentView = (TextView) findViewById(R.id.tv_face_upload_content);
        faceImage = (ImageView) findViewById(R.id.iv_auth_face);
        stopButton = (TextView) findViewById(R.id.tv_stop_use);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        retryButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        initToolbar();
        hideTitleBarLine();
        leftIcon = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                OpenedFaceServiceActivity.this.onBackPressed();
            }
        });
        setTitle(getString(R.string.ty_community_personal_face));
        // Runs last because it writes into the views found above.
        showAuthResult(isSuccess, errorMsg);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_retry_upload_btn) {
            //选择照片
            choosePhoto();
        } else if (id == R.id.tv_stop_use) {
            showStopDialog();
        }
    }

    private void showAuthResult(boolean isSucess, String errorMsg) {
        // Success hides the content text and shows the stop button, and failure does the reverse,
        // so stopping is offered only after a success. INVISIBLE keeps the space.
        contentView.setVisibility(isSucess ? View.INVISIBLE : View.VISIBLE);
        stopButton.setVisibility(isSucess ? View.VISIBLE : View.INVISIBLE);
        if (isSucess) {
            titleView.setText(getResources().getString(R.string.ty_community_face_service_success));
            faceImage.setBackground(getResources().getDrawable(R.drawable.community_face_upload_success));
            tipView.setText(getResources().getString(R.string.ty_community_face_service_already_open_user));
            if (isMember) {
                // Overwrites the user tip set just above.
                tipView.setText(getResources().getString(R.string.ty_community_face_service_already_open_member));
            }

        } else {
            titleView.setText(getResources().getString(R.string.ty_community_face_service_failure));
            faceImage.setBackground(getResources().getDrawable(R.drawable.community_face_uplaod_failed));
            // Failure text is the base tip plus errorMsg. A null errorMsg is shown as nothing.
            if (errorMsg == null) {
                errorMsg = "";
            }
            // The message is appended with no separator: an errorMsg of "timeout" gives the base
            // tip followed directly by "timeout".
            tipView.setText(getResources().getString(R.string.ty_community_face_service_auth_faild_tip_user) + errorMsg);
            if (isMember) {
                tipView.setText(getResources().getString(R.string.ty_community_face_service_auth_faild_tip_member) + errorMsg);
            }
        }
    }

    private void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBindFaceResult(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        setTitle(getString(R.string.ty_community_personal_face));
        leftIcon.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errorMsg)) {
            showAuthResult(false, errorMsg);
        } else {
            showAuthResult(true, "");
        }
    }

    @Override
    public void onBindFaceFail(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        leftIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onUploadImageSuccess(String showUrl) {
        // Loading is dismissed here, before the bind, unlike on the not-open screen.
        LoadingDialogUtils.dismissLoading();
        if (isMember) {
            presenter.bindMemberFace(presenter.getCommunityId(), showUrl, roomUserId);
        } else {
            //传用户id
            presenter.bindUserFace(showUrl, presenter.getUserId());
        }
    }

    @Override
    public void onUploadImageFail(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        contentLayout.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        leftIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(this, errorMsg);
    }

    /**
     * 停用成功后跳转到未开通页面
     */
    @Override
    public void onDisableFaceSuccess() {
        // Stores the current uid as having accepted the rules, so the not-open screen skips the
        // rules dialog on start and on upload.
        PreferencesUtil.set("user_accept_rules", TuyaCommunitySDK.getCommunityUserInstance().getUser().getUid());
        TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
        Intent intent = new Intent(this, NotOpenFaceServiceActivity.class);
        intent.putExtra("is_member", isMember);
        intent.putExtra("roomuser_id", roomUserId);
        ActivityNavigator.navigate(this, intent, 0, true);
    }

    @Override
    public void onDisableFaceFail(String errorMsg) {
        // Only a toast; the screen keeps its current layout.
        ToastUtils.showToast(this, errorMsg);
    }

    /**
     * 选择照片的半模态弹框
     */
    private void choosePhoto() {
        // Content is hidden and the back icon set to GONE before the user id check. The upload is
        // scheduled only when presenter.getUserId() is non-empty.
        picManager.showDialog(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicked(final File tempFile) {
                hideContent();
                setTitle(getString(R.string.ty_community_face_checking_tips));
                leftIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(presenter.getUserId())) {
                    contentLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtils.showLoading(OpenedFaceServiceActivity.this, getString(R.string.ty_community_face_checking_tips) + "..");
                            presenter.uploadImage(tempFile.getAbsolutePath());
                        }
                    }, 50);
                }

            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showStopDialog() {
        // Inflated text layout passed as the dialog's custom body.
        View view = LayoutInflater.from(this).inflate(R.layout.community_dialog_text, null);
        FamilyDialogUtils.showCustomDialog(this, getResources().getString(R.string.ty_community_face_service_stop_face_title), "", false,
                getResources().getString(R.string.ty_community_face_disable), getResources().getString(R.string.action_cancel), getResources().getColor(R.color.color_576B95),
                getResources().getColor(R.color.black), false, false, false, false, view, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object assignObj) {
                        // Members are disabled by community id and roomUserId, and users by
                        // community id and their own user id.
                        if (isMember) {
                            presenter.disableMemberFace(presenter.getCommunityId(), roomUserId);
                        } else {
                            presenter.disableUserFace(presenter.getCommunityId(), presenter.getUserId());
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object assignObj) {
                        return true;
                    }
                });
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before super.onDestroy, the reverse of the order on the not-open
        // screen.
        if (null != presenter) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
