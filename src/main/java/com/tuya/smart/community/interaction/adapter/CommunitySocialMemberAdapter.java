/*
 * Shows community members as rows of avatar and name, with one kind of entry, an item whose id is
 * "-1", drawn as a "more members" cell with a fixed string and local icon. Data arrives through
 * replaceItems, which clears and refills the list, or appendItems, which adds to its end; both
 * then redraw every row with notifyDataSetChanged. onCreateViewHolder goes through
 * createMemberHolder to inflate item_community_social_member, and onBindViewHolder goes through
 * bindMember, which fills the holder and attaches a click listener to the row root. A row click
 * reaches ItemMoreClickListener.onMoreClick only when a listener is set and the clicked item has
 * id "-1"; clicks on ordinary members stop at that check.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityMember;
import unnamed.MemberItemBinding;
import unnamed.Tracer;

public class CommunitySocialMemberAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and, inside the holder, to resolve the "more members" string.
     */
    private Context context;
    /**
     * Package-visible backing list read directly by getItemCount and bindMember; changing it
     * without a notify call leaves the rows out of step with the data.
     */
    List<CommunityMember> items = new ArrayList<>();
    /**
     * Null until setItemMoreClickListener is called; clicks are dropped while it is null.
     */
    private ItemMoreClickListener itemMoreClickListener;

    public CommunitySocialMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Receives the position captured when the row was bound. Example: with items [A, B, more], a
     * click at position 2 calls onMoreClick(2), while a click at position 0 only passes the null
     * check and the id test and then does nothing.
     */
    private void onMoreClicked(int position, View view) {
        if (itemMoreClickListener != null) {
            // The id is compared as a string, so only an id exactly equal to "-1" counts as the
            // "more" entry.
            if (items.get(position).getId().equals("-1")) {
                itemMoreClickListener.onMoreClick(position);
            }
        }
    }

    /**
     * Copies the elements into the adapter's own list after clearing it, so later additions or
     * removals on the caller's list do not change what is shown.
     */
    public void replaceItems(List<CommunityMember> members) {
        items.clear();
        items.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The size is read before the Tracer calls and returned unchanged.
        int size = items.size();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but createMemberHolder inflates the same layout for every type,
        // so all rows share one holder class.
        MemberViewHolder holder = createMemberHolder(parent, viewType);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        // The cast holds because onCreateViewHolder only ever returns holders from
        // createMemberHolder.
        bindMember((MemberViewHolder) holder, position);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the view itself; MemberViewHolder
     * then binds MemberItemBinding to that view.
     */
    public MemberViewHolder createMemberHolder(ViewGroup parent, int viewType) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        View v = LayoutInflater.from(context).inflate(R.layout.item_community_social_member, parent, false);
        return new MemberViewHolder(v);
    }

    /**
     * Called for every bind, so a recycled row gets a fresh listener whose lambda holds the
     * position it is bound to now, not the one from its previous use.
     */
    public void bindMember(MemberViewHolder holder, int position) {
        holder.bind(context, items.get(position));
        // The listener sits on the binding's root view, so a tap anywhere on the row goes to
        // onMoreClicked.
        ClickThrottle.setClickListener(holder.binding.getRoot(), v -> onMoreClicked(position, v));
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * The field is read at click time, so a listener set or replaced after rows are bound still
     * applies to their next click; passing null turns the "more" callback off.
     */
    public void setItemMoreClickListener(ItemMoreClickListener itemMoreClickListener) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        this.itemMoreClickListener = itemMoreClickListener;
    }

    /**
     * Receives the adapter position of the clicked "-1" entry; it is not called for ordinary
     * members.
     */
    public interface ItemMoreClickListener {
        void onMoreClick(int position);
    }

    /**
     * Appends without removing anything, so members already present stay and duplicates are kept;
     * every row is then redrawn rather than only the new range.
     */
    public void appendItems(List<CommunityMember> randomFriends) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        items.addAll(randomFriends);
        notifyDataSetChanged();
    }

    /**
     * The binding is attached to an already inflated view with MemberItemBinding.bind, so the
     * holder does no inflation of its own.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {

        MemberItemBinding binding;


        public MemberViewHolder(View itemView) {
            super(itemView);
            binding = MemberItemBinding.bind(itemView);
        }

        public void bind(Context context, CommunityMember item) {
            // "-1" marks the trailing "more members" entry
            if ("-1".equals(item.getId())) {
                // For the "more" entry the member's name, nickname and avatar URL are not read;
                // only fixed resources are shown.
                binding.nameView.setText(context.getResources().getString(R.string.ty_community_social_more_member));
                binding.avatarView.setImageResource(R.drawable.icon_community_social_more);
            } else {
                // TextUtils.isEmpty treats both null and "" as empty. Otherwise name and nickname
                // are joined with one space: name "A" and nickname "B" show as "A B".
                if (TextUtils.isEmpty(item.getNickname())) {
                    binding.nameView.setText(item.getName());
                } else {
                    binding.nameView.setText(item.getName() + " " + item.getNickname());
                }
                // Only ordinary members load their avatar from a URL; refreshImage is called right
                // after the URI is set.
                binding.avatarView.setImageURI(item.getAvatarUrl());
                binding.avatarView.refreshImage();
            }

        }
    }
}
