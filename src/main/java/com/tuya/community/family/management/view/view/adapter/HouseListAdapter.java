/*
 * Binds a list of house records to card rows in a RecyclerView, styling each row's join-status
 * label and card by the house's move state. The private house list drives the item count, view
 * types and binding. It changes only through setItems, which replaces it wholesale, and
 * removeItemById, which drops one entry; each notifies the RecyclerView so the rows stay in step.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItem. Each HouseViewHolder caches its views plus the status label's
 * layout-given color and background, and bindItem restores these when a recycled row shows a house
 * with no matching move state.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.model.HouseInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.MoveState;
import unnamed.Tracer;

/**
 * Extends the raw RecyclerView.Adapter, so the callbacks deal in plain ViewHolders and
 * onBindViewHolder has to cast to HouseViewHolder.
 */
public class HouseListAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Adapter-owned copy of the houses; getItemCount, getItemViewType and bindItem all index into
     * it, so the positions RecyclerView hands out must match its current order.
     */
    private final List<HouseInfo> houses = new ArrayList<>();
    /**
     * Drawable shown in the avatar slot when a house has a null or empty avatar URL.
     */
    private int defaultAvatarRes = R.drawable.personal_user_icon_default;

    public HouseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * Returns 1 for MOVE_IN and 0 for every other state, including a null move state; both types
     * get the same layout, because createItemViewHolder does not look at the type.
     */
    @Override
    public int getItemViewType(int position) {
        HouseInfo itemModel = houses.get(position);
        if (itemModel.getMoveState() == MoveState.MOVE_IN) {
            return 1;
        }
        return 0;
    }

    /**
     * Removes the first house whose id equals the given id and notifies only that position, so
     * RecyclerView can animate a single removal; if no house matches, the list and the views are
     * left untouched. With ids [5, 7, 7] and id 7, index 1 is removed and the list becomes [5, 7].
     */
    public void removeItemById(long id) {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        // -1 marks "not found", so the removal below is skipped when the loop ends without a
        // match.
        int index = -1;
        for (int i = 0; i < houses.size(); i++) {
            HouseInfo model = houses.get(i);
            if (model.getId() == id) {
                index = i;
                // Breaking here keeps the first match, so a duplicate id later in the list
                // survives this call.
                break;
            }
        }
        if (index >= 0) {
            houses.remove(index);
            // The list shrinks before the notification, so getItemCount already agrees with the
            // removal RecyclerView is told about.
            notifyItemRemoved(index);
        }
    }

    /**
     * Sets every view of the holder on each call, including in the else branches, because holders
     * are recycled and would otherwise keep the previous house's avatar, visibility, label style,
     * elevation or alpha. Position must be a valid index into the house list.
     */
    public void bindItem(HouseViewHolder holder, int position) {
        HouseInfo info = houses.get(position);
        holder.communityName.setText(info.getCommunityName());
        holder.houseAddress.setText(info.getHouseAddress());
        holder.joinStatus.setText(info.getJoinStatusText());
        // TextUtils.isEmpty is true for both null and the empty string, so either one falls back
        // to the default avatar resource.
        if (!TextUtils.isEmpty(info.getAvatarUrl())) {
            holder.ownerAvatar.setImageURI(info.getAvatarUrl());
        } else {
            holder.ownerAvatar.setImageResource(defaultAvatarRes);
        }
        // GONE rather than INVISIBLE, so the count takes no space when a house has no member count
        // text.
        if (!TextUtils.isEmpty(info.getMemberCount())) {
            holder.memberCount.setVisibility(View.VISIBLE);
            holder.memberCount.setText(info.getMemberCount());
        } else {
            holder.memberCount.setVisibility(View.GONE);
        }
        holder.joinStatus.setText(info.getJoinStatusText());
        // null and 0 mean "no style chosen"; they stay that way when the move state is null or is
        // not one of the four cases in the switch.
        Drawable statusTextBackground = null;
        int textColor = 0;
        // Switching on a null enum throws a NullPointerException, so a house without a move state
        // skips straight to the defaults.
        if (info.getMoveState() != null) {
            switch (info.getMoveState()) {
                case PENDING:
                    textColor = context.getResources().getColor(R.color.family_management_label_join_status_pending);
                    statusTextBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_pending, null);

                    break;
                case MOVE_IN:
                    textColor = context.getResources().getColor(R.color.family_management_label_join_status_move_in);
                    statusTextBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_move_in, null);
                    break;
                case FAILED:
                    textColor = context.getResources().getColor(R.color.family_management_label_join_status_failed);
                    statusTextBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_failed, null);
                    break;
                case MOVE_OUT:
                    textColor = context.getResources().getColor(R.color.family_management_label_join_status_move_out);
                    statusTextBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_move_out, null);
                    break;
            }
        }
        // When no style was chosen, the text color and background go back to the ones the layout
        // gave the label.
        if (textColor != 0) {
            // Because 0 is the "not set" marker, a resolved color whose int value is 0 would also
            // end up with the layout default instead of reaching this call.
            holder.joinStatus.setTextColor(textColor);
        } else {
            holder.joinStatus.setTextColor(holder.defaultStatusTextColors);
        }
        if (statusTextBackground != null) {
            holder.joinStatus.setBackground(statusTextBackground);
        } else {
            holder.joinStatus.setBackground(holder.defaultStatusBackground);
        }
        // 已迁出的房屋去掉阴影并半透明显示
        if (MoveState.MOVE_OUT == info.getMoveState()) {
            holder.rootCard.setCardElevation(0.0f);
            holder.containerLayout.setAlpha(0.4f);
        } else {
            // Restores the 4 dp value passed through DensityUtils.dpToPx and full opacity, undoing
            // the moved-out styling that a recycled holder may still carry.
            holder.rootCard.setCardElevation(DensityUtils.dpToPx(context, 4.0f));
            holder.containerLayout.setAlpha(1.0f);
        }
        holder.userTypeName.setText(info.getUserTypeName());
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
    }

    /**
     * Builds the holder for one row; the holder reads the status label's default color and
     * background in its constructor, right after inflation and before any bind has changed them.
     */
    public HouseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching applies the layout_* attributes on the item's root
        // element when it is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.family_management_item_house_list, parent, false);
        HouseViewHolder viewHolder = new HouseViewHolder(view);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        return viewHolder;
    }

    /**
     * Replaces the whole list with a copy of the given houses and redraws every row. A null
     * argument is ignored and leaves the current rows, while an empty list clears them. Later
     * changes to the caller's list do not reach the adapter until setItems is called again.
     */
    public void setItems(List<HouseInfo> infos) {
        if (infos != null) {
            houses.clear();
            houses.addAll(infos);
            notifyDataSetChanged();
        }
    }

    /**
     * The cast below holds because onCreateViewHolder returns a HouseViewHolder for every view
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        bindItem((HouseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.mark(0);
        Tracer.trace();
        Tracer.trace();
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Looks up each row view once by id, so binding does not search the view tree again.
     */
    static class HouseViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout containerLayout;
        public CardView rootCard;
        public TextView communityName;
        public TextView houseAddress;
        public TextView memberCount;
        public TextView joinStatus;
        public TextView userTypeName;
        public SimpleDraweeView ownerAvatar;
        public ColorStateList defaultStatusTextColors;
        public Drawable defaultStatusBackground;
        public HouseViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.rl_container);
            rootCard = itemView.findViewById(R.id.cv_root);
            communityName = itemView.findViewById(R.id.tv_community_name);
            houseAddress = itemView.findViewById(R.id.tv_house_address);
            joinStatus = itemView.findViewById(R.id.tv_house_join_status);
            ownerAvatar = itemView.findViewById(R.id.iv_owner_avatar);
            memberCount = itemView.findViewById(R.id.tv_member_count);
            userTypeName = itemView.findViewById(R.id.tv_user_type_name);
            // Captured in the constructor, before bindItem ever runs on this holder, so these hold
            // the label's layout values. bindItem puts them back when a house has no matching move
            // state; without them a recycled row would keep its old pending, failed or moved
            // colors.
            defaultStatusTextColors = joinStatus.getTextColors();
            defaultStatusBackground = joinStatus.getBackground();
        }
    }
}
