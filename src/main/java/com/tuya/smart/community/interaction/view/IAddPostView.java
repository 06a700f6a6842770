/*
 * Single-method callback for when adding a post succeeds.
 */
package com.tuya.smart.community.interaction.view;

public interface IAddPostView {
    public void onAddPostSuccess();
}
