/*
 * Shows one house's members in a swipeable list and passes every user action to
 * HouseMemberListPresenter, which calls back through the view methods to show members, dialogs and
 * loading state. newInstance stores a list status and the house as arguments. onCreateView builds
 * the list, adapter and listeners. onViewCreated then creates the presenter, reads those
 * arguments, marks the adapter read-only for status 1 and hands status and house to the presenter.
 * The status also goes with each swipe action so the presenter and the menu creator can tell lists
 * apart. A weakly held handler closes an open swipe menu a short delay after the presenter asks
 * for it.
 */
package com.tuya.community.family.management.view.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseMemberListView;
import com.tuya.community.family.management.view.view.activity.HouseMemberDetailActivity;
import com.tuya.community.family.management.view.view.activity.HouseMemberListActivity;
import com.tuya.community.family.management.view.view.adapter.HouseMemberListAdapter;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.uispecs.component.recyclerView.OnSwipeMenuOpenListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.HouseMemberInfo;
import unnamed.HouseMemberListPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.RecyclerSpaceDecoration;
import unnamed.SwipeMenuItem;
import unnamed.SwipeMenuItemInfo;

public class HouseMemberListFragment extends BaseFragment implements IHouseMemberListView {

    private SwipeMenuRecyclerView recyclerView;

    private HouseMemberListAdapter adapter;

    private LinearLayout emptyView;

    private HouseMemberListPresenter presenter;

    /**
     * Read from the arguments in onViewCreated and 0 until then. A value of 1 makes rows
     * read-only, and 0 together with view type 1 labels the swipe action as move out.
     */
    private int listStatus;

    /**
     * Static, holding the fragment through a WeakReference, so a pending delayed message does not
     * keep a destroyed fragment reachable. Any message it gets closes the open swipe menu.
     */
    static class MemberHandler extends Handler {

        final WeakReference<HouseMemberListFragment> fragmentRef;

        public MemberHandler(HouseMemberListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment may already have been collected, in which case the message is dropped.
            if (fragmentRef.get() != null) {
                fragmentRef.get().recyclerView.closeMenu();
            }
        }
    }

    private final Handler handler = new MemberHandler(HouseMemberListFragment.this);

    /**
     * Builds one right-side action per row. Its label depends on listStatus and on the row's view
     * type from HouseMemberListAdapter.getItemViewType.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_106);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.family_management_shape_swipe_menu)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // For example, listStatus 0 with a SUCCESS-role member (type 1) gives the move-out
            // label, while a pending member, or any row when status is 1, gives delete.
            if (listStatus == 0 && viewType == 1) {
                deleteItem.setText(R.string.ty_family_move_out);
            } else {
                deleteItem.setText(R.string.ty_delete);
            }
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Arguments survive fragment recreation; these keys must match the ones read in onViewCreated.
     */
    public static HouseMemberListFragment newInstance(int status, House house) {
        HouseMemberListFragment fragment = new HouseMemberListFragment();
        Bundle data = new Bundle();
        data.putInt("param_list_status", status);
        data.putParcelable("param_house", house);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.family_management_fragment_house_member_list, container, false);
        initView(convertView);
        return convertView;
    }

    private void initView(View convertView) {
        recyclerView = convertView.findViewById(R.id.rv_house_member);
        emptyView = convertView.findViewById(R.id.ll_empty);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerSpaceDecoration(0, 0, false));
        recyclerView.setSwipeMenuCreator(menuCreator);
        // A blank header 80 dp high pads the top of the list.
        View header = new View(getActivity());
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getActivity(), 80)));
        recyclerView.addHeaderView(header);
        // A swipe action click passes the row position and list status to the presenter, then
        // closes the menu.
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuItemInfo menuBridge) {
                presenter.onSwipeMenuItemClick(menuBridge.getPosition(), listStatus);
                menuBridge.closeMenu();
            }
        });
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                presenter.onItemClick(position);
            }
        });
        // Opening a menu tells the presenter which row and list it belongs to; the presenter can
        // answer through showMemberCount to have it closed later.
        recyclerView.setOnSwipeMenuOpenListener(new OnSwipeMenuOpenListener() {
            @Override
            public void onMenuOpen(int viewType, int position) {
                presenter.onSwipeMenuOpen(position, listStatus);
            }
        });
        // These listeners call a presenter created later, in onViewCreated; they fire only on user
        // input, after that point.
        adapter = new HouseMemberListAdapter(getActivity());
        adapter.setOnAuditOperateClickListener(new HouseMemberListAdapter.OnAuditOperateClickListener() {
            @Override
            public void onPassClick(int position) {
                presenter.auditPass(position);
            }

            @Override
            public void onRejectClick(int position) {
                presenter.auditReject(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after initView, so the presenter's callbacks find the list and adapter already
        // in place.
        presenter = new HouseMemberListPresenter(this);
        Bundle data = getArguments();
        if (data != null) {
            listStatus = data.getInt("param_list_status");
            House house = data.getParcelable("param_house");
            // Read-only is applied before setHouse, so rows the presenter loads are bound with it
            // already set.
            if (adapter != null) {
                adapter.setReadOnly(listStatus == 1);
            }
            presenter.setHouse(listStatus, house);
        }

    }

    @Override
    public void showMembers(List<HouseMemberInfo> members) {
        // A null list changes nothing. An empty list shows the empty view and hides the list but
        // leaves the adapter's old rows in place, hidden.
        if (members == null) {
            return;
        }
        if (members.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setMembers(members);
        }
    }

    public void reload() {
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        // Errors, info and warnings open the same one-button dialog with the text as title and no
        // body.
        showConfirmDialog(errorMsg, null);
    }

    @Override
    public void showInfoMessage(String infoMsg) {
        showConfirmDialog(infoMsg, null);
    }

    @Override
    public void showMessage(String infoTitle, String infoMsg) {
        // The two-argument form shows a title and a body.
        showConfirmDialog(infoTitle, infoMsg);
    }

    @Override
    public void showWarning(String warningMsg) {
        showConfirmDialog(warningMsg, null);
    }

    @Override
    public void showRemoveMemberDialog(String title, String content, final int status, final HouseMember member) {
        // Confirm asks the presenter to remove the member with the given status, and cancel does
        // nothing. The confirm view is looked up in the returned dialog and recolored only if it
        // is found.
        TextView confirmButton = (TextView) FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(), title, null, content,
                getResources().getString(R.string.ty_cancel),
                true,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.removeMember(status, member);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }).findViewById(R.id.tv_confirm);
        if (confirmButton != null) {
            confirmButton.setTextColor(getResources().getColor(R.color.family_management_operate_house_dialog_confirm));
        }
    }

    private void showConfirmDialog(String title, String content) {
        FamilyDialogUtils.showConfirmDialog(getActivity(), title, content,
                getResources().getString(R.string.ty_family_i_know),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public void showRejectDialog(final House house, final HouseMember member) {
        // Confirming asks the presenter to reject this member for the given house; cancel does
        // nothing.
        FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(), getResources().getString(R.string.ty_family_alert_reject_title), null,
                getResources().getString(R.string.ty_confirm),
                getResources().getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        presenter.rejectMember(house, member);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public void showAuditPassed() {
        // Shows a short tip telling the user the audit passed.
        LoadingDialogUtils.showTip(getActivity(), R.string.ty_family_audit_pass);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        // Dismisses the shared loading dialog and, when the host is HouseMemberListActivity, that
        // activity's own loading indicator as well.
        LoadingDialogUtils.dismissLoading();
        if (getActivity() instanceof HouseMemberListActivity) {
            ((HouseMemberListActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void scheduleRefresh(int itemPosition) {
        // Sends message 1 after 500 ms; MemberHandler then closes whichever swipe menu is open.
        if (recyclerView != null && handler != null) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void openDetail(Bundle data) {
        // The detail screen receives the presenter's bundle as its extras.
        Intent intent = new Intent(getActivity(), HouseMemberDetailActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void onMemberUpdated(HouseMember member, boolean success) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before the presenter is released, so the delayed menu close
        // cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        presenter.release();
    }

    @Override
    public String getPageName() {
        return "HouseMemberListFragment";
    }


    // The names the view interface gives the screen's answers.

    @Override
    public void showMemberList(List<HouseMemberInfo> members) {
        // Same as showMembers, including the handling of null and empty lists.
        showMembers(members);
    }

    /**
     * Shows the text as the title of the one-button dialog.
     */
    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    /**
     * Also shows its text as a dialog title with no body.
     */
    @Override
    public void showTitle(String title) {
        showInfoMessage(title);
    }

    /**
     * Shows a dialog with both a title and a body.
     */
    @Override
    public void showError(String title, String message) {
        showMessage(title, message);
    }

    /**
     * Opens the warning dialog with the text as title.
     */
    @Override
    public void showEmpty(String message) {
        showWarning(message);
    }

    /**
     * Opens the remove confirmation, which calls presenter.removeMember on confirm.
     */
    @Override
    public void showMemberAction(String title, String content, int status, HouseMember member) {
        showRemoveMemberDialog(title, content, status, member);
    }

    /**
     * Opens the reject confirmation for this house and member.
     */
    @Override
    public void showHouseMember(House house, HouseMember member) {
        showRejectDialog(house, member);
    }

    /**
     * Schedules the delayed close of the open swipe menu.
     */
    @Override
    public void showMemberCount(int itemPosition) {
        scheduleRefresh(itemPosition);
    }

    /**
     * Starts HouseMemberDetailActivity with the given bundle.
     */
    @Override
    public void showMemberArgs(Bundle data) {
        openDetail(data);
    }

    @Override
    public void showMemberState(HouseMember member, boolean success) {
        onMemberUpdated(member, success);
    }

    /**
     * Shows the audit-passed tip each time the presenter reports a change.
     */
    @Override
    public void onMemberListChanged() {
        showAuditPassed();
    }
}
