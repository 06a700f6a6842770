package com.tuya.smart.community.interaction.events;

/**
 * A post's like changed (status: liked by the resident, count: its likes); position is its place in the list of
 * the screen that hears it, -1 where that list does not hold it.
 */
public class CommentUpdateEvent {
    private final String postId;
    private final boolean status;
    private final int count;
    private int position = -1;

    public CommentUpdateEvent(String postId, boolean status, int count) {
        this.postId = postId;
        this.status = status;
        this.count = count;
    }

    public String getPostId() {
        return postId;
    }

    public boolean getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
