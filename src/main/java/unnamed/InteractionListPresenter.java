/*
 * Keeps a paged list of neighbour posts for one project and room, and keeps it in step with like,
 * comment, delete and new-post events from the SDK event bus. Data comes from
 * InteractionRepositoryHolder's repository and is drawn through InteractionListView. Paging works
 * by cursor: loadPosts(false) starts over, and loadPosts(true) asks for the posts after lastPostId
 * while hasMore is set. likePost does not touch the list itself. It posts a like event, and each
 * registered presenter applies that event in onEventMainThread. Both constructors register on the
 * bus, so onDestroy must run to unregister, and setIds should come before any load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.interaction.activity.InteractionDetailsActivity;
import com.tuya.smart.community.interaction.bean.InteractionAddItemEvent;
import com.tuya.smart.community.interaction.bean.InteractionAddPostEventModel;
import com.tuya.smart.community.interaction.bean.InteractionDeleteItemEvent;
import com.tuya.smart.community.interaction.bean.InteractionDeleteItemEventModel;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEvent;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.bean.InteractionItemLikeEvent;
import com.tuya.smart.community.interaction.bean.InteractionItemLikeEventModel;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The four event interfaces supply the bus handlers that keep posts in sync with changes made on
 * other screens.
 */
public class InteractionListPresenter extends BasePresenter implements InteractionAddItemEvent, InteractionDeleteItemEvent, InteractionItemCommentEvent, InteractionItemLikeEvent {

    private Context context;
    private InteractionListView listView;
    /**
     * projectId and roomId stay empty until setIds is called, and every repository call and the
     * detail intent reads them.
     */
    private String projectId = "";
    private String roomId= "";
    private int pageSize = 10;
    /**
     * Each list response overwrites this value, and append loads stop once it is false.
     */
    boolean hasMore = true;
    /**
     * Paging cursor holding the id of the last post of the latest non-empty page, where the empty
     * string means start from the first page.
     */
    private String lastPostId = "";

    /**
     * The repository reduces this to the boolean pageFlag == 1, so any value other than 1 sends
     * false.
     */
    int pageFlag = 1;

    int postTypeIndex = 0;//为0时不按帖子类型过滤
    boolean singleMode = false;


    /**
     * The accumulated list that is handed to the view. Most methods change it in place, but
     * loadPostDetail replaces it with a new one-post list.
     */
    private List<TuyaCommunityNeighborPostBean> posts;


    public InteractionListPresenter(Context context, InteractionListView listView, int pageFlag, int postTypeIndex){
        this.context = context;
        this.pageFlag = pageFlag;
        this.postTypeIndex = postTypeIndex;
        this.listView = listView;
        this.posts = new ArrayList<>();

        TuyaSdk.getEventBus().register(this);
    }

    /**
     * Single-post constructor: pageFlag keeps its default of 1 and postTypeIndex its default of 0,
     * so no type filter applies to like events.
     */
    public InteractionListPresenter(Context context, InteractionListView listView, boolean singleMode){

        this.context = context;


        this.singleMode = singleMode;
        this.listView = listView;
        this.posts = new ArrayList<>();

        TuyaSdk.getEventBus().register(this);
    }


    public void setIds(String projectId, String roomId){
        this.projectId = projectId;
        this.roomId = roomId;
    }



    /**
     * With append true this asks for the page after lastPostId and returns at once when no more
     * pages exist. With append false it resets the cursor, but posts is cleared only when a
     * non-empty page arrives, so an empty refresh leaves the old list on screen.
     */
    public void loadPosts(final boolean append){

        if (append) {
            if (!hasMore) {
                return;
            }
        }else{
            lastPostId = "";
        }

        InteractionRepositoryHolder.getInstance().getRepository().queryNeighborList(projectId, roomId, lastPostId, pageFlag, postTypeIndex, pageSize, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((TuyaCommunityNeighborResponseBean) result);
            }

            public void handleResponse(TuyaCommunityNeighborResponseBean responseBean){

                // A null response has no more pages.
                hasMore = responseBean != null && responseBean.getHasMore();

                if (responseBean!=null && responseBean.getData()!=null){

                    // An empty page only stops the refresh indicator, and posts and the cursor
                    // stay as they were.
                    if (responseBean.getData().size() == 0){

                        listView.hideRefresh();

                    }else{

                        if (! append){
                            posts.clear();
                        }
                        // The cursor moves to this page's last post: if a page of 10 ends with id
                        // "p10", the next append asks for posts after "p10". A null id resets it
                        // to a first-page request.
                        TuyaCommunityNeighborPostBean lastPost = responseBean.getData().get(responseBean.getData().size()-1);
                        lastPostId = (lastPost.getNeighbourPostId() != null) ? lastPost.getNeighbourPostId() : "";
                        posts.addAll(responseBean.getData());
                        // The view always gets the whole accumulated list, never just the new
                        // page.
                        listView.showPosts(posts, hasMore);
                    }

                }else{
                    listView.hideRefresh();
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

                ToastUtils.showToast(context, errorMessage);
                // An empty cursor means a first-page load or refresh, so only then is the refresh
                // indicator stopped, while append failures show just the toast.
                if ("".equals(lastPostId)){
                    listView.hideRefresh();
                }

            }
        });

    }

    /**
     * On success posts becomes a new list holding only the fetched post, shown with hasMore false,
     * and a null bean leaves the list unchanged.
     */
    public void loadPostDetail(final String postId){
        InteractionRepositoryHolder.getInstance().getRepository().queryPostDetail(projectId, roomId, postId, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((TuyaCommunityNeighborPostBean) result);
            }
            void handleResponse(TuyaCommunityNeighborPostBean responseBean){
                if (responseBean != null){
                    posts = new ArrayList<>();
                    posts.add(responseBean);
                    listView.showPosts(posts, false);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The error reaches the view only when both the code and the message are non-null.
                if (errorMessage!=null&&errorCode != null) {
                    listView.hideRefresh();
                    listView.showMessage(postId, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Sends the opposite of currentLikeStatus as the new state. On success it derives the new
     * count from the cached post: a liked post with likeNum 5 gives 4, and an unliked one gives 6.
     * It then broadcasts the post id, so every list holding that post, this one included, updates
     * by id.
     */
    public void likePost(final GoodsCategory postType, final String postId, final boolean currentLikeStatus, final int position, final boolean likeIconClicked) {
        InteractionRepositoryHolder.getInstance().getRepository().likePost(projectId, roomId, postId, !currentLikeStatus, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                // position is checked only to read the cached count, and an out-of-range position
                // means no event is posted.
                if (posts != null && posts.size() > position){
                    long likeNum = posts.get(position).getLikeNum();
                    likeNum = currentLikeStatus ? likeNum - 1 : likeNum + 1;

                    TuyaSdk.getEventBus().post(new InteractionItemLikeEventModel(postType, likeNum, currentLikeStatus, postId));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorCode != null && errorMessage != null) {
                    listView.showLoadError(position, errorCode, errorMessage);
                }

            }
        });
    }

    /**
     * Writes the new count and like flag into the cached bean and redraws. The true passed to
     * showPostPage marks a like update, where updateComments passes false.
     */
    private void updateLike(boolean currentLikeStatus, int position, long likeNum){

        if (posts.size() > 0){

            TuyaCommunityNeighborPostBean post = posts.get(position);
            post.setLikeNum(likeNum);
            post.setShowLike(!currentLikeStatus);//bean里的showLike与其状态相反。
            posts.set(position, post);
            listView.showPostPage(true, position, posts);

        }


    }

    /**
     * Removes by index and passes that index with the shrunken list so the view can update from
     * that row.
     */
    public void removePost(int position){
        posts.remove(position);
        listView.appendPosts(position, posts);
    }

    /**
     * Linear search by post id that removes only the first match.
     */
    public void removePostById(String postId){
        for (int i = 0; i< posts.size(); i++){
            if (posts.get(i).getNeighbourPostId().equals(postId)){
                posts.remove(i);
                listView.appendPosts(i, posts);
                break;
            }
        }
    }

    /**
     * Drops events with no post id. A presenter filtered by type (postTypeIndex not 0) also
     * ignores events whose postType value differs from its filter.
     */
    @Override
    public void onEventMainThread(InteractionItemLikeEventModel model){

        if (model == null)
            return;

        if (model.neighbourPostId == null)
            return;

        if (postTypeIndex != 0)
            if (model.postType.getValue() != postTypeIndex)
                return;

        for (int i = 0; i< posts.size(); i++){

            if (posts.get(i).getNeighbourPostId().equals(model.neighbourPostId)){
                updateLike(model.currentLikeStatus, i, model.likeNum);
                break;
            }

        }
    }


    /**
     * Starts the detail screen for a result with request code 201, so context must be an Activity
     * or the cast throws.
     */
    public void openDetail(String postId, boolean openKeyboard, int position){
        Intent intent = new Intent(context, InteractionDetailsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("post_id", postId);
        intent.putExtra("interaction_open_keyboard", openKeyboard);
        intent.putExtra("interaction_pos", position);

        ActivityNavigator.startActivityForResult((Activity) context, intent, 201, 0, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }


    /**
     * Null and empty ids are both rejected before the search, so removePostById only ever compares
     * against a real id.
     */
    @Override
    public void onEvent(InteractionDeleteItemEventModel model) {

        if (model == null)
            return;

        if (model.neighbourPostId == null)
            return;

        if (TextUtils.isEmpty(model.neighbourPostId))
            return;

        removePostById(model.neighbourPostId);


    }

    /**
     * A newly added post triggers a full first-page reload rather than an insert.
     */
    @Override
    public void onEvent(InteractionAddPostEventModel model) {
        loadPosts(false);
    }

    @Override
    public void onEvent(InteractionItemCommentEventModel model) {

        if (model == null)
            return;

        if (model.neighbourPostId == null)
            return;

        if (posts == null)
            return;

        // Only the first post with a matching id is updated.
        for (int i = 0; i< posts.size() ; i++){
            if (posts.get(i).getNeighbourPostId().equals(model.neighbourPostId)){
                updateComments(i, model.commentList);
                break;
            }
        }




    }



    /**
     * The comment count comes from the full list before it is cut for the preview: 5 comments set
     * commentNum to 5 and keep comments 0 and 1.
     */
    private void updateComments(int position, List<TuyaCommunityCommentBean> comments){

        if (posts.size() > position){
            TuyaCommunityNeighborPostBean post = posts.get(position);
            post.setCommentNum(comments.size());

            // Only the first two comments are kept on the post for the list preview, as a copy, since
            // the sender's list may change later (a further page of comments).
            if (comments != null && comments.size()>2)
                comments = new ArrayList<>(comments.subList(0,2));

            post.setComments(comments);

            posts.set(position, post);

            listView.showPostPage(false, position, posts);
        }

    }



}
