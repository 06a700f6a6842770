/*
 * Shows house members in a RecyclerView, one row per member, with audit pass and reject buttons on
 * rows that allow them. setMembers copies the caller's list into the adapter's own list and
 * redraws. onBindViewHolder fills each row from that list and picks which status text and audit
 * buttons are visible, using the readOnly flag and the listener set by the host. getItemViewType
 * splits rows by role so the host's swipe menu can label them differently.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseMemberInfo;
import unnamed.TaskStatus;

public class HouseMemberListAdapter extends RecyclerView.Adapter<HouseMemberListAdapter.MemberViewHolder> {

    private final Context context;

    /**
     * Adapter-owned copy, replaced in full by setMembers, so later changes to the caller's list do
     * not reach the rows until setMembers runs again.
     */
    private final List<HouseMemberInfo> members = new ArrayList<>();

    /**
     * When true, hides the status text and audit buttons on every row. Setting it does not redraw,
     * so it must be set before members are bound or be followed by a refresh.
     */
    private boolean readOnly;

    private OnAuditOperateClickListener listener;

    /**
     * Looks up the row's views once per inflated row so each later bind can reuse them.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;

        public TextView memberName;

        public TextView memberDesc;

        public TextView memberStatus;

        public LinearLayout auditOperation;

        public SimpleDraweeView avatar;

        public TextView rejectButton;

        public TextView passButton;

        public MemberViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            memberName = itemView.findViewById(R.id.tv_member_name);
            memberDesc = itemView.findViewById(R.id.tv_member_desc);
            memberStatus = itemView.findViewById(R.id.tv_house_member_status);
            auditOperation = itemView.findViewById(R.id.ll_audit_operation);
            avatar = itemView.findViewById(R.id.iv_member_avatar);
            rejectButton = itemView.findViewById(R.id.tv_audit_reject);
            passButton = itemView.findViewById(R.id.tv_audit_pass);
        }
    }

    public HouseMemberListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HouseMemberListAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(
                LayoutInflater.from(context).inflate(R.layout.family_management_item_house_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final HouseMemberListAdapter.MemberViewHolder holder, final int position) {
        HouseMemberInfo member = members.get(position);
        // Row text comes from the member's phone, nickname and community id, in that order.
        holder.memberName.setText(member.getPhone());
        holder.memberDesc.setText(member.getNickname());
        holder.memberStatus.setText(member.getCommunityId());
        // A non-empty getName value is loaded as the avatar URI. Null or empty falls back to the
        // bundled default avatar, which also replaces any image left from a reused row.
        if (!TextUtils.isEmpty(member.getName())) {
            holder.avatar.setImageURI(member.getName());
        } else {
            holder.avatar.setImageResource(R.drawable.family_management_ic_owner_avatar_default);
        }
        //待审成员才能看到审核提示
        boolean audit = member.getRole() != null && member.getRole() == TaskStatus.PENDING;
        // Status text shows only on editable lists and only for PENDING members; a null role
        // counts as not pending.
        if (readOnly || !audit) {
            holder.memberStatus.setVisibility(View.GONE);
        } else {
            holder.memberStatus.setText(member.getCommunityId());
            holder.memberStatus.setVisibility(View.VISIBLE);
        }
        // Audit buttons need an editable list and a verified member; for example, readOnly false
        // with isVerified false still hides them.
        if (readOnly || !member.isVerified()) {
            holder.auditOperation.setVisibility(View.GONE);
        } else {
            holder.auditOperation.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind and report the position captured at bind time.
        // With no listener set, a click is only tracked.
        holder.passButton.setOnClickListener(v -> {
            ViewTrackerAgent.onClick(v);
            if (listener != null) {
                listener.onPassClick(position);
            }
        });
        holder.rejectButton.setOnClickListener(v -> {
            ViewTrackerAgent.onClick(v);
            if (listener != null) {
                listener.onRejectClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        HouseMemberInfo member = members.get(position);
        // Role SUCCESS gives view type 1, and every other role, null included, gives 0; the
        // fragment's swipe menu reads this type.
        if (member.getRole() == TaskStatus.SUCCESS) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setMembers(List<HouseMemberInfo> members) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (members == null) {
            return;
        }
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setOnAuditOperateClickListener(OnAuditOperateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to act on the audit buttons, using the positions captured at bind
     * time.
     */
    public interface OnAuditOperateClickListener {

        void onPassClick(int position);

        void onRejectClick(int position);
    }
}
