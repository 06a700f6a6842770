/*
 * Binds a list of InteractionItem entries, each wrapping a CommunityNeighborPostBean together with
 * a like status and count, to rows inflated from one layout. setData replaces the list, and
 * getItem reads one entry back or returns null. Click listeners are set once per holder and turn
 * the holder's adapter position into a list index by subtracting getHeaderCount. That count is
 * zero here, so the index equals the adapter position. The detail flag given at construction
 * decides how many lines of text a row shows.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.InteractionItem;

/**
 * Neighbour posts, one row each: the writer, when, the text, the likes (the heart filled when the resident likes
 * it) and the comments; taps on the row, the writer, the likes and the comments go to the listener by position.
 * In a detail page (detail) the text shows in full, in a list its first lines.
 */
public class CommunityNeighborPostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lines of post text a row shows in a list; in detail pages there is no limit.
     */
    private static final int LIST_LINES = 3;

    private final Context context;
    private final OnCommunityPostClickListener listener;
    private final boolean detail;
    private final List<InteractionItem> items = new ArrayList<>();
    private boolean hasMore;

    public interface OnCommunityPostClickListener {
        void onPostClick(int position);

        void onCommentClick(int position);

        void onLikeClick(int position);

        void onUserClick(int position);
    }

    public CommunityNeighborPostListAdapter(Context context, OnCommunityPostClickListener listener, boolean detail) {
        this.context = context;
        this.listener = listener;
        this.detail = detail;
    }

    public void setData(List<InteractionItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public InteractionItem getItem(int position) {
        // Out-of-range positions return null rather than throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Rows above the posts: none. */
    public int getHeaderCount() {
        return 0;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_neighbour_inveraction, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        // The position is read at tap time, so a recycled row reports the post it shows now.
        row.setOnClickListener(v -> listener.onPostClick(holder.getAdapterPosition() - getHeaderCount()));
        row.findViewById(R.id.tvComment).setOnClickListener(
                v -> listener.onCommentClick(holder.getAdapterPosition() - getHeaderCount()));
        row.findViewById(R.id.rl_like).setOnClickListener(
                v -> listener.onLikeClick(holder.getAdapterPosition() - getHeaderCount()));
        // The head picture and the name share one listener, so tapping either one reports the
        // writer.
        View.OnClickListener user = v -> listener.onUserClick(holder.getAdapterPosition() - getHeaderCount());
        row.findViewById(R.id.iv_head).setOnClickListener(user);
        row.findViewById(R.id.tv_nick_name).setOnClickListener(user);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no header rows, the position indexes the list directly; a header count above zero
        // would shift both this index and the click indexes.
        InteractionItem item = items.get(position - getHeaderCount());
        CommunityNeighborPostBean post = item.getPost();
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_nick_name)).setText(post.getUserName());
        ((TextView) row.findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", post.getGmtCreate()));
        TextView content = row.findViewById(R.id.tv_content);
        content.setText(post.getPostContent());
        // Integer.MAX_VALUE lifts the line limit.
        content.setMaxLines(detail ? Integer.MAX_VALUE : LIST_LINES);
        ((ImageView) row.findViewById(R.id.tv_like)).setImageResource(item.getStatus()
                ? R.mipmap.community_neighbour_main_heart : R.mipmap.community_neighbour_main_heart_no);
        ((TextView) row.findViewById(R.id.tv_like_num)).setText(item.getCount() > 0
                ? String.valueOf(item.getCount()) : context.getString(R.string.ty_community_neighbor_like));
        ((TextView) row.findViewById(R.id.tvComment)).setText(post.getCommentNum() > 0
                ? String.valueOf(post.getCommentNum()) : context.getString(R.string.ty_community_neighbor_comment));
    }

    @Override
    public int getItemCount() {
        // Header rows (none) plus one row per item.
        return getHeaderCount() + items.size();
    }
}
