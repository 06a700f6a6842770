/*
 * Shows member types as checkable rows and tracks one selected position. bind fills each row's
 * title and optional tip, enables clicks only for beans marked selectable, and sets the check icon
 * from selectedPosition. A tap on a family or owner row moves the selection itself; a tap on a
 * tenant or other row only notifies the listener. For those two types the selection moves only
 * through setLimitDate or setOtherTip, which also supply the tip text.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.smart.community.family.house.certification.R;

import java.util.List;

import unnamed.ViewClickUtils;

public class HouseMemberTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TuyaCommunityMemberTypeBean> memberTypes;
    boolean showOwnerTip;
    /**
     * An empty limit date means a selected tenant row shows no extra line.
     */
    String limitDate = "";
    /**
     * An empty tip means a selected other row shows no extra line.
     */
    String otherTip = "";
    private LayoutInflater inflater;
    private Context context;
    private OnCheckedChangeListener<TuyaCommunityMemberTypeBean> checkedListener;
    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    public HouseMemberTypeAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setMemberTypes(List<TuyaCommunityMemberTypeBean> memberTypes, boolean showOwnerTip) {
        this.memberTypes = memberTypes;
        this.showOwnerTip = showOwnerTip;
        notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<TuyaCommunityMemberTypeBean> checkedChangeListener) {
        this.checkedListener = checkedChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberTypeHolder(inflater.inflate(R.layout.family_community_item_family_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TuyaCommunityMemberTypeBean bean = memberTypes.get(position);
        MemberTypeHolder memberHolder = (MemberTypeHolder) holder;
        memberHolder.bind(bean, position);
    }

    @Override
    public int getItemCount() {
        // A null list, before setMemberTypes runs, yields an empty list instead of failing.
        return memberTypes != null ? memberTypes.size() : 0;
    }

    class MemberTypeHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        ImageView checkIcon;

        public MemberTypeHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.iv_check_icon);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public void bind(final TuyaCommunityMemberTypeBean bean, int position) {
            titleView.setText(bean.getMemberTypeName() == null ? "" : bean.getMemberTypeName());
            String memberTypeCode = bean.getMemberTypeCode() != null ? bean.getMemberTypeCode() : "";
            // The tip is hidden first because holders are reused; each branch below shows it again
            // only when its case applies.
            contentView.setVisibility(View.GONE);
            // Binding an owner row while showOwnerTip is set also makes that row the selected one,
            // so checkIcon below is set on it during the same bind.
            if (memberTypeCode.equals("owner_code") && showOwnerTip) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(context.getResources().getString(R.string.ty_community_house_certification_owner_tip));
                selectedPosition = position;
            } else if (memberTypeCode.equals("tenant") && position == selectedPosition) {
                if (!TextUtils.isEmpty(limitDate)) {
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(context.getResources().getString(R.string.ty_community_family_limit_date_to) + " " + limitDate);
                }
            } else if (memberTypeCode.equals("other_code") && position == selectedPosition && !TextUtils.isEmpty(otherTip)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(otherTip);
            }
            // Rows whose bean is not selectable look disabled and lose any click listener left
            // over from an earlier bind of this holder.
            titleView.setEnabled(bean.isSelect());
            // The click reads the position from the tag, so it uses the position of this holder's
            // latest bind.
            itemView.setTag(position);
            if (bean.isSelect()) {
                ViewClickUtils.setOnClickListener(itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        onItemSelected(bean, (int) v.getTag(), checkIcon);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
            if (position == selectedPosition) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
        }
    }

    private void onItemSelected(TuyaCommunityMemberTypeBean bean, int position, ImageView checkIcon) {
        // A second tap on an already selected family or owner row is ignored. Example: with
        // selectedPosition 2, tapping family at 2 returns here, while tapping family at 0 moves
        // the selection to 0 and notifies.
        if (position == selectedPosition && ("family".equals(bean.getMemberTypeCode()) || "owner_code".equals(bean.getMemberTypeCode()))) {
            return;
        }
        // Tenant and other rows do not move the check here; the listener is told and the selection
        // only changes if setLimitDate or setOtherTip is called later.
        if ("tenant".equals(bean.getMemberTypeCode())
                || "other_code".equals(bean.getMemberTypeCode())) {
            if (checkedListener != null) {
                checkedListener.onChecked(bean, position);
            }
        } else {
            checkIcon.setSelected(true);
            // The full refresh clears the check icon on the previously selected row.
            selectedPosition = position;
            notifyDataSetChanged();
            if (checkedListener != null) {
                checkedListener.onChecked(bean, position);
            }
        }
    }

    public void setLimitDate(String limitDate, int select) {
        this.limitDate = limitDate;
        // Also selects the given position, so the tenant tip shows on that row after the refresh.
        this.selectedPosition = select;
        notifyDataSetChanged();
    }

    public void setOtherTip(String otherTip, int select) {
        this.otherTip = otherTip;
        // Also selects the given position, so the other tip shows on that row after the refresh.
        this.selectedPosition = select;
        notifyDataSetChanged();
    }

    public interface OnCheckedChangeListener<T> {
        void onChecked(TuyaCommunityMemberTypeBean bean, int index);
    }
}
