/*
 * Shown while face recognition is not enabled, this screen gets the user to accept the rules,
 * takes a photo, uploads it and binds it to a face record. Rule acceptance is remembered per user
 * by storing that user's uid under the "user_accept_rules" preference. A picked photo goes to
 * NotOpenFacePresenter.uploadImage, and the presenter answers through the INotOpenFaceServiceView
 * callbacks. A successful upload leads to a member bind or a user bind, and a bind result opens
 * OpenedFaceServiceActivity with the outcome. Either failure callback restores the back icon, the
 * title and the content that were hidden while the check ran.
 */
package com.tuya.smart.face.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.face.service.R;
import com.tuya.smart.face.service.callback.IDataChooseCallback;
import com.tuya.smart.face.service.view.INotOpenFaceServiceView;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;

import unnamed.ColorUtils;
import unnamed.LoadingDialogUtils;
import unnamed.NotOpenFacePresenter;
import unnamed.PrivacyTextBuilder;
import unnamed.RulesDialogFactory;
import unnamed.ToastUtils;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;

/**
 * Acts as the presenter's view, so upload and bind results come back as calls on this activity.
 */
public class NotOpenFaceServiceActivity extends BaseActivity implements INotOpenFaceServiceView {

    private ImageView leftIcon;

    /**
     * Current community user, read once in parseIntent; when it is null the rules checks and both
     * click handlers do nothing.
     */
    private CommunityUser user;
    private ChoosePicManager picManager;

    private TextView uploadTipView;
    private TextView uploadButton;
    private TextView rulesView;
    private RelativeLayout contentLayout;

    private Dialog rulesDialog;
    private Dialog confirmDialog;

    //标识是否为成员
    private boolean isMember = false;
    /**
     * Taken from the intent and used only for the member bind; it is also forwarded to the next
     * screen.
     */
    private String roomUserId;

    /**
     * Assigned in checkRules, the last step of onCreate; it is first used once a photo has been
     * picked.
     */
    private NotOpenFacePresenter facePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_not_open_face_service);
        // Order matters: initViews reads isMember, set by parseIntent, and bindUploadClick needs
        // the uploadButton found in initViews.
        parseIntent();
        initViews();
        bindUploadClick();
        checkRules();

    }

    private void parseIntent() {
        Intent intent = getIntent();
        isMember = intent.getBooleanExtra("is_member", false);
        roomUserId = intent.getStringExtra("roomuser_id");
        // May be null; then no rules dialog is shown at start.
        user = TuyaCommunitySDK.getCommunityUserInstance().getUser();
    }

    private void initViews() {
        // Gets image results only through the onActivityResult forwarding further down.
        picManager = new ChoosePicManager(this, null);
        uploadTipView = (TextView) findViewById(R.id.tv_face_upload_tip);
        uploadButton = (TextView) findViewById(R.id.tv_upload_btn);
        rulesView = (TextView) findViewById(R.id.tv_face_rules);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);

        // Members see a different tip; otherwise the layout's default text stays.
        if (isMember) {
            uploadTipView.setText(getResources().getString(R.string.ty_community_face_service_success_tips_member));
        }
        initToolbar();
        leftIcon = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                NotOpenFaceServiceActivity.this.onBackPressed();
            }
        });
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_personal_face));
    }

    private void checkRules() {
        facePresenter = new NotOpenFacePresenter(this, this);
        setRulesText(rulesView);
        if (null != user) {
            // Rules count as accepted only when the stored uid equals this user's uid, so a
            // different user on the same device is asked again.
            if (!TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), user.getUid())) {
                showRulesDialog(user.getUid(), false);
            }
        }
    }

    /**
     * Builds the rules line as the plain view text plus a space, followed by the clickable rules
     * title, both at size 12 in the same grey.
     */
    public void setRulesText(TextView rulesView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String rulesResource = getResources().getString(R.string.ty_community_face_sefvice_rules_title);
        String contentResource = getResources().getString(R.string.ty_community_face_service_view);
        // The tap highlight uses the text's own grey.
        rulesView.setHighlightColor(getResources().getColor(R.color.color_666666));
        spannableStringBuilder.append(contentResource).append(rulesResource);
        PrivacyTextBuilder privacyTextBuilder = new PrivacyTextBuilder();
        privacyTextBuilder.append(this, contentResource + " ", 12, ColorUtils.getColor(this, R.color.color_666666));
        privacyTextBuilder.appendClickable(this, rulesResource, 12, ColorUtils.getColor(NotOpenFaceServiceActivity.this, R.color.color_666666), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Before acceptance a tap opens the accept/reject dialog without continuing to
                // upload; after acceptance it opens a dialog that can only be closed.
                if (null != user) {
                    if (!TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), user.getUid())) {
                        showRulesDialog(user.getUid(), false);
                    }else{
                        showConfirmDialog();
                    }
                }
            }
        });
        privacyTextBuilder.applyTo(rulesView);
    }


    private void bindUploadClick() {
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //上传
                if (null != user) {
                    if (!TextUtils.equals(PreferencesUtil.getString("user_accept_rules"), user.getUid())) {
                        // Passing true makes accepting the rules go straight on to the photo
                        // picker.
                        showRulesDialog(user.getUid(), true);
                    }else {
                        choosePhoto();
                    }

                }

            }
        });
    }


    /**
     * Confirm stores uid as accepted and, when upload is true, opens the picker. Cancel only
     * dismisses, so the next upload tap asks again.
     */
    public void showRulesDialog(final String uid, final boolean upload) {
        rulesDialog = RulesDialogFactory.createAcceptRejectDialog(this, new IDataChooseCallback() {
            @Override
            public void onConfirm() {
                rulesDialog.dismiss();
                PreferencesUtil.set("user_accept_rules", uid);
                //同意后直接跳转到上传页面
                if (upload) {
                    choosePhoto();
                }
            }

            @Override
            public void onCancel() {
                rulesDialog.dismiss();
            }
        });
        rulesDialog.show();
    }

    public void showConfirmDialog() {
        // Both buttons only dismiss; nothing is stored.
        confirmDialog = RulesDialogFactory.createCloseOnlyDialog(this, new IDataChooseCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
    /**
     * 选择照片的半模态弹框
     */
    private void choosePhoto() {
        // Picking cancelled leaves the screen untouched.
        picManager.showDialog(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicked(final File file) {
                // The back icon is hidden while the check runs. Both failure paths restore it,
                // together with the title and the content layout.
                leftIcon.setVisibility(View.INVISIBLE);
                setTitle(getString(R.string.ty_community_face_checking_tips));
                hideContentLayout();
                // Loading and upload run 50 ms later on the UI thread, after the title and
                // visibility changes above.
                contentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUtils.showLoading(NotOpenFaceServiceActivity.this, getString(R.string.ty_community_face_checking_tips) + "..");
                        facePresenter.uploadImage(file.getAbsolutePath());
                    }
                }, 50);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The loading dialog stays up through the bind; both bind callbacks dismiss it.
     */
    @Override
    public void onUploadImageSuccess(String showUrl) {
        //传家人主页id
        if (isMember) {
            facePresenter.bindMemberFace(facePresenter.getCommunityId(), showUrl, roomUserId);
        } else {
            //传用户id
            facePresenter.bindUserFace(showUrl, facePresenter.getUserId());
        }
    }

    @Override
    public void onUploadImageFail(String failInfo) {
        LoadingDialogUtils.dismissLoading();
        leftIcon.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        contentLayout.setVisibility(View.VISIBLE);
        //text show failtip
        ToastUtils.showToast(this, failInfo);
    }

    /**
     * A null or empty errorMsg counts as success. The event is posted in both cases before
     * navigating.
     */
    @Override
    public void onBindFaceResult(String errorMsg) {
        TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
        LoadingDialogUtils.dismissLoading();
        Intent intent = new Intent(this, OpenedFaceServiceActivity.class);
        intent.putExtra("is_member", isMember);
        intent.putExtra("roomuser_id", roomUserId);
        if (!TextUtils.isEmpty(errorMsg)) {
            // Key spelled "is_succes" to match what OpenedFaceServiceActivity reads.
            intent.putExtra("is_succes", false);
            intent.putExtra("error_msg", errorMsg);
        } else {
            intent.putExtra("is_succes", true);
        }
        ActivityNavigator.navigate(this, intent, 0, true);
    }

    /**
     * Restores the same state as onUploadImageFail, so the user can pick again.
     */
    @Override
    public void onBindFaceFail(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        leftIcon.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.ty_community_personal_face));
        contentLayout.setVisibility(View.VISIBLE);
        ToastUtils.showToast(this, errorMsg);
    }

    public void hideContentLayout() {
        // Hides only when visible, leaving a GONE or INVISIBLE layout as it is.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created in checkRules, so it is checked before release.
        if (null != facePresenter) {
            facePresenter.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for picker results to reach the onPicked listener.
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

    @Override
    public String getPageName() {
        // A fixed string, unlike the opened screen, which returns its simple class name.
        return "FaceDetectionActivity";
    }
}
