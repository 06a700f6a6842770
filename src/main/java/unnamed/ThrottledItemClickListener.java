/*
 * Passes a click to onValidClick only if a second has passed since the last accepted one; other
 * clicks go to onRapidClick.
 */
package unnamed;

import android.view.View;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;

public abstract class ThrottledItemClickListener implements SwipeItemClickListener {
    private long lastClickTime = 0;

    @Override
    public void onItemClick(View itemView, int position) {
        long elapsedTime = System.currentTimeMillis() - lastClickTime;
        if (elapsedTime >= 1000L) {
            onValidClick(itemView, position);
            // Only accepted clicks reset the window: accepted at 0 ms, a click at 900 ms is rapid,
            // one at 1000 ms passes.
            lastClickTime = System.currentTimeMillis();
        } else {
            onRapidClick(itemView, position);
        }
    }

    // Called for clicks within one second of the last accepted one; ignored by default.
    protected void onRapidClick(View itemView, int position) {
    }

    protected abstract void onValidClick(View itemView, int position);
}
