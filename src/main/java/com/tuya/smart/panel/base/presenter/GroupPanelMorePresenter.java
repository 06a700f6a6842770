package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.panel.base.view.IPanelMoreView;

/**
 * The "more" settings page's presenter for a group.
 */
public class GroupPanelMorePresenter extends PanelMorePresenter {

    public GroupPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
    }
}
