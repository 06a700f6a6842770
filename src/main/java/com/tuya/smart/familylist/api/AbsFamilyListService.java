package com.tuya.smart.familylist.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import unnamed.BaseService;

/**
 * The resident's houses as a list to switch between, and the notice of a house the property refused.
 */
public abstract class AbsFamilyListService extends BaseService {

    public abstract void showFamilyList(Context context, Activity activity);

    /** The list shown from a view of the screen (the home toolbar's title). */
    public void showFamilyList(Activity activity, View anchor) {
        showFamilyList(activity, activity);
    }

    /** The list shown from a view of the card home (its family event): the anchor's list; the event's data and callback are the page's own. */
    public void showFamilyList(Activity activity, View anchor, Object data, Object callback) {
        showFamilyList(activity, anchor);
    }

    public abstract void showAuditFailed(Activity activity, String houseAddress, String projectId, long homeId);

    /** Told when a resident signs in (the house app's login event); the list itself is made when first shown. */
    public void initialize() {
    }
}
