package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;

/**
 * Runs a "more" settings page for the device or group that the page's intent names.
 */
public class PanelMorePresenter extends BasePresenter {

    protected final Intent intent;
    protected final IPanelMoreView view;

    public PanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context);
        this.intent = intent;
        this.view = view;
    }
}
