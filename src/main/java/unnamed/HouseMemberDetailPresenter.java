/*
 * Drives the member detail screen. loadArguments reads the house, the viewing member and the
 * opened member from intent extras and fetches the opened member; after that, each action sends
 * one request through HouseMemberService and reports back through the view. The house, member and
 * currentMember fields are shared state that most actions need set first, and showMember replaces
 * member with each fetched copy. Every callback hides the loading indicator before anything else.
 * After onDestroy clears the view, the private helpers and the null checks in callbacks keep late
 * results away from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.presenter.Presenter;
import com.tuya.community.family.management.view.view.IHouseMemberDetailView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls the family member detail and member-related family management actions.
 */
public class HouseMemberDetailPresenter implements Presenter {

    private IHouseMemberDetailView view;

    private HouseMemberService memberRepository;

    private HouseMemberViewModelMapper itemMapper;

    /**
     * Read from the is_moved_out_member extra, which HouseMemberListPresenter sets when its
     * listType is 1; it chooses checkMember over getMember in loadMember and reaches the view as
     * canAuthorize.
     */
    private boolean isMovedOutMember;

    private House house;
    private HouseMember currentMember;
    /**
     * The member being shown; replaced by each successful fetch, so later actions use the latest
     * server copy.
     */
    private HouseMember member;
    /**
     * Looked up once by class name; openFaceEntry does nothing when the lookup gave null.
     */
    private FaceService faceService;

    public HouseMemberDetailPresenter(IHouseMemberDetailView view) {
        this.view = view;
        this.memberRepository = new HouseMemberService(new HouseMemberRepositoryImpl());
        itemMapper = new HouseMemberViewModelMapper();
        faceService = (FaceService) ServiceManager.getInstance().findService(FaceService.class.getName());
    }

    /**
     * Only the view is cleared; requests already sent still complete, and their callbacks find no
     * view.
     */
    public void onDestroy() {
        view = null;
    }

    /**
     * Loads the selected house and member from the intent extras.
     *
     * @param data intent carrying the selected house and member
     */
    public void loadArguments(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // These keys must match the ones HouseMemberListPresenter.openMemberDetail writes;
                // a missing key leaves the field null, and the fetch below is skipped when house
                // or member is absent.
                house = bundle.getParcelable("house");
                currentMember = bundle.getParcelable("current_member");
                member = bundle.getParcelable("member");
                isMovedOutMember = bundle.getBoolean("is_moved_out_member", false);
            }
            if (member != null && house != null) {
                loadMember(house.getProjectId(), member.getRoomUserId(), isMovedOutMember);
            }
        }
    }

    /**
     * Refetches with the stored arguments and does nothing before loadArguments has set both house
     * and member.
     */
    public void reload() {
        if (house != null && member != null) {
            loadMember(house.getProjectId(), member.getRoomUserId(), isMovedOutMember);
        }
    }

    /**
     * Loads member details for the current family context.
     */
    public void loadMember(String homeId, String memberId, final boolean canAuthorize) {
        MemberQuery memberQuery = new MemberQuery();
        memberQuery.setProjectId(homeId);
        memberQuery.setMemberId(memberId);

        showLoadingDialog();
        ICommunityFamilyResultCallback<HouseMember> callback = new ICommunityFamilyResultCallback<HouseMember>() {
            @Override
            public void onSuccess(HouseMember memberBean) {
                hideLoadingDialog();
                // A successful but null result only hides the loading indicator and leaves the
                // screen as it was.
                if (memberBean != null) {
                    showMember(memberBean, canAuthorize);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        };
        // Moved-out members are loaded through a separate request.
        if (canAuthorize) {
            memberRepository.checkMember(memberQuery, callback);
        } else {
            memberRepository.getMember(memberQuery, callback);
        }
    }

    /**
     * Updates the selected member role.
     *
     * @param newRole target family role
     */
    public void changeRole(int newRole, HouseMember memberBean) {
        // Relies on house and member already being set by loadArguments, since the success path
        // refetches with them rather than with memberBean.
        showLoadingDialog();
        memberRepository.addMemberByRole(newRole, memberBean, new ICommunityFamilyCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                loadMember(house.getProjectId(), member.getRoomUserId(), isMovedOutMember);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

    /**
     * Moves out the currently opened member.
     */
    public void moveOutMember() {
        if (house == null || member == null) {
            return;
        }
        showLoadingDialog();
        // Passes 1 with the member's role to bindMember; the screen is told, and the change event
        // posted, only while a view is attached.
        memberRepository.bindMember(house.getProjectId(), member.getRoomUserId(), 1,
                member.getRole(), new ICommunityFamilyCallback() {
                    @Override
                    public void onSuccess() {
                        hideLoadingDialog();
                        if (view != null) {
                            view.showAuditPassed();
                            TuyaSdk.getEventBus().post(new HouseMemberChangedEvent());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        hideLoadingDialog();
                        showToastMessage(errorMessage);
                    }
                });
    }

    public void openEditor() {
        if (house != null && member != null) {
            view.showHouseMember(house, member);
        }
    }

    public void removeMember(House houseBean, HouseMember memberBean) {
        if (houseBean == null || memberBean == null) {
            return;
        }
        showLoadingDialog();
        // Same bindMember call as the list presenter's deleteMember, with 2 and no role; unlike
        // moveOutMember, the change event is posted even after the view is gone.
        memberRepository.bindMember(houseBean.getProjectId(), memberBean.getRoomUserId(), 2, null, new ICommunityFamilyCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                TuyaSdk.getEventBus().post(new HouseMemberChangedEvent());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

    public void showRoleOptions() {
        // canManageMember requires the viewer's role value to be at least ADMIN's and above the
        // target's, and the target to be active; otherwise no options appear. Example: when the
        // check passes, an OWNER viewer is offered CUSTOM, MEMBER and ADMIN, and any other viewer
        // only CUSTOM and MEMBER.
        boolean isInvolvedMember = MemberRoleUtils.canManageMember(member, currentMember);
        if (!isInvolvedMember) {
            return;
        }

        List<MemberRole> roles = new ArrayList<>();
        roles.add(MemberRole.CUSTOM);
        roles.add(MemberRole.MEMBER);
        if (currentMember.getRole() == MemberRole.OWNER) {
            roles.add(MemberRole.ADMIN);
        }
        view.showRoleOptions(roles, member);
    }

    public void openFaceEntry(Activity activity) {
        if (member == null || house == null || currentMember == null) {
            return;
        }
        // TextUtils.equals treats two null uids as equal; !isSelf is the flag handed to both face
        // calls, true when the viewer opens someone else's entry.
        boolean isSelf = TextUtils.equals(currentMember.getUid(), member.getUid());

        if (faceService != null) {
            // Already uploaded members go through startFaceDetectionWithOptions with the extra
            // flags true and false; others start a plain detection.
            if (member.isUploaded()) {
                //Registered
                faceService.startFaceDetectionWithOptions(activity, member.getRoomUserId(), !isSelf, true, false);
            } else {
                faceService.startFaceDetection(activity, member.getRoomUserId(), !isSelf, false);
            }
        }
    }

    public void openFaceList() {
        if (member == null || currentMember == null) {
            return;
        }

        view.showMember(member);
    }

    public void openFaceRecord() {
        if (member == null || currentMember == null) {
            return;
        }

        view.removeMember(member);
    }

    public void addMember() {
        if (member == null || house == null) {
            return;
        }
        // Builds the request from the fetched member's name, mobile, type code, role and gender
        // plus the house's ids.
        MemberProfile param = new MemberProfile();
        param.setProjectId(house.getProjectId());
        param.setName(member.getNickName());
        param.setPhone(member.getMobile());
        param.setRelation(member.getUserTypeCode());
        param.setIdCardNumber(house.getHouseId());
        param.setRole(member.getRole());
        param.setGender(member.getGender());
        showLoadingDialog();
        memberRepository.addMember(param, new ICommunityFamilyResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                // The success toast and the refetch both happen only while a view is attached.
                if (view != null) {
                    view.showToast(AppContextProvider.getAppContext().getString(R.string.ty_family_add_success));
                    loadMember(house.getProjectId(), member.getRoomUserId(), isMovedOutMember);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

    public void transferOwnership(final HouseMember memberBean) {
        if (memberBean == null || currentMember == null) {
            return;
        }
        showLoadingDialog();
        memberRepository.addOwner(memberBean, new ICommunityFamilyCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                showToastMessage(AppContextProvider.getAppContext().getString(R.string.ty_family_transfered_success));
                // Refetches the member passed in, not the stored one, and relies on house having
                // been set by loadArguments.
                loadMember(house.getProjectId(), memberBean.getRoomUserId(), isMovedOutMember);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

    public void deleteMember(final HouseMember houseMember) {
        if (house == null || houseMember == null) {
            return;
        }
        // When FamilyAccessChecker blocks, the method returns before showing the loading
        // indicator, so nothing visible happens.
        if (FamilyAccessChecker.shouldBlock(AppContextProvider.getAppContext())) {
            return;
        }
        showLoadingDialog();
        // Uses addHouseMember with the given member; on success the change event is posted and the
        // screen closed, both only if the view is still attached.
        memberRepository.addHouseMember(house.getProjectId(), houseMember, new ICommunityFamilyCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                if (view != null) {
                    TuyaSdk.getEventBus().post(new HouseMemberChangedEvent());
                    view.finishActivity();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

    private void showMember(HouseMember model, boolean canAuthorize) {
        // member is replaced before the view check, so reload and later actions use this copy even
        // when the screen is gone.
        member = model;
        if (view == null) {
            return;
        }

        // A missing viewer counts as not the owner when the view model is built.
        boolean currentMemberIsOwner = currentMember != null ? currentMember.isOwner() : false;
        view.showMemberInfo(itemMapper.toViewModel(model, currentMemberIsOwner), model, currentMember, canAuthorize);
    }

    /**
     * These three helpers are the null-safe path to the view used by every asynchronous callback.
     */
    private void showLoadingDialog() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoadingDialog() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showToastMessage(String msg) {
        if (view != null) {
            view.showToast(msg);
        }
    }
}
