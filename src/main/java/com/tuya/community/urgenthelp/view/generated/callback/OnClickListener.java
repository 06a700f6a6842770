/*
 * Click listener that reports each click to the view tracker and then forwards it to a shared
 * Listener together with the fixed clickId it was built with, so one handler can tell several
 * views apart.
 */
package com.tuya.community.urgenthelp.view.generated.callback;

import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int clickId;
    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        listener.onViewClick(clickId, view);
    }

    public interface Listener {
        void onViewClick(int clickId, View view);
    }
}
