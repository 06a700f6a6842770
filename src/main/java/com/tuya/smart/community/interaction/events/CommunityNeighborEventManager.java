package com.tuya.smart.community.interaction.events;

import androidx.lifecycle.MutableLiveData;

/**
 * The neighbour screens' channels on {@code TuyaLiveBus}: a group changed by its settings (updated,
 * deleted), a resident joining or leaving a group, and the current house's state changing.
 */
public class CommunityNeighborEventManager {
    private final MutableLiveData<CommunityNeighborEvent> socialGroupEvent = new MutableLiveData<>();
    private final MutableLiveData<NeighborEvent> neighborEventChannel = new MutableLiveData<>();
    private final MutableLiveData<HouseStatusEvent> houseStatusEvent = new MutableLiveData<>();

    public MutableLiveData<CommunityNeighborEvent> socialGroupEvent() {
        return socialGroupEvent;
    }

    /** The group-changed channel under the name the group settings page posts to. */
    public MutableLiveData<CommunityNeighborEvent> neighborChange() {
        return socialGroupEvent;
    }

    public MutableLiveData<NeighborEvent> neighborEventChannel() {
        return neighborEventChannel;
    }

    public MutableLiveData<HouseStatusEvent> houseStatusEvent() {
        return houseStatusEvent;
    }

    /* A post's like changing, a comment or a post deleted (the post detail and the lists that show them). */
    private final MutableLiveData<CommentUpdateEvent> commentUpdate = new MutableLiveData<>();
    private final MutableLiveData<CommentDeleteEvent> commentDelete = new MutableLiveData<>();
    private final MutableLiveData<PostDeleteEvent> postDelete = new MutableLiveData<>();

    public MutableLiveData<CommentUpdateEvent> commentUpdate() {
        return commentUpdate;
    }

    public MutableLiveData<CommentDeleteEvent> commentDelete() {
        return commentDelete;
    }

    public MutableLiveData<PostDeleteEvent> postDelete() {
        return postDelete;
    }

    /** A group joined, left or deleted (the group list's name for the social group channel). */
    public MutableLiveData<CommunityNeighborEvent> groupChanged() {
        return socialGroupEvent;
    }
}
