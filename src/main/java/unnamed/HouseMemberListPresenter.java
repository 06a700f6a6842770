/*
 * Drives the house member list. setHouse stores the list type and house and loads the members, and
 * the list screen's taps and swipes arrive through the aliases at the end of the class. The
 * members list, the house and a cached selfMember are shared state; most actions index members by
 * the tapped position and check the viewer's standing before showing alerts, menus or confirm
 * dialogs. Confirmed changes go through HouseMemberService and post a HouseMemberChangedEvent on
 * success, while a MemberListRefreshEvent on the registered bus triggers a refetch. release must
 * be called to unregister and drop the view.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.presenter.Presenter;
import com.tuya.community.family.management.view.view.IHouseMemberListView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

/**
 * Controls the member list inside the family management module.
 */
public class HouseMemberListPresenter implements Presenter {

    private IHouseMemberListView view;

    private final HouseMemberService memberRepository;

    private HouseMemberViewModelMapper itemMapper;

    /**
     * Sent as the page number in every member query and, when 1, marks detail pages as opened for
     * a moved-out member.
     */
    private int listType;
    private House house;
    private List<HouseMember> members;
    private final AbsFamilyService familyService;
    /**
     * Cached viewer record: set by the status-1 branch of agreeOrRefuse from a detail fetch, and
     * overwritten by a list lookup in the other branch.
     */
    private HouseMember selfMember;

    public HouseMemberListPresenter(IHouseMemberListView view) {
        this.view = view;
        HouseMemberRepositoryImpl access = new HouseMemberRepositoryImpl();
        memberRepository = new HouseMemberService(access);
        itemMapper = new HouseMemberViewModelMapper();
        familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());

        // Refresh the member list when the module event bus reports a change.
        TuyaSmartSdk.getEventBus().register(this);
    }

    /**
     * Loads the selected house for the shared member list screen.
     */
    public void setHouse(int listType, House house) {
        this.listType = listType;
        this.house = house;
        reloadAll();
    }

    public void reload() {
        // Refetches without showing the loading indicator, unlike setHouse.
        fetchMemberList();
    }

    public void loadMemberInfo(String projectId, String memberId) {
        // Unlike the other requests, this shows no loading indicator; a found member goes to the
        // view together with its own owner flag.
        requestMemberInfo(projectId, memberId, new ICommunityFamilyResultCallback<HouseMember>() {
            @Override
            public void onSuccess(HouseMember result) {
                // A null result (no member found) shows nothing.
                if (result != null) {
                    view.showMemberInfo(result, result.isOwner());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                showToastMessage(errorMessage);
            }
        });
    }

    /**
     * Shared by loadMemberInfo and the status-1 branch of agreeOrRefuse; always uses getMember,
     * never checkMember.
     */
    private void requestMemberInfo(String projectId, String memberId, ICommunityFamilyResultCallback<HouseMember> callback) {
        MemberQuery param = new MemberQuery();
        param.setProjectId(projectId);
        param.setMemberId(memberId);
        memberRepository.getMember(param, callback);
    }

    /**
     * Opens the member detail page after resolving the tapped member card.
     */
    public void openMemberDetail(int position) {
        if (members == null || members.size() <= position) {
            return;
        }
        // Forward the house, the tapped member and the current member so the detail page
        // can render them.
        HouseMember member = members.get(position);
        // The keys and the listType == 1 flag are what HouseMemberDetailPresenter.loadArguments
        // reads back; current_member is null when the viewer's id is not in the loaded list.
        Bundle data = new Bundle();
        data.putParcelable("house", house);
        data.putParcelable("member", member);
        data.putParcelable("current_member", findMember(members, house.getCurrentMemberId()));
        data.putBoolean("is_moved_out_member", listType == 1);
        view.openMemberDetail(data);
    }

    /**
     * Shows the delete option for the current user or opens the role menu for other members.
     */
    public void agreeMember(int position, int status) {
        agreeOrRefuse(position, status, true);
    }

    /**
     * Shows the member dialog or action sheet for the tapped entry.
     */
    public void refuseMember(int position, int status) {
        agreeOrRefuse(position, status, false);
    }

    private void agreeOrRefuse(int position, int status, boolean isAgree) {
        // Status 1 needs the viewer's own record, which is fetched once and cached in selfMember
        // so later taps skip the request; with no cached record and no house, nothing happens.
        if (status == 1) {
            if (selfMember != null) {
                showDeleteDialog(position, isAgree);
            } else if (house != null) {
                showLoadingDialog();
                //req detail
                requestMemberInfo(house.getProjectId(), house.getCurrentMemberId(), new ICommunityFamilyResultCallback<HouseMember>() {
                    @Override
                    public void onSuccess(HouseMember result) {
                        hideLoadingDialog();
                        if (result != null) {
                            // Caching before showing the dialog lets the next status-1 tap go
                            // straight to showDeleteDialog.
                            selfMember = result;
                            showDeleteDialog(position, isAgree);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        hideLoadingDialog();
                        showToastMessage(errorMessage);
                    }
                });
            }

        } else {
            // Other statuses re-resolve the viewer from the loaded list each time, replacing the
            // cache, which becomes null when the viewer is not in the list.
            selfMember = findMember(members, house.getCurrentMemberId());
            showMemberMenu(position, status, isAgree);
        }
    }

    /**
     * Applies one member status update and publishes the standard list refresh event.
     */
    public void updateMemberStatus(int status, HouseMember memberBean) {
        if (house == null || memberBean == null) {
            return;
        }
        view.showLoading();
        // Status 1 goes to addHouseMember and any other value to updateHouseMember; both post the
        // change event on success.
        if (status == 1) {
            memberRepository.addHouseMember(house.getProjectId(), memberBean, new ICommunityFamilyCallback() {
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
        } else {
            memberRepository.updateHouseMember(house.getProjectId(), memberBean, new ICommunityFamilyCallback() {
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
    }

    /**
     * Moves out the selected member from the current family group.
     */
    public void moveOutMember(int position) {
        // Stops when position is past the end of the list.
        if (house == null || members == null || members.size() <= position) {
            return;
        }
        // Taken from the loaded list at call time, so position refers to the rows last shown by
        // showMembers.
        HouseMember member = members.get(position);
        showLoadingDialog();
        // Passes 1 with the member's role; the view hears onMemberMovedOut, and the change event
        // is posted, only while a view is attached.
        memberRepository.bindMember(house.getProjectId(), member.getRoomUserId(), 1, member.getRole(), new ICommunityFamilyCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                if (view != null) {
                    view.onMemberMovedOut();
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

    /**
     * Opens the member editor page for the selected member.
     */
    public void editMember(int position) {
        // Same check as moveOutMember.
        if (house == null || members == null || members.size() <= position) {
            return;
        }
        HouseMember memberBean = members.get(position);
        view.showMemberEditor(house, memberBean);
    }

    public void deleteMember(House houseBean, final HouseMember memberBean) {
        if (houseBean == null || memberBean == null) {
            return;
        }
        showLoadingDialog();
        // Passes 2 with no role, as HouseMemberDetailPresenter.removeMember does; the change event
        // is posted even when the view is gone.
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

    public void onEvent(MemberListRefreshEvent event) {
        // Refetch triggered through the bus registration made in the constructor; it does not show
        // the loading indicator.
        fetchMemberList();
    }

    private void reloadAll() {
        // Shown here and hidden by either callback of fetchMemberList.
        showLoadingDialog();
        fetchMemberList();
    }

    private void showMemberMenu(int position, int status, boolean needShowDialog) {
        HouseMember memberBean = null;
        boolean isMoveOut = false;
        if (members != null && members.size() > position) {
            memberBean = members.get(position);
            // A move-out confirm is offered only when the tapped row's status is 0 and the
            // member's task status is SUCCESS; anything else becomes a delete confirm.
            isMoveOut = status == 0 && memberBean.getStatus() == TaskStatus.SUCCESS;
        }

        // Checks run in a fixed order and the first match wins: non-owner viewer, pending target,
        // the viewer themselves, another owner. Each blocked case shows its alert and, when only
        // the swipe menu was opened, closes that row's menu.
        if (memberBean == null || selfMember == null) {
            return;
        }
        if(!selfMember.isOwner() ){
            if(selfMember.getRoomUserId().equals(memberBean.getRoomUserId())){
                view.showSelfDeleteAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_member_delete_self_title),
                        AppContextProvider.getAppContext().getString(R.string.ty_family_alert_member_delete_self_content));
            }else{
                view.showNoPermissionAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_move_out_member));
            }
            if (!needShowDialog) {
                view.closeItemMenu(position);
            }
            return;
        }

        if (memberBean.getStatus() == TaskStatus.PENDING) {
            view.showPendingAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_wait_audit_title));
            if (!needShowDialog) {
                view.closeItemMenu(position);
            }
            return;
        }

        if (selfMember.getRoomUserId().equals(memberBean.getRoomUserId())) {
            view.showSelfDeleteAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_member_delete_self_title),
                    AppContextProvider.getAppContext().getString(R.string.ty_family_alert_member_delete_self_content));
            if (!needShowDialog) {
                view.closeItemMenu(position);
            }
            return;
        }

        if (memberBean.isOwner()) {
            view.showOwnerAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_move_out_other_owner));
            if (!needShowDialog) {
                view.closeItemMenu(position);
            }
            return;
        }

        // From a menu open with no blocking case, the menu stays open and no dialog is shown; only
        // a menu item tap continues.
        if (!needShowDialog) {
            return;
        }

        String message;
        String confirmText;
        if (isMoveOut) {
            message = String.format(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_member_move_out),
                    memberBean.getIdentity(), memberBean.getName());
            confirmText = AppContextProvider.getAppContext().getString(R.string.ty_family_move_out);
        } else {
            message = String.format(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_delete_title),
                    memberBean.getName());
            confirmText = AppContextProvider.getAppContext().getString(R.string.ty_delete);
        }
        // Example: status 0 on a SUCCESS member gives the move-out text filled with identity and
        // name and confirm type 1; status 2 gives the delete text with just the name and type 0.
        view.showConfirmDialog(message, confirmText, isMoveOut ? 1 : 0, memberBean);
    }

    /**
     * show delete dialog
     */
    private void showDeleteDialog(int position, boolean needShowDialog) {
        // position must index the loaded members list.
        HouseMember member = members.get(position);
        if (selfMember != null) {
            // A non-owner always gets the no-permission alert; an owner gets the delete confirm
            // with type 0, but only from a menu item tap.
            if (!selfMember.isOwner()) {
                view.showNoPermissionAlert(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_move_out_member));
                if (!needShowDialog) {
                    view.closeItemMenu(position);
                }
            } else {
                if (needShowDialog) {
                    String message = String.format(AppContextProvider.getAppContext().getString(R.string.ty_family_alert_delete_title), member.getName());
                    String confirmText = AppContextProvider.getAppContext().getString(R.string.ty_delete);
                    view.showConfirmDialog(message, confirmText, 0, member);
                }
            }
        }
    }

    /**
     * Loads the member records for the selected house and member status tab.
     */
    private void fetchMemberList() {
        // Without a house, the query goes out with only the page number set.
        MemberPageQuery param = new MemberPageQuery();
        if (house != null) {
            param.setProjectId(house.getProjectId());
            param.setRoomId(house.getRoomId());
        }
        param.setPageNo(listType);
        memberRepository.queryMembers(param, new ICommunityFamilyResultCallback<List<HouseMember>>() {
            @Override
            public void onSuccess(List<HouseMember> result) {
                // The indicator is hidden even when it was never shown, as after reload or an
                // event refetch.
                hideLoadingDialog();
                showMembers(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                showToastMessage(errorMessage);
            }
        });
    }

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

    private void showMembers(List<HouseMember> model) {
        // members is replaced before the view check, so position lookups use the latest result
        // even with no view.
        members = model;
        // This local selfMember shadows the field, so the cache used by agreeOrRefuse is not
        // updated here; it only decides the owner flag passed to the mapper, which is false when
        // the viewer is not listed.
        HouseMember selfMember = findMember(model, house.getCurrentMemberId());
        List<HouseMemberInfo> memberInfoModelList = itemMapper.
                toViewModelList(model, (selfMember != null ? selfMember.isOwner() : false));
        if (view != null) {
            view.updateMemberList(memberInfoModelList);
        }
    }

    /**
     * Linear scan that returns the first match; entries with a null room user id are skipped, a
     * null memberId never matches, and members must not be null.
     */
    private HouseMember findMember(List<HouseMember> members, String memberId) {
        for (HouseMember member : members) {
            if (member.getRoomUserId() == null) {
                continue;
            }
            if (member.getRoomUserId().equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Stops the eventBus subscription and clears the view reference.
     */
    public void release() {
        TuyaSmartSdk.getEventBus().unregister(this);
       view = null;
    }


    // The names the member list screen calls.

    public void onSwipeMenuItemClick(int position, int status) {
        // A swipe-menu item tap passes needShowDialog true, so confirm dialogs can appear.
        agreeMember(position, status);
    }

    public void onItemClick(int position) {
        openMemberDetail(position);
    }

    public void onSwipeMenuOpen(int position, int status) {
        // Opening the swipe menu passes needShowDialog false: only alerts are shown, and blocked
        // rows get their menu closed.
        refuseMember(position, status);
    }

    /**
     * Despite the audit names, these two map to moving the tapped member out and to opening the
     * editor.
     */
    public void auditPass(int position) {
        moveOutMember(position);
    }

    public void auditReject(int position) {
        editMember(position);
    }

    /**
     * removeMember forwards the status to updateMemberStatus, and rejectMember forwards to
     * deleteMember's bindMember call with 2.
     */
    public void removeMember(int status, HouseMember member) {
        updateMemberStatus(status, member);
    }

    public void rejectMember(House house, HouseMember member) {
        deleteMember(house, member);
    }
}
