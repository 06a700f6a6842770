/*
 * Presenter for a community interaction list that keeps paging state and reacts to post events
 * from the Tuya event bus. It registers on the bus when constructed and unregisters in onDestroy,
 * so it receives events for its whole lifetime. A delete event with a non-empty post id goes to
 * removePost, and an add-post event calls refresh(false), which clears the cursor. The like and
 * comment handlers do nothing. refresh(true) returns at once when canLoadMore is false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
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

public class CommunityInteractionPresenter extends BasePresenter implements InteractionItemLikeEvent, InteractionDeleteItemEvent,
        InteractionAddItemEvent, InteractionItemCommentEvent {
    /**
     * Empty until setPostId is called.
     */
    private String postId = "";
    InteractionModel model;
    private int pageSize = 10;
    private Context context;
    boolean canLoadMore = true;
    private InteractionListView listView;
    /**
     * Cleared to empty by every refresh that is not a load-more.
     */
    private String cursor = "";
    boolean showEmpty = false;
    int pageIndex = 0;
    private List<InteractionItem> items;
    InteractionTracker tracker;

    public CommunityInteractionPresenter(Context context, InteractionListView listView, boolean showEmpty, int pageIndex) {
        this.context = context;
        this.showEmpty = showEmpty;
        this.pageIndex = pageIndex;
        this.listView = listView;
        items = new ArrayList<>();
        model = new InteractionModel(new InteractionApi());
        tracker = new InteractionTracker();
        // The bus holds this presenter until onDestroy unregisters it, so onDestroy must be
        // called.
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * For load-more, returns early when canLoadMore is false; otherwise the cursor is reset.
     */
    public void refresh(boolean isLoadMore) {
        if (isLoadMore) {
            if (!canLoadMore) {
                return;
            }
        } else {
            cursor = "";
        }
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(InteractionItemLikeEventModel event) {
    }

    @Override
    public void onEvent(InteractionDeleteItemEventModel event) {
        if (event != null) {
            // TextUtils.isEmpty is true for null as well, so only non-empty ids reach removePost.
            if (event.neighbourPostId != null && !TextUtils.isEmpty(event.neighbourPostId)) {
                removePost(event.neighbourPostId);
            }
        }
    }

    @Override
    public void onEvent(InteractionAddPostEventModel event) {
        // A newly added post resets paging to the start through a non-load-more refresh.
        refresh(false);
    }

    @Override
    public void onEvent(InteractionItemCommentEventModel event) {
    }

    public void removePost(String id) {
    }
}
