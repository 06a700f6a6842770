/*
 * Lists member types as selectable rows, each with a check icon and, on the selected row, an extra
 * line of tip text. The one selectedPosition field is shared by binding, clicks and setLimitDate.
 * A click on a verified row goes through selectItem, which either moves the check itself or, for
 * the tenant and other types, only tells the listener, so the host can later call setLimitDate
 * with a date and position. Each selection change calls notifyDataSetChanged so every row redraws
 * its check icon and tip.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.family.house.certification.R;

import java.util.List;

import unnamed.FamilyMemberItem;
import unnamed.ViewClickUtils;

public class HouseMemberTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner rather than static so bind can read and write the adapter's selection and tip fields
     * directly.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private TextView content;

        ImageView checkIcon;

        public TypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.iv_check_icon);
            content = itemView.findViewById(R.id.tv_content);
        }

        public void bind(final FamilyMemberItem item, final int position) {
            // The title shows the item's getAvatarUrl value, with null shown as empty; the
            // null-safe nickname below serves as the type code tested in bind and selectItem.
            title.setText(item.getAvatarUrl() == null ? "" : item.getAvatarUrl());
            String nickname = item.getNickname() == null ? "" : item.getNickname();
            // Hidden first so a reused row never keeps tip text from the item it showed before.
            content.setVisibility(View.GONE);
            // Binding an owner row while showOwnerTip is set also makes it the selected row, so
            // after setItems(list, true) the owner row gets the check on its first bind.
            if (nickname.equals("owner_code") && showOwnerTip) {
                content.setVisibility(View.VISIBLE);
                content.setText(context.getResources().getString(R.string.ty_community_house_certification_owner_tip));
                selectedPosition = position;
            } else if (nickname.equals("tenant") && position == selectedPosition) {
                // The tenant tip shows only on the selected row and only when a limit date is set;
                // its text is the limit-date label, a space, then limitDate.
                if (!TextUtils.isEmpty(limitDate)) {
                    content.setVisibility(View.VISIBLE);
                    String text = context.getResources().getString(R.string.ty_community_family_limit_date_to) + " " + limitDate;
                    content.setText(text);
                }
            } else if (nickname.equals("other_code") && position == selectedPosition) {
                // Other rows show otherTip on the selected row; with the default empty otherTip
                // the line stays hidden.
                if (!TextUtils.isEmpty(otherTip)) {
                    content.setVisibility(View.VISIBLE);
                    content.setText(otherTip);
                }
            }
            // Unverified items get a disabled title.
            title.setEnabled(item.isVerified());

            // The position is stored in the tag so the click handler reads it from the view at
            // click time, not from the bind arguments.
            itemView.setTag(position);
            // Only verified items get a click listener; any listener from an earlier row is
            // cleared for unverified items.
            if (item.isVerified()) {
                ViewClickUtils.setOnClickListener(itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        selectItem(item, (int) v.getTag(), checkIcon);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
            // The check state follows selectedPosition alone, so it matches the selection only
            // after every row has been redrawn.
            if (position == selectedPosition) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
        }
    }

    List<FamilyMemberItem> items;

    /**
     * -1 means no row is selected. Clicks, owner rows during bind, and setLimitDate all set it.
     */
    private int selectedPosition = -1;
    private OnCheckedChangeListener<FamilyMemberItem> checkedListener;

    /**
     * Whether an owner row shows its tip and takes the selection when bound.
     */
    boolean showOwnerTip;

    /**
     * Tenant tip text; empty means the tenant row shows no tip line.
     */
    String limitDate = "";

    String otherTip = "";

    private LayoutInflater inflater;
    private Context context;

    public HouseMemberTypeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and leaves selectedPosition unchanged.
     */
    public void setItems(List<FamilyMemberItem> items, boolean showOwnerTip) {
        this.items = items;
        this.showOwnerTip = showOwnerTip;
        this.notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<FamilyMemberItem> l) {
        this.checkedListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(R.layout.family_community_item_family_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamilyMemberItem item = items.get(position);
        ((TypeViewHolder) holder).bind(item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items != null ? items.size() : 0;
    }

    private void selectItem(FamilyMemberItem item, int position, ImageView checkImage) {
        if (position != selectedPosition || !"family".equals(item.getNickname()) || !"owner_code".equals(item.getNickname())) {
            // Tenant and other types do not move the check here. They only notify the listener and
            // leave the selection to a later setLimitDate call.
            if ("tenant".equals(item.getNickname()) || "other_code".equals(item.getNickname())) {
                if (checkedListener != null) {
                    checkedListener.onItemChecked(item, position);
                }
            } else {
                // Any other type checks its icon at once, records the position, then redraws every
                // row so the previously checked row clears before the listener runs.
                checkImage.setSelected(true);
                selectedPosition = position;
                notifyDataSetChanged();
                if (checkedListener != null) {
                    checkedListener.onItemChecked(item, position);
                }
            }
        }
    }

    /**
     * Stores the date and selects the given row together, then redraws, so a tenant row at that
     * position shows the limit-date line.
     */
    public void setLimitDate(String limitDate, int position) {
        this.limitDate = limitDate;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Receives the clicked item and the position read from its row's tag.
     */
    public interface OnCheckedChangeListener<T> {

        void onItemChecked(FamilyMemberItem item, int position);
    }

}
