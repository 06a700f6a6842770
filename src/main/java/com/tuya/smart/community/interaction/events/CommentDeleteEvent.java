package com.tuya.smart.community.interaction.events;

/** A comment was deleted; position is its place in the comment list of the screen that hears it, -1 if none. */
public class CommentDeleteEvent {
    private final String commentId;
    private int position = -1;

    public CommentDeleteEvent(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
