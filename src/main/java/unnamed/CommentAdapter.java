/*
 * RecyclerView adapter that shows comments, one inflated row each, with avatar, name, time, text
 * and an optional delete icon. setComments swaps in a list and redraws every row. A click on a
 * row's delete icon goes to the CommentCallback with that comment's post id, comment id and the
 * holder's current adapter position. removeItem only sends the removal notice, so the list held
 * here must already have lost that comment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.smart.community.interaction.R;

import java.util.List;

/**
 * 信息流回复adapter
 */
public class CommentAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<TuyaCommunityCommentBean> comments;

    private final FeedbackImageLoader imageLoader;
    private CommentCallback itemCallback;

    public CommentAdapter(Context context, CommentCallback itemCallback) {
        this.context = context;
        this.itemCallback = itemCallback;
        inflater = LayoutInflater.from(context);
        // The image loader uses circular images 100dp wide and 180 to 316dp tall, with each size
        // converted to pixels for this context.
        ImageConfig imageConfig = new ImageConfig.Builder()
                .setCircle(true)
                .setWidth(DensityUtils.dp2px(this.context, 100))
                .setMinHeight(DensityUtils.dp2px(this.context, 180))
                .setMaxHeight(DensityUtils.dp2px(this.context, 316))
                .build();
        imageLoader = new FeedbackImageLoader(this.context, imageConfig);
    }

    public void setComments(List<TuyaCommunityCommentBean> comments) {
        // The reference is stored as is, so the caller's later edits to the list show up on the
        // next bind and in getItemCount.
        this.comments = comments;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.item_inveraction_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list falls back to a blank bean instead of indexing. This bean supplies the ids
        // passed to the delete callback.
        TuyaCommunityCommentBean comment =
            (comments.size() > 0) ? comments.get(position) : new TuyaCommunityCommentBean();

        // Captures the holder so the click reports getAdapterPosition() at click time. That
        // position stays right after earlier rows are removed, unlike the bound position, and it
        // can be NO_POSITION (-1) while the row is being removed.
        final RecyclerView.ViewHolder viewHolder = holder;
        ((CommentViewHolder) holder).bind(this.context, position,
            comments,
            new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the tracker before the callback runs.
                ViewTrackerAgent.onClick(v);

                itemCallback.confirmDeleteComment(comment.getNeighbourPostId(), comment.getCommentBizId(),
                    viewHolder.getAdapterPosition());

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (comments!=null)?comments.size():0;
    }


    /**
     * Finds the row's views once at creation, so each rebind only sets values.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatar;
        private TextView nickName;
        private TextView timeText;
        private TextView contentText;
        private ImageView deleteIcon;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView)itemView.findViewById(R.id.iv_head);
            nickName = (TextView)itemView.findViewById(R.id.tv_nick_name);
            deleteIcon = itemView.findViewById(R.id.tv_delete);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
            contentText = (TextView)itemView.findViewById(R.id.tv_content);
        }

        /**
         * Reads the comment from lst at position itself rather than taking the bean. The listener
         * is attached to the delete icon only.
         */
        public void bind(Context context, int position, List<TuyaCommunityCommentBean> lst, View.OnClickListener itemcallbaclk) {
            TuyaCommunityCommentBean comment =
                (lst.size() >0) ? lst.get(position) : new TuyaCommunityCommentBean();
            nickName.setText(comment.getPublishPeopleName());
            timeText.setText(comment.getGmtCreateStr());
            // A null comment shows as empty text.
            contentText.setText((comment.getComment() != null) ? comment.getComment() : "");
            avatar.setImageURI(comment.getFaceImgUrl());
            // GONE hides the icon and frees its space when the bean does not allow deletion.
            deleteIcon.setVisibility(comment.getShowDelete() ? View.VISIBLE : View.GONE);
            ViewClickUtils.setClickListener(deleteIcon, itemcallbaclk);
        }
    }

    /**
     * Only notifies. If getItemCount has not already dropped by one, RecyclerView's counts
     * disagree with the adapter.
     */
    public void removeItem(int pos) {
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType.
        return 1;
    }
}
