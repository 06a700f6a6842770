/*
 * Binds neighbour posts into RecyclerView rows, and every position counts as a post row. A full
 * bind fills in the author, time, tagged content, avatar, picture grid and counts. A bind with
 * payloads refreshes only the like and comment counts through bindPostStats, with the liked look
 * delayed. Each row gets one click listener that sends comment taps, like taps and all other taps
 * to InteractionListPresenter, which must be set before any tap. readOnly hides the comment
 * preview, removes the line limit and stops detail opening, but liking still goes through.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.view.custom.TagTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NeighbourInteractionAdapter extends BaseInflaterAdapter<List<TuyaCommunityNeighborPostBean>> {
    /**
     * One picture grid loader serves every row: enabled, 100dp items, at most 6 images, 8 spacing.
     */
    private final FeedbackImageLoader imageGridBuilder;
    private InteractionListPresenter interactionListener;
    /**
     * Set at construction and read on every bind and click.
     */
    boolean readOnly ;

    @Override
    protected boolean isForViewType(List<TuyaCommunityNeighborPostBean> data, int position) {
        return isPostType(data,position);
    }

    @Override
    protected void onBindViewHolder(List<TuyaCommunityNeighborPostBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payLoads) {
        bindPost(data, position, holder, payLoads);
    }


    public NeighbourInteractionAdapter(Context context, boolean readOnly) {
        super(context);
        this.readOnly = readOnly;
        ImageGridConfig config = new ImageGridConfig.Builder().setEnabled(true)
                .setItemSize(DensityUtils.dp2px(context, 100F))
                .setMaxCount(6).setSpacing(8).build();
        imageGridBuilder = new FeedbackImageLoader(context, config);
    }

    public void setInteractionListener(InteractionListPresenter interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NeighbourInteractionAdapter.PostViewHolder(inflater.inflate(R.layout.item_neighbour_inveraction, parent, false));
    }

    protected void bindPost(List<TuyaCommunityNeighborPostBean> data, int position, RecyclerView.ViewHolder holder, List payLoads) {
        final TuyaCommunityNeighborPostBean post = data.get(position);
        // Empty payloads mean a full rebind. Any payload refreshes only the counts with isDelay
        // true, so a post that is now liked gets its count, colour and filled heart one second
        // later.
        if (payLoads.isEmpty()) {
            ((PostViewHolder) holder).bind(context, position, data, createClickListener(holder, post), imageGridBuilder, readOnly);
        } else {
            NeighbourInteractionAdapter.bindPostStats(context, createClickListener(holder, post), holder, readOnly, post, true);
        }



    }

    /**
     * Holder and post are captured at bind time, while the position is read at click time through
     * getAdapterPosition, so it stays current after items move.
     */
    private View.OnClickListener createClickListener(RecyclerView.ViewHolder holder, TuyaCommunityNeighborPostBean post) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          ViewTrackerAgent.onClick(v);
          // The comment-count view opens the detail with its flag true. The like area sends the
          // post's current like state to likePost, and other views open the detail with the flag
          // false.
          if (v.getId() ==  R.id.tvComment) {
            if (!readOnly)
              interactionListener.openDetail(post.getNeighbourPostId(),true,holder.getAdapterPosition());

          } else if(v.getId() == R.id.rl_like) {
            interactionListener.likePost(post.getPostType(),post.getNeighbourPostId(),post.getShowLike(),holder.getAdapterPosition(),readOnly);
            // The animation only starts when the post was not liked before the tap, meaning the
            // tap is a like rather than an unlike.
            if (!post.getShowLike()) {
              ((PostViewHolder) holder).likeAnimation.setVisibility(View.VISIBLE);
              ((PostViewHolder) holder).likeAnimation.playAnimation();
            }
          }else {
            if (!readOnly)
              interactionListener.openDetail(post.getNeighbourPostId(),false,holder.getAdapterPosition());
          }
        }

      };
    }

    /**
     * Draws the like count and heart, the comment count and the comment preview into a row.
     * Static, so any caller holding a PostViewHolder can refresh just these parts.
     */
    public static void bindPostStats(Context mContext, View.OnClickListener onClickListener, final RecyclerView.ViewHolder holder, boolean readOnly, final TuyaCommunityNeighborPostBean post, boolean isDelay) {

        ((PostViewHolder) holder).likeHandler.removeCallbacksAndMessages(null);
        // The Handler is cleared first, so a delayed update from an earlier bind of this recycled
        // row cannot overwrite the current post. Only a liked post on the delayed path waits 1000
        // ms.
        if (isDelay && post.getShowLike()) {
          ((PostViewHolder) holder).likeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              formatLikeCount(((PostViewHolder) holder).likeCountText,post.getLikeNum());
              ((PostViewHolder) holder).likeCountText.setTextColor(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_m1));
              ((PostViewHolder) holder).likeIcon.setImageResource(R.mipmap.community_neighbour_main_heart);
            }
          },1000);
        }else {
          formatLikeCount(((PostViewHolder) holder).likeCountText,post.getLikeNum());
        }


        // When liked on the delayed path, the colour and filled heart are left to the runnable.
        // Unliked posts get the grey colour and outline heart at once, so recycled rows lose any
        // earlier liked look.
        if (post.getShowLike()) {
          if (!isDelay) {
            ((PostViewHolder) holder).likeCountText.setTextColor(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_m1));
            ((PostViewHolder) holder).likeIcon.setImageResource(R.mipmap.community_neighbour_main_heart);
          }

        }else {
          ((PostViewHolder) holder).likeCountText.setTextColor(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1));
          ((PostViewHolder) holder).likeIcon.setImageResource(R.mipmap.community_neighbour_main_heart_no);
        }

        if (post.getCommentNum() > 0) {
            // Above 10,000 the count is shown in units of ten thousand with one decimal plus a
            // suffix string: 12,345 becomes 1.2345, formatted as "1.2". Exactly 10,000 stays
            // "10000", and zero or less shows the comment label instead.
            if (post.getCommentNum() > 10 * 1000) {
                DecimalFormat decimalFormat = new DecimalFormat(".0");
                ((PostViewHolder) holder).commentCountText.setText(decimalFormat.format(post.getCommentNum() / ( 10 * 1000 * 1.0)) + " " + AppContextProvider.getAppContext().getString(R.string.ty_community_neighbor_number));
            } else {
                ((PostViewHolder) holder).commentCountText.setText(String.valueOf(post.getCommentNum()));
            }

        } else {
            ((PostViewHolder) holder).commentCountText.setText( mContext.getResources().getString(R.string.ty_community_neighbor_comment));
        }

        // The preview appears only for non-empty comments outside readOnly. Otherwise it is hidden
        // and its adapter is cleared, so a recycled row shows no stale comments.
        if (post.getComments() != null && post.getComments().size() > 0 && !readOnly) {
            ((PostViewHolder) holder).commentList.setVisibility(View.VISIBLE);
            ((PostViewHolder) holder).commentList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // The count check keeps recycled rows from stacking one more spacing decoration on
            // each bind.
            if (((PostViewHolder) holder).commentList.getItemDecorationCount() == 0) {
                ((PostViewHolder) holder).commentList.addItemDecoration(new SpaceItemDecoration(4, 0, false));
            }
          // A new adapter is made on every bind, sharing the row's click listener.
          CommentTextAdapter commentAdapter = new CommentTextAdapter(mContext, post.getComments(), onClickListener);
            ((PostViewHolder) holder).commentList.setAdapter(commentAdapter);
        } else {
            ((PostViewHolder) holder).commentList.setVisibility(View.GONE);
            ((PostViewHolder) holder).commentList.setAdapter(null);
        }
    }

    /**
     * Uses the same thresholds as the comment count: 25,000 shows "2.5" plus the suffix, 10,000
     * shows "10000", and 1 to 10,000 shows the plain number.
     */
    public static void formatLikeCount(TextView likeCountTextView,long likeNumber) {
        //点赞数为0的时候,特别显示。
        if (likeNumber > (10 * 1000)) {
            DecimalFormat decimalFormat = new DecimalFormat(".0");
          likeCountTextView.setText(decimalFormat.format(likeNumber / (10 * 1000 * 1.0)) + " " + AppContextProvider.getAppContext().getString(R.string.ty_community_neighbor_number));
        } else if (likeNumber > 0) {
          likeCountTextView.setText(String.valueOf(likeNumber));
        } else {

          likeCountTextView.setText(R.string.ty_community_neighbor_like);
        }
    }

    /**
     * Always true, so this adapter takes every position in the list.
     */
    protected boolean isPostType(List<TuyaCommunityNeighborPostBean> data, int position) {
        return true;
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private LinearLayout likeLayout;
        private View topDivider;
        private LinearLayout picCommentLayout;
        private SimpleDraweeView avatar;
        private TextView nickNameText;
        private TextView timeText;
        private ImageView likeIcon;
        private TextView likeCountText;
        private FrameLayout picContainer;
        private TagTextView contentText;
        private TextView commentCountText;
        private RecyclerView commentList;
        private LottieAnimationView likeAnimation;
        /**
         * Created with the thread that builds the holder, and used only for the delayed like
         * update in bindPostStats.
         */
        private final Handler likeHandler = new Handler();
        public PostViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            likeLayout = itemView.findViewById(R.id.rl_like);
            topDivider = itemView.findViewById(R.id.top_divide);
            picCommentLayout = itemView.findViewById(R.id.ll_pic_comment);
            avatar = itemView.findViewById(R.id.iv_head);
            nickNameText = itemView.findViewById(R.id.tv_nick_name);
            timeText = itemView.findViewById(R.id.tv_time);
            likeIcon = itemView.findViewById(R.id.tv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            picContainer = itemView.findViewById(R.id.fl_pic_group_container);
            contentText = itemView.findViewById(R.id.tv_content);
            commentCountText = itemView.findViewById(R.id.tvComment);
            commentList = itemView.findViewById(R.id.rv_comment);
          likeAnimation = itemView.findViewById(R.id.lottie_like);
        }

        /**
         * Fills every view of the row from data.get(position), then hands the counts to
         * bindPostStats without delay.
         */
        public void bind(Context mContext, int position, List<TuyaCommunityNeighborPostBean> data, View.OnClickListener onClickListener, FeedbackImageLoader imageGridBuilder, boolean readOnly) {

            final TuyaCommunityNeighborPostBean post = data.get(position);
            nickNameText.setText(post.getPublishPeopleName());
            // Both branches set a colour, so a recycled row never keeps the previous post's name
            // colour.
            if (post.getCancellation()) {
              nickNameText.setTextColor(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n3));
            }else {
              nickNameText.setTextColor(AppContextProvider.getAppContext().getResources().getColor(R.color.ty_theme_color_b1_n1));
            }
            timeText.setText(post.getGmtCreateStr());
            // The post-type label is passed to TagTextView as a special tag shown with the
            // content.
            String postTypeName = getPostTypeLabel(mContext,post.getPostType());
            List<String> specialTags = new ArrayList<>();
            specialTags.add(postTypeName);
            contentText.setTags(post.getPostContent(),specialTags);
            // Four lines at most in the list; readOnly shows the full text.
            if (!readOnly) {
              contentText.setMaxLines(4);
            }else {
              contentText.setMaxLines(Integer.MAX_VALUE);
            }

            avatar.setImageURI(post.getFaceImgUrl());
            if (post.getImgList() != null && post.getImgList().size() > 0 ) {
                picContainer.setVisibility(View.VISIBLE);
                // The old grid is removed before the new one is added, so recycled rows never show
                // two picture grids.
                picContainer.removeAllViews();
                ViewGroup.LayoutParams lp =picContainer.getLayoutParams();
                picContainer.setLayoutParams(lp);
                View pictureView= imageGridBuilder.createGridView(post.getImgList());
                picContainer.addView(pictureView);
            }else {
                picContainer.setVisibility(View.GONE);
            }

            bindPostStats(mContext, onClickListener, this, readOnly, post, false);
            // Only hidden here: readOnly comes from the adapter, so every row of one adapter
            // treats the divider the same way.
            if (readOnly) {
                topDivider.setVisibility(View.GONE);
            }

            // All six areas share one listener. onClick tells them apart by view id, so only
            // tvComment and rl_like act differently from the rest.
            ViewClickUtils.setOnClickListener(itemLayout, onClickListener);
            ViewClickUtils.setOnClickListener(likeLayout, onClickListener);
            ViewClickUtils.setOnClickListener(commentCountText, onClickListener);
            ViewClickUtils.setOnClickListener(contentText, onClickListener);
            ViewClickUtils.setOnClickListener(picCommentLayout, onClickListener);
            ViewClickUtils.setOnClickListener(picContainer, onClickListener);

          // Old listeners are removed first so rebinding a recycled row does not pile up
          // listeners. The new one swaps the animation and the static heart while it plays.
          likeAnimation.removeAllAnimatorListeners();
          likeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
              likeAnimation.setVisibility(View.VISIBLE);
              likeIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              likeAnimation.setVisibility(View.GONE);
              likeIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
          });
        }


        /**
         * Value 2 maps to the type_2 label, 3 to type_3, and any other value falls back to type_1.
         */
        private String getPostTypeLabel(Context mContext, GoodsCategory categoryType) {
          int returnType = categoryType.getValue();
          if (returnType == 2) {
            return mContext.getResources().getString(R.string.ty_community_neighbor_type_2);

          } else if (returnType == 3) {
            return mContext.getResources().getString(R.string.ty_community_neighbor_type_3);

          } else {
            return mContext.getResources().getString(R.string.ty_community_neighbor_type_1);
          }
        }
    }
}
