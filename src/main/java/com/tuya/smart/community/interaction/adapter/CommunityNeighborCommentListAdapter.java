/*
 * Keeps a list of comment beans and binds each one to a row inflated from one layout, looking the
 * views up by id on every bind. Callers replace the list with setData, append a page with addData,
 * or drop one row with remove; hasMore is only stored for callers to read back. Delete taps look
 * up the row's current position and pass that comment's biz id to the listener set through
 * setOnDeleteItemListener.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.api.bean.NeighbourCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's comments, one row each: the writer, when, the text, and for the resident's own a delete button that
 * tells the listener the comment's id. hasMore: whether the cloud has further pages.
 */
public class CommunityNeighborCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter: setData and addData copy entries into it, so later changes to the
     * caller's list do not show here.
     */
    private final List<NeighbourCommentBean> comments = new ArrayList<>();
    private boolean hasMore;
    private onDeleteItemListener deleteListener;

    public interface onDeleteItemListener {
        void onDelete(String id);
    }

    public CommunityNeighborCommentListAdapter(Context context) {
        this.context = context;
    }

    public void setOnDeleteItemListener(onDeleteItemListener listener) {
        deleteListener = listener;
    }

    public void setData(List<NeighbourCommentBean> data) {
        comments.clear();
        comments.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<NeighbourCommentBean> data) {
        // The inserted range starts at the old size: with 10 comments and a page of 5, rows 10 to
        // 14 are reported as inserted.
        int start = comments.size();
        comments.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void remove(int position) {
        // Out-of-range positions, including -1, are ignored.
        if (position >= 0 && position < comments.size()) {
            comments.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_inveraction_comment, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        // Set once per holder. The position is read at tap time, so a recycled row reports the
        // comment it shows now. NO_POSITION (a row being removed or not yet laid out) is skipped,
        // as is any tap while no listener is set.
        row.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (deleteListener != null && position != RecyclerView.NO_POSITION) {
                deleteListener.onDelete(comments.get(position).getCommentBizId());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NeighbourCommentBean comment = comments.get(position);
        View row = holder.itemView;
        ((SimpleDraweeView) row.findViewById(R.id.iv_head)).setImageURI(comment.getFaceImgUrl());
        ((TextView) row.findViewById(R.id.tv_nick_name)).setText(comment.getPublishPeopleName());
        ((TextView) row.findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", comment.getGmtCreate()));
        ((TextView) row.findViewById(R.id.tv_content)).setText(comment.getComment());
        // Visibility is set on every bind, both ways, so a recycled row never keeps another
        // comment's delete button.
        row.findViewById(R.id.tv_delete).setVisibility(comment.isShowDelete() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
