/*
 * Shows one house member's details and the actions on them, with HouseMemberDetailPresenter
 * reading its input from the launching intent and calling back through IHouseMemberDetailView.
 * showMemberInfo decides which rows and buttons are visible from the member, the current user
 * (self) and the invite flag. All clickable views share onClick, which sends each one to a single
 * presenter call; role changes go through a bottom radio dialog, and other actions go through
 * confirm dialogs that reach the presenter only on confirm. The activity registers on TuyaSdk's
 * event bus for its lifetime and reloads through the presenter when a FaceDetectionSuccessModel
 * arrives. Every activity result is handed to ChoosePicManager.
 */
package com.tuya.community.family.management.view.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseMemberDetailView;
import com.tuya.community.family.management.view.widget.LightItem;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BottomTitleDialog;
import unnamed.DialogManager;
import unnamed.HouseMemberDetailPresenter;
import unnamed.HouseMemberInfo;
import unnamed.LoadingDialogUtils;
import unnamed.MemberRole;
import unnamed.MemberRoleUtils;
import unnamed.RadioGroupContent;
import unnamed.TaskStatus;
import unnamed.ViewClickUtils;

/**
 * 成员详情
 */
public class HouseMemberDetailActivity extends BaseActivity implements View.OnClickListener, IHouseMemberDetailView {

    private SimpleDraweeView avatarView;
    private LightItem nameItem, sexItem, mobileItem, userTypeItem, roleItem, faceServiceItem;
    private RelativeLayout auditLayout;
    private Button passButton, rejectButton;
    private TextView inviteAgainText, transferText, removeMemberText;
    private HouseMemberDetailPresenter presenter;
    /**
     * Holds the most recently shown role dialog so that choosing an option can close it.
     */
    private Dialog permissionDialog;
    /**
     * Created in initPresenter and given every onActivityResult call.
     */
    private ChoosePicManager choosePicManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_member_detail);
        // Paired with the unregister call in onDestroy.
        TuyaSdk.getEventBus().register(this);
        setupToolbar();
        initViews();
        initPresenter();
        bindClickListeners();
    }

    private void setupToolbar() {
        initToolbar();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_family_member_detail);
    }

    private void initViews() {
        avatarView = findViewById(R.id.iv_avatar);
        nameItem = findViewById(R.id.ll_member_name);
        sexItem = findViewById(R.id.ll_member_sex);
        mobileItem = findViewById(R.id.ll_member_mobile);
        userTypeItem = findViewById(R.id.ll_member_user_type);
        roleItem = findViewById(R.id.ll_family_role);
        faceServiceItem = findViewById(R.id.ll_face_service);

        auditLayout = findViewById(R.id.rl_audit);
        passButton = findViewById(R.id.btn_audit_pass);
        rejectButton = findViewById(R.id.btn_audit_reject);

        inviteAgainText = findViewById(R.id.tv_invite_again);
        transferText = findViewById(R.id.tv_transfer_intelligence_family_privilege);
        removeMemberText = findViewById(R.id.tv_remove_member);
    }

    private void initPresenter() {
        presenter = new HouseMemberDetailPresenter(this);
        // initViews has already run, so the view fields are set before the presenter is given the
        // intent.
        presenter.loadArguments(getIntent());
        choosePicManager = new ChoosePicManager(this);
    }

    private void bindClickListeners() {
        // Seven views share this activity as their listener; onClick tells them apart by identity.
        ViewClickUtils.setClickListener(rejectButton, this);
        ViewClickUtils.setClickListener(passButton, this);
        ViewClickUtils.setClickListener(roleItem, this);
        ViewClickUtils.setClickListener(faceServiceItem, this);
        ViewClickUtils.setClickListener(transferText, this);
        ViewClickUtils.setClickListener(inviteAgainText, this);
        ViewClickUtils.setClickListener(removeMemberText, this);
    }

    @Override
    public void showMemberInfo(HouseMemberInfo info, HouseMember self, HouseMember member, boolean isInvite) {
        // A null or empty value falls back to the default owner avatar drawable.
        if (!TextUtils.isEmpty(info.getName())) {
            avatarView.setImageURI(info.getName());
        } else {
            avatarView.setImageResource(R.drawable.family_management_ic_owner_avatar_default);
        }
        // Each row gets its extra text set and its extra drawable cleared.
        nameItem.setExtra(info.getPhone());
        nameItem.clearExtraDrawable();

        sexItem.setExtra(info.getTagName());
        sexItem.clearExtraDrawable();

        mobileItem.setExtra(info.getAddress());
        mobileItem.clearExtraDrawable();

        userTypeItem.setExtra(info.getUnitName());
        userTypeItem.clearExtraDrawable();

        roleItem.setExtra(info.getExtraInfo());
        roleItem.clearExtraDrawable();

        // The management rows are evaluated only for a non-null member outside invite mode;
        // otherwise the transfer, remove, invite-again and audit views are hidden, and the role
        // arrow and face row are left as they were.
        if (member != null && !isInvite) {
            // The arrow is only ever shown here, never hidden, so once shown it stays on across
            // later calls.
            if (MemberRoleUtils.canManageMember(self, member)) {
                roleItem.showArrow();
            }

            // 被审核人信息和当前人不同
            // 并且是管理员
            // 并且被审核人是业主
            // 并且审核人已加入家庭
            boolean isSelf = TextUtils.equals(info.getAvatarUrl(), member.getUid());
            boolean isOwner = member.getRole() == MemberRole.OWNER;
            // Visible only when all four hold; for example an OWNER member with an active self
            // whose status is PENDING keeps the transfer text GONE.
            transferText.setVisibility(!isSelf && isOwner && self.isActive() && self.getStatus() == TaskStatus.SUCCESS ? View.VISIBLE : View.GONE);
            boolean isFavorite = member.isOwner();
            self.isOwner();
            boolean isMember = self.getStatus() == TaskStatus.SUCCESS;
            // 已经是家庭成员
            if (isFavorite && isMember) {
                faceServiceItem.setVisibility(View.VISIBLE);
                if (!self.isUploaded()) {
                    faceServiceItem.setExtra(getResources().getString(R.string.ty_community_member_face_not_open));
                    faceServiceItem.setExtraColor(getResources().getColor(R.color.family_management_face_service_pending));
                } else {
                    faceServiceItem.setExtra(getResources().getString(R.string.ty_community_member_face_open_success));
                    faceServiceItem.setExtraColor(getResources().getColor(R.color.family_management_face_service_pass));
                }
            } else {
                faceServiceItem.setVisibility(View.GONE);
            }

            // 待审核成员
            if (isFavorite && self.getStatus() == TaskStatus.PENDING && !self.isOwnerInvite()) {
                auditLayout.setVisibility(View.VISIBLE);
            } else {
                auditLayout.setVisibility(View.GONE);
            }
        } else {
            transferText.setVisibility(View.GONE);
            removeMemberText.setVisibility(View.GONE);
            inviteAgainText.setVisibility(View.GONE);
            auditLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoleOptions(List<MemberRole> roles, final HouseMember member) {
        // With null roles or a null member no dialog is shown.
        if (roles != null && member != null) {
            // One radio item per role, in list order, valued by the role's int value, with the
            // role name as both title and content.
            List<LinearRadioGroupView.RadioItem<Integer>> items = new ArrayList<>(roles.size());
            int checkedIndex = 0;
            for (int i = 0; i < roles.size(); i++) {
                LinearRadioGroupView.RadioItem<Integer> item = new LinearRadioGroupView.RadioItem<>();
                item.setTitle(MemberRoleUtils.getRoleName(roles.get(i)));
                item.setValue(roles.get(i).getValue());
                item.setContent(MemberRoleUtils.getRoleName(roles.get(i)));
                item.setEnabled(true);
                items.add(item);
                // The checked index ends as the last index matching the member's role; if none
                // matches it stays 0, so the first option appears checked.
                if (roles.get(i) == member.getRole()) {
                    checkedIndex = i;
                }
            }

            LinearRadioGroupView<Integer> linearRadioGroupView = new LinearRadioGroupView<>(this);
            linearRadioGroupView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_28));
            linearRadioGroupView.setData("", items, checkedIndex);
            linearRadioGroupView.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
                @Override
                public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int position) {
                    // Any choice closes the dialog first.
                    if (null != permissionDialog && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }

                    int status = item.getValue();
                    // changeRole is only called when the chosen value differs from the member's
                    // current role value; picking the current role just closes the dialog.
                    if (status != member.getRole().getValue()) {
                        presenter.changeRole(status, member);
                    }
                }

                @Override
                public void onNothingChecked() {

                }
            });

            // The built dialog replaces any earlier reference and can be dismissed by back or by
            // touching outside.
            permissionDialog = DialogManager.Builder.create()
                    .setHeader(new BottomTitleDialog(this, getString(R.string.ty_family_permission_setting)))
                    .setContent(new RadioGroupContent(this, linearRadioGroupView))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setShowDivider(false)
                    .build().show(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The click is logged first; each of the seven views maps to exactly one presenter call,
        // and any other view falls through without action.
        ViewTrackerAgent.onClick(view);
        if (view == rejectButton) {
            presenter.openEditor();
        } else if (view == passButton) {
            presenter.moveOutMember();
        } else if (view == roleItem) {
            presenter.showRoleOptions();
        } else if (view == faceServiceItem) {
            presenter.openFaceEntry(this);
        } else if (view == transferText) {
            presenter.openFaceList();
        } else if (view == removeMemberText) {
            presenter.openFaceRecord();
        } else if (view == inviteAgainText) {
            presenter.addMember();
        }
    }

    @Override
    public void showMember(final HouseMember member) {
        // With no member, no dialog is shown.
        if (member == null) {
            return;
        }

        // Transfer-ownership confirmation with the member's nickname in the message; only confirm
        // calls transferOwnership, and both callbacks return true.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, String.format(getString(R.string
                .family_transfer_family_owner_to_confirm_tips), member.getNickName()), null, getString(R
                .string.ty_confirm), getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object param) {
                return true;
            }

            @Override
            public boolean onConfirm(Object param) {
                presenter.transferOwnership(member);
                return true;
            }
        });
    }

    @Override
    public void removeMember(final HouseMember member) {
        // An OWNER member gets a notice whose only button does nothing; any other role gets a
        // confirm dialog that calls deleteMember on confirm.
        if (member.getRole() == MemberRole.OWNER) {
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string
                    .ty_family_can_not_remove_owner_member_title),
                    getString(R.string.ty_family_can_not_remove_owner_member_tip),
                    new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.sure_delete_member),
                    getString(R.string.delete_member_msg), getString(R.string.ty_confirm), getString(R.string.ty_cancel), true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object obj) {
                            presenter.deleteMember(member);
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object obj) {
                            return true;
                        }
                    });
        }
    }


    @Override
    public void showHouseMember(final House house, final HouseMember member) {
        // Rejection confirmation; only confirm calls removeMember with the captured house and
        // member.
        FamilyDialogUtils.showConfirmAndCancelDialog(HouseMemberDetailActivity.this ,getResources()
                .getString(R.string.ty_family_alert_reject_title), null, getResources().getString(R.string
                .ty_confirm), getResources().getString(R.string.ty_cancel), new FamilyDialogUtils
                .ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
                //cancel
            }

            @Override
            public void onConfirmClick() {
                presenter.removeMember(house, member);
            }
        });
    }

    @Override
    public void showAuditPassed() {
        LoadingDialogUtils.showTip(HouseMemberDetailActivity.this, R.string.ty_family_audit_pass);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request code, leaving ChoosePicManager to pick
        // out its own.
        choosePicManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        // Unregistering before the presenter's teardown stops new face events from reaching a
        // presenter that is being torn down.
        presenter.onDestroy();
    }

    /**
     * Called for FaceDetectionSuccessModel posts on the bus this activity registered on; the null
     * check covers events that arrive before initPresenter has run.
     */
    public void onEvent(FaceDetectionSuccessModel model) {
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public String getPageName() {
        return this.getLocalClassName();
    }
}
