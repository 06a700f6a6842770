/*
 * Renders a RecyclerView list of houses, one card per HouseListItem, from a private copy filled by
 * setData. Each bind writes the item's texts and avatar. It then styles the join-status label by
 * MoveRecordStatus, falling back to the label's original look captured when the holder was built,
 * and greys out moved-out houses. Because holders are recycled, every bind sets each styled
 * property in both branches, so no earlier row's colour, background, elevation or alpha carries
 * over into the next.
 */
package unnamed;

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

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * Owned copy of the data; setData replaces its contents rather than keeping the caller's list.
     */
    private final List<HouseListItem> items = new ArrayList<>();


    static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public CardView rootCard;
        public TextView communityName;
        public TextView houseAddress;
        public SimpleDraweeView ownerAvatar;
        public TextView joinStatus;
        public TextView memberCount;
        public TextView userTypeName;
        public ColorStateList defaultStatusTextColors;
        public Drawable defaultStatusBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            rootCard = itemView.findViewById(R.id.cv_root);
            communityName = itemView.findViewById(R.id.tv_community_name);
            houseAddress = itemView.findViewById(R.id.tv_house_address);
            joinStatus = itemView.findViewById(R.id.tv_house_join_status);
            ownerAvatar = itemView.findViewById(R.id.iv_owner_avatar);
            memberCount = itemView.findViewById(R.id.tv_member_count);
            userTypeName = itemView.findViewById(R.id.tv_user_type_name);
            // The label's initial colours and background are kept per holder, so a recycled row
            // whose item has no matching status can be reset to them.
            defaultStatusTextColors = joinStatus.getTextColors();
            defaultStatusBackground = joinStatus.getBackground();
        }

    }


    /**
     * The context inflates rows and resolves colours and drawables, so it must stay usable for as
     * long as the adapter binds rows.
     */
    public HouseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always builds this adapter's ViewHolder.
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.family_management_item_house_list, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        HouseListItem item = items.get(position);
        holder.communityName.setText(item.getHouseName());
        holder.houseAddress.setText(item.getSubtitle());
        holder.joinStatus.setText(item.getStatusLabel());

        // A non-empty getButtonText value is loaded as the avatar's image URI; an empty or null
        // value falls back to the default owner avatar drawable.
        if(!TextUtils.isEmpty(item.getButtonText())){
            holder.ownerAvatar.setImageURI(item.getButtonText());
        }else{
            holder.ownerAvatar.setImageResource(R.drawable.family_management_ic_owner_avatar_default);
        }

        // The member count view is hidden, not just emptied, when there is no tip text, so it
        // takes no space in the card.
        if(!TextUtils.isEmpty(item.getTipText())){
            holder.memberCount.setVisibility(View.VISIBLE);
            holder.memberCount.setText(item.getTipText());
        }else{
            holder.memberCount.setVisibility(View.GONE);
        }
        holder.joinStatus.setText(item.getStatusLabel());

        // 加入状态
        int color = 0;
        Drawable background = null;
        if (item.getStatus() != null){
            switch (item.getStatus()) {
                case PENDING:
                    color = context.getResources().getColor(R.color.family_management_label_join_status_pending);
                    background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_pending, null);
                    break;
                case MOVE_OUT:
                    color = context.getResources().getColor(R.color.family_management_label_join_status_move_out);
                    background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_move_out, null);
                    break;
                case MOVE_IN:
                    color = context.getResources().getColor(R.color.family_management_label_join_status_move_in);
                    background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_move_in, null);
                    break;
                case FAILED:
                    color = context.getResources().getColor(R.color.family_management_label_join_status_failed);
                    background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.family_management_label_join_status_failed, null);
                    break;
                default:
                    break;
            }
        }

        // A house with no status gets the label's own colour and background back.
        if (color != 0) {
            holder.joinStatus.setTextColor(color);
        } else {
            holder.joinStatus.setTextColor(holder.defaultStatusTextColors);
        }
        if (background != null) {
            holder.joinStatus.setBackground(background);
        } else {
            holder.joinStatus.setBackground(holder.defaultStatusBackground);
        }

        // 已迁出的置灰
        if (MoveRecordStatus.MOVE_OUT == item.getStatus()) {
            holder.rootCard.setCardElevation(0);
            holder.container.setAlpha(0.4f);
        } else {
            holder.rootCard.setCardElevation(DensityUtils.dp2px(context, 4));
            holder.container.setAlpha(1.f);
        }
        holder.userTypeName.setText(item.getImageUrl());
    }

    @Override
    public int getItemViewType(int position) {
        // MOVE_IN rows report view type 1; every other status, including null, reports 0.
        MoveRecordStatus status = items.get(position).getStatus();
        return status == MoveRecordStatus.MOVE_IN ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise the rows are replaced and the
     * whole list is redrawn.
     */
    public void setData(List<HouseListItem> items){
        if(items != null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

}
