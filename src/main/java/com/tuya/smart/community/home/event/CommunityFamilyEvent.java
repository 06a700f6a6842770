package com.tuya.smart.community.home.event;

import android.view.View;

/**
 * Asks the card home to show the resident's houses from a view of the page (a message its view model posts): the
 * anchor, and the data and callback the family list service is handed.
 */
public class CommunityFamilyEvent {
    public final View view;
    public final Object data;
    public final Object callback;

    public CommunityFamilyEvent(View view, Object data, Object callback) {
        this.view = view;
        this.data = data;
        this.callback = callback;
    }
}
