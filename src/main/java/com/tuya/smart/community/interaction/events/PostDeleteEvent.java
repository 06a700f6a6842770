/*
 * Immutable event carrying the id of a deleted post, sent on the neighbour bus once the cloud
 * confirms a deletion.
 */
package com.tuya.smart.community.interaction.events;

/** A post was deleted. */
public class PostDeleteEvent {
    private final String postId;

    public PostDeleteEvent(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
