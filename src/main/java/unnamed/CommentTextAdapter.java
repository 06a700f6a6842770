/*
 * Adapter that shows each comment as one text line: the poster's name, ": ", then the comment,
 * with the comment part tinted by a theme color. The list and the click listener are fixed at
 * construction. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder,
 * and every row's text view gets the same listener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.smart.community.interaction.R;

import java.util.List;

public class CommentTextAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference with no setter here, so rows show whatever this list holds when they are
     * bound.
     */
    List<TuyaCommunityCommentBean> comments;
    Context context;
    View.OnClickListener clickListener;

    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentTextViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public CommentTextAdapter(Context context,
                              List<TuyaCommunityCommentBean> comments, View.OnClickListener listener){
        this.comments = comments;
        this.context = context;
        this.clickListener = listener;
        inflater =LayoutInflater.from(context);
    }

    public CommentTextViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_width and height set at the root of the
        // item layout.
        return new CommentTextViewHolder(inflater.inflate(R.layout.community_item_comment,parent,false));
    }

    public void bindHolder(CommentTextViewHolder holder, int position) {
        holder.bind(position, comments,this.context, clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return (comments!=null)? comments.size():0;
    }

    static class CommentTextViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        public CommentTextViewHolder(View commentView) {
            super(commentView);
            contentView = commentView.findViewById(R.id.tv_comment);
        }

        public void bind(int position, List<TuyaCommunityCommentBean> lst, Context context,  View.OnClickListener listener){
            // There is no empty-list fallback, so position must be a valid index into lst.
            TuyaCommunityCommentBean comment = lst.get(position);

            StringBuilder builder = new StringBuilder();
            // StringBuilder.append writes a null name or comment as "null".
            builder.append(comment.getPublishPeopleName()).append(": ").append(comment.getComment());
            SpannableString spannableString = new SpannableString(builder);
            // The tint starts just past the name and ": ". Example: the name "Ann" (length 3)
            // gives start 5, so "Ann: " keeps the default color and the rest is tinted.
            // String.valueOf turns a null name into "null" (length 4), matching what append wrote.
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.ty_theme_color_b1_n2)),
                    String.valueOf(comment.getPublishPeopleName()).length() + 2,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            contentView.setText(spannableString);

            // The whole line is clickable, and every row shares the one listener.
            ViewClickUtils.setClickListener(contentView, listener);
        }
    }
}
