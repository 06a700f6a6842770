package com.tuya.smart.panel.base.activity;

import android.app.Activity;

import com.tuya.smart.panel.base.view.IPanelMoreView;

/**
 * The group's "more" settings page, which the panel registers by class; the tree holds no more of it than its name.
 */
public class GroupPanelMoreActivity extends Activity implements IPanelMoreView {
}
